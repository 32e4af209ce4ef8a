/*
 * Field annotation with a required pattern and a group index that defaults to 0.
 */
package net.gardato.websiteparser.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface RegexTransform {
    /**
     * Can be passed as a pattern value because annotation members accept compile-time constants;
     * it matches runs of digits, dots and the letter K.
     */
    String NUMBER_PARSE_PATTERN = "[\\d.K]+";

    String pattern();

    int group() default 0;
}
