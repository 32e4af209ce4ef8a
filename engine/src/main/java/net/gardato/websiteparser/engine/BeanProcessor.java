/*
 * Runs the registered BeanParser steps in turn against one bean, and every step changes the same
 * instance.
 */
package net.gardato.websiteparser.engine;

import java.util.ArrayList;
import java.util.List;

import net.gardato.websiteparser.annotations.HtmlParserContext;

public class BeanProcessor {
    private List<BeanParser> processes = new ArrayList<>();

    public void addProcess(BeanParser beanParser) {
        processes.add(beanParser);
    }

    public void process(PageData pageData, HtmlParserContext context, Object beanInstance) {
        // Steps run in the order they were added, so a later step sees, and may overwrite, what an
        // earlier one set. With no steps registered, the bean is left untouched.
        processes.forEach(beanProcess -> process(pageData, context, beanInstance, beanProcess));
    }

    private void process(PageData pageData, HtmlParserContext context, Object beanInstance, BeanParser beanProcess) {
        beanProcess.parse(pageData, context, beanInstance);
    }
}
