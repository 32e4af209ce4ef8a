/*
 * Query context over a set of Jsoup elements, produced by select. Each query runs the selector
 * over every element in the set and combines the results, so text and HTML span all matches.
 */
package net.gardato.websiteparser.engine.context;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import net.gardato.websiteparser.annotations.HtmlParserContext;

import org.jsoup.select.Elements;

@Data
public class HtmlElementsParser implements HtmlParserContext {
    /**
     * May be empty, and then every query returns an empty string or an empty list.
     */
    private final Elements elements;

    @Override
    public String getUrl() {
        throw new UnsupportedOperationException("sub context does not have url");
    }

    @Override
    public String getElementText(String selector) {
        return elements.select(selector).text();
    }

    @Override
    public HtmlParserContext select(String selector) {
        // Nested selects keep narrowing within the current set and never reach back to the whole
        // document.
        return new HtmlElementsParser(elements.select(selector));
    }

    @Override
    public List<HtmlParserContext> selectMulti(String selector) {
        // Splits the matches into one single-element context each.
        return elements.select(selector).stream().map(HtmlElementParser::new).collect(Collectors.toList());
    }

    @Override
    public String getElementAttribute(String selector, String attr) {
        return elements.select(selector).attr(attr);
    }

    @Override
    public String getElementHtml(String selector) {
        // Inner HTML of every match, joined with newlines.
        return elements.select(selector).html();
    }

    public boolean hasClass(String theClass) {
        // True if any element in the set has the class.
        return elements.hasClass(theClass);
    }
}
