/*
 * Root HTML context for one page. The document is parsed once in the constructor, either from the
 * supplied content or by fetching the URL with Jsoup, and each query runs a CSS selector against
 * it. Narrowing calls return HtmlElementsParser or HtmlElementParser wrappers over the matched
 * nodes. Of the three contexts, only this root reports a URL.
 */
package net.gardato.websiteparser.engine.context;

import java.util.List;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.PageData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HtmlDocumentParser implements HtmlParserContext {
    private final PageData pageData;
    private final Document document;

    @SneakyThrows
    public HtmlDocumentParser(PageData pageData) {
        this.pageData = pageData;
        // Supplied content wins. Only null content triggers a blocking HTTP GET, and its
        // IOException escapes unchecked through SneakyThrows.
        if (pageData.getContent() != null) {
            this.document = Jsoup.parse(pageData.getContent());
        } else {
            this.document = Jsoup.connect(pageData.getUrl()).get();
        }
    }

    @Override
    public String getUrl() {
        return pageData.getUrl();
    }

    @Override
    public String getElementText(String selector) {
        // text() joins the text of all matches with spaces. No match gives an empty string.
        return document.select(selector).text();
    }

    @Override
    public HtmlParserContext select(String selector) {
        // Returns a context over all matches, possibly none. Later queries on an empty context
        // give empty results rather than null.
        return new HtmlElementsParser(document.select(selector));
    }

    @Override
    public List<HtmlParserContext> selectMulti(String selector) {
        // One context per matched element, in document order.
        return document.select(selector).stream().map(HtmlElementParser::new).collect(Collectors.toList());
    }

    @Override
    public String getElementAttribute(String selector, String attr) {
        // Takes the value from the first matched element that has the attribute, or an empty
        // string if none does.
        return document.select(selector).attr(attr);
    }

    @Override
    public String getElementHtml(String selector) {
        // Inner HTML of every matched element, joined with newlines; no match gives an empty string.
        return document.select(selector).html();
    }

    /**
     * Checks the Document node itself, not any selected element.
     */
    public boolean hasClass(String theClass) {
        return document.hasClass(theClass);
    }
}
