/*
 * Reads the HTML of the element a selector picks from the parser context and returns it either as
 * is or converted to Markdown, per the configured transform.
 */
package net.gardato.websiteparser.engine.value.reader;

import com.overzealous.remark.Remark;

import lombok.RequiredArgsConstructor;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.annotations.SelectHtml;
import net.gardato.websiteparser.engine.value.ValueReader;

@RequiredArgsConstructor
public class ElementHtmlValueReader implements ValueReader {
    private final String selector;
    private final SelectHtml.Transform transform;

    private static final Remark REMARK = new Remark();

    @Override
    public Object read(HtmlParserContext context) {
        String html = context.getElementHtml(selector);
        if (transform == SelectHtml.Transform.HTML) {
            return html;
        } else if (transform == SelectHtml.Transform.MARKDOWN) {
            return REMARK.convert(html);
        } else {
            // Reached for a null transform or any constant other than HTML and MARKDOWN.
            throw new UnsupportedOperationException();
        }
    }
}
