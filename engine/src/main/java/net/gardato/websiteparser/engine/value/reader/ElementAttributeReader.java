/*
 * Reads one attribute of the element a selector picks from the parser context, keeping both
 * strings fixed from construction.
 */
package net.gardato.websiteparser.engine.value.reader;

import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.value.ValueReader;

public class ElementAttributeReader implements ValueReader {
    private final String selector;
    private final String attribute;

    @Override
    public Object read(HtmlParserContext context) {
        // The context does the lookup, so the result for a missing element depends on the context.
        return context.getElementAttribute(selector, attribute);
    }

    public ElementAttributeReader(String selector, String attribute) {
        this.selector = selector;
        this.attribute = attribute;
    }
}
