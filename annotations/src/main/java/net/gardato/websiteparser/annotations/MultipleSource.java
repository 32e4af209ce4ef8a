/*
 * Runtime field annotation holding an array of SourceItem groups, each an array of SelectText,
 * which gives a two-level list of text selections.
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
public @interface MultipleSource {
    /**
     * Serves as the member type of the outer annotation, and its own FIELD target also lets it be
     * placed on a field directly.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(value = ElementType.FIELD)
    @interface SourceItem {
        SelectText[] value();
    }

    SourceItem[] value();
}
