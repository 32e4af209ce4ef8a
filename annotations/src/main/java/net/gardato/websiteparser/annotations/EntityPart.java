/*
 * Runtime-retained field annotation holding a context selector string and a target class, both
 * with defaults, so a bare @EntityPart is valid.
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
public @interface EntityPart {
    String selectContext() default "";

    /**
     * Object.class is the default because an annotation member cannot default to null.
     */
    Class<?> target() default Object.class;
}
