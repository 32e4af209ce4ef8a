/*
 * Runtime field annotation with a required selector and a target class; MapSelector also uses it
 * as the type of its value member.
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
public @interface SelectContext {
    String selector();

    /**
     * Object.class is the default because an annotation member cannot be null.
     */
    Class<?> target() default Object.class;
}
