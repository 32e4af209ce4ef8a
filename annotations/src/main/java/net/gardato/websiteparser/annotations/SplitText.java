/*
 * Runtime field annotation with two required members, a pattern string and a subType class;
 * neither has a default, so every use must give both.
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
public @interface SplitText {
    String pattern();

    Class<?> subType();
}
