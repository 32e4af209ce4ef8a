/*
 * Builds one BeanFieldParser for every field declared directly on the entity class, in the order
 * reflection returns them. On parse it passes the same page data, context and target object to all
 * of them through a single BeanProcessor.
 */
package net.gardato.websiteparser.engine.parsers;

import java.lang.reflect.Field;

import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.BeanParser;
import net.gardato.websiteparser.engine.BeanProcessor;
import net.gardato.websiteparser.engine.PageData;

public class BeanFieldsParser<T> implements BeanParser {
    private BeanProcessor beanProcessor = new BeanProcessor();

    public BeanFieldsParser(Class<T> entityClass) {
        for (Field field : entityClass.getDeclaredFields()) {
            beanProcessor.addProcess(new BeanFieldParser<>(field));
        }
    }

    @Override
    public void parse(PageData pageData, HtmlParserContext context, Object object) {
        beanProcessor.process(pageData, context, object);
    }
}
