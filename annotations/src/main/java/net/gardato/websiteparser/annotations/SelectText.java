/*
 * Field annotation whose string and multi flag both have defaults, so a bare @SelectText is valid;
 * MapSelector and MultipleSource nest it as a member type.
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
public @interface SelectText {
    String value() default "";

    boolean multi() default false;
}
