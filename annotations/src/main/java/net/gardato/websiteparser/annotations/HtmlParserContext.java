/*
 * Read-only query contract over a page or fragment: select narrows to a sub-context, selectMulti
 * returns a list of them, and the getters read text, attributes or HTML by selector.
 */
package net.gardato.websiteparser.annotations;

import java.util.List;

public interface HtmlParserContext {
    String getUrl();

    String getElementText(String selector);

    HtmlParserContext select(String selector);

    List<HtmlParserContext> selectMulti(String selector);

    String getElementAttribute(String selector, String attr);

    boolean hasClass(String className);

    String getElementHtml(String selector);
}
