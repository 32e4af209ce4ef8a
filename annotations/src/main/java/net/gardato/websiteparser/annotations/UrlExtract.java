/*
 * Runtime field annotation carrying a required pattern and an int group that defaults to 0, the
 * same member layout as RegexTransform.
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
public @interface UrlExtract {
    String pattern();

    int group() default 0;
}
