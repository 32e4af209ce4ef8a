/*
 * Member-less marker for methods, kept at runtime so it can be found by reflection on a Method.
 */
package net.gardato.websiteparser.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface ParserMethod {
}
