/*
 * Builds a nested bean of a given class from part of the page. The constructor registers field and
 * method parsers for that class once. Each read switches the context, creates a fresh instance and
 * lets the processor fill it.
 */
package net.gardato.websiteparser.engine.value.reader;

import java.util.function.Function;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.BeanProcessor;
import net.gardato.websiteparser.engine.NullPageData;
import net.gardato.websiteparser.engine.parsers.BeanFieldsParser;
import net.gardato.websiteparser.engine.parsers.BeanMethodsParser;
import net.gardato.websiteparser.engine.value.ValueReader;

public class EntityPartValueReader implements ValueReader {
    private final Function<HtmlParserContext, HtmlParserContext> contextSwitch;
    private final Class<?> entityPartClass;
    private BeanProcessor beanProcessor = new BeanProcessor();

    public EntityPartValueReader(Function<HtmlParserContext, HtmlParserContext> contextSwitch, Class<?> entityPartClass) {
        this.contextSwitch = contextSwitch;
        this.entityPartClass = entityPartClass;

        beanProcessor.addProcess(new BeanFieldsParser<>(entityPartClass));
        beanProcessor.addProcess(new BeanMethodsParser<>(entityPartClass));
    }

    @Override
    @SneakyThrows
    public Object read(HtmlParserContext context) throws IllegalAccessException, InstantiationException {
        // The nested parsers read from the context the switch function returns, not from the
        // caller's context.
        HtmlParserContext newContext = contextSwitch.apply(context);
        // This needs an accessible no-argument constructor; @SneakyThrows lets its checked
        // exceptions escape unwrapped.
        Object object = entityPartClass.newInstance();

        // Page data is the null instance, so the nested bean gets no page-level data.
        beanProcessor.process(NullPageData.INSTANCE, newContext, object);

        return object;
    }
}
