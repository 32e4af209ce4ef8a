/*
 * One parsing step, which fills the given bean from page data and an HTML query context.
 */
package net.gardato.websiteparser.engine;

import net.gardato.websiteparser.annotations.HtmlParserContext;

public interface BeanParser {
    void parse(PageData pageData, HtmlParserContext context, Object beanInstance);
}
