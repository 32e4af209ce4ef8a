/*
 * Type-level runtime annotation holding a required pattern string and a source choice between URL
 * and CONTENT, which is URL when omitted.
 */
package net.gardato.websiteparser.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface RegexSupportsParser {
    enum Source {
        URL,
        CONTENT
    }

    Source source() default Source.URL;

    String pattern();
}
