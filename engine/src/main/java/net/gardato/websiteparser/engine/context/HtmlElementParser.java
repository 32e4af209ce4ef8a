/*
 * Query context scoped to one Jsoup element, created for each match of selectMulti. Selectors run
 * against the element and its descendants, and it has no URL.
 */
package net.gardato.websiteparser.engine.context;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import net.gardato.websiteparser.annotations.HtmlParserContext;

import org.jsoup.nodes.Element;

@Data
public class HtmlElementParser implements HtmlParserContext {
    private final Element element;

    @Override
    public String getUrl() {
        // A sub context has no page URL, so steps filling nested beans must not ask for one.
        throw new UnsupportedOperationException("sub context does not have url");
    }

    @Override
    public String getElementText(String selector) {
        return element.select(selector).text();
    }

    @Override
    public HtmlParserContext select(String selector) {
        // Narrowing from a single element gives a context over possibly several matches.
        return new HtmlElementsParser(element.select(selector));
    }

    @Override
    public List<HtmlParserContext> selectMulti(String selector) {
        // One context per match, in document order, each scoped to its own element.
        return element.select(selector).stream().map(HtmlElementParser::new).collect(Collectors.toList());
    }

    @Override
    public String getElementAttribute(String selector, String attr) {
        // Value from the first match that has the attribute, or an empty string.
        return element.select(selector).attr(attr);
    }

    @Override
    public String getElementHtml(String selector) {
        return element.select(selector).html();
    }

    /**
     * Tests only this element's own class attribute.
     */
    public boolean hasClass(String theClass) {
        return element.hasClass(theClass);
    }
}
