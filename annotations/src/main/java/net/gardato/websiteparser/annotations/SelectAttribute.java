/*
 * Runtime field annotation naming an attribute to read, with an optional selector that defaults to
 * the empty string.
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
public @interface SelectAttribute {

    /**
     * CSS Selector
     */
    String selector() default "";

    /**
     * Has no default, so every use must name the attribute.
     */
    String attr();
}
