/*
 * Produces a raw value from an HTML context. empty() gives a reader that always returns null,
 * which BeanFieldParser treats as no value.
 */
package net.gardato.websiteparser.engine.value;

import net.gardato.websiteparser.annotations.HtmlParserContext;

public interface ValueReader {
    Object read(HtmlParserContext context) throws IllegalAccessException, InstantiationException;

    static ValueReader empty() {
        return htmlParserContext -> null;
    }
}
