/*
 * Reads the text of the element a stored selector picks, leaving the lookup to the parser context
 * on every call.
 */
package net.gardato.websiteparser.engine.value.reader;

import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.value.ValueReader;

public class ElementTextValueReader implements ValueReader {
    private final String selector;

    @Override
    public Object read(HtmlParserContext context) {
        return context.getElementText(selector);
    }

    public ElementTextValueReader(String selector) {
        this.selector = selector;
    }
}
