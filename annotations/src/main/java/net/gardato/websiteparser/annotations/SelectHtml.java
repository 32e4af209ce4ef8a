/*
 * Runtime field annotation with one required string and a transform choice between HTML and
 * MARKDOWN, with HTML used when the transform is omitted.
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
public @interface SelectHtml {
    enum Transform {
        HTML,
        MARKDOWN
    }

    String value();

    Transform transform() default Transform.HTML;
}
