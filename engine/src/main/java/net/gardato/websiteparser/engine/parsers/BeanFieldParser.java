/*
 * Reads one reflected field's value out of an HTML context and stores it on a target object. The
 * constructor picks a reader from the field's selection annotation and a processor from its type
 * and transform annotations, once per field. Each parse then runs read, convert and reflective
 * write. A reader result of null, the empty string or NO_VALUE leaves the field's current value in
 * place instead of overwriting it. For example, a String field marked SelectText("h1") gets a text
 * reader and a SimpleValueProcessor for String.
 */
package net.gardato.websiteparser.engine.parsers;

import java.lang.reflect.Field;
import java.util.function.Function;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.EntityPart;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.annotations.ParseDateTime;
import net.gardato.websiteparser.annotations.RegexTransform;
import net.gardato.websiteparser.annotations.SelectAttribute;
import net.gardato.websiteparser.annotations.SelectHtml;
import net.gardato.websiteparser.annotations.SelectText;
import net.gardato.websiteparser.annotations.SplitText;
import net.gardato.websiteparser.annotations.UrlExtract;
import net.gardato.websiteparser.annotations.generic.SourceInfo;
import net.gardato.websiteparser.engine.BeanParser;
import net.gardato.websiteparser.engine.PageData;
import net.gardato.websiteparser.engine.value.ValueProcessor;
import net.gardato.websiteparser.engine.value.ValueReader;
import net.gardato.websiteparser.engine.value.processor.DateTimeValueProcessor;
import net.gardato.websiteparser.engine.value.processor.RegexTransformValueProcessor;
import net.gardato.websiteparser.engine.value.processor.SimpleValueProcessor;
import net.gardato.websiteparser.engine.value.processor.SplitTextValueProcessor;
import net.gardato.websiteparser.engine.value.reader.ElementAttributeReader;
import net.gardato.websiteparser.engine.value.reader.ElementHtmlValueReader;
import net.gardato.websiteparser.engine.value.reader.ElementTextValueReader;
import net.gardato.websiteparser.engine.value.reader.EntityPartValueReader;
import net.gardato.websiteparser.engine.value.reader.UrlExtractValueReader;

public class BeanFieldParser<T> implements BeanParser {

    private final Field field;
    private final ValueReader valueReader;
    private final ValueProcessor valueProcessor;

    public BeanFieldParser(Field field) {
        this.field = field;
        valueReader = prepareValueReader(field);
        valueProcessor = prepareValueProcessor(field);
    }

    /**
     * Fields of type SourceInfo get a processor that always yields NO_VALUE, so page content never
     * replaces their value here. Otherwise SplitText beats ParseDateTime, which beats
     * RegexTransform, and a field with none of these accepts only values already of its own type.
     */
    private ValueProcessor prepareValueProcessor(Field field) {
        Class<?> type = field.getType();

        if(type.equals(SourceInfo.class)) {
            return ValueProcessor.noValue();
        }

        ParseDateTime parseDateTime = field.getDeclaredAnnotation(ParseDateTime.class);
        SplitText splitText = field.getDeclaredAnnotation(SplitText.class);
        RegexTransform regexTransform = field.getDeclaredAnnotation(RegexTransform.class);

        if(splitText != null) {
            return new SplitTextValueProcessor(type, splitText.pattern(), splitText.subType());
        }

        if(parseDateTime != null) {
            return new DateTimeValueProcessor(parseDateTime.value());
        }

        if(regexTransform != null) {
            return new RegexTransformValueProcessor(regexTransform.pattern(), regexTransform.group(), type);
        }

        return new SimpleValueProcessor(type);
    }

    /**
     * Only the first present annotation in the order SelectText, SelectAttribute, SelectHtml,
     * UrlExtract, EntityPart decides the reader. A field with none of them gets a reader that
     * returns null, so parse keeps whatever value the field already has.
     */
    private ValueReader prepareValueReader(Field field) {
        SelectText selectText = field.getDeclaredAnnotation(SelectText.class);
        SelectAttribute selectAttribute = field.getDeclaredAnnotation(SelectAttribute.class);
        SelectHtml selectHtml = field.getDeclaredAnnotation(SelectHtml.class);
        UrlExtract urlExtract = field.getDeclaredAnnotation(UrlExtract.class);
        EntityPart entityPart = field.getDeclaredAnnotation(EntityPart.class);

        if (selectText != null) {
            return new ElementTextValueReader(selectText.value());
        } else if (selectAttribute != null) {
            return new ElementAttributeReader(selectAttribute.selector(), selectAttribute.attr());
        } else if (selectHtml != null) {
            return new ElementHtmlValueReader(selectHtml.value(), selectHtml.transform());
        } else if (urlExtract != null) {
            return new UrlExtractValueReader(urlExtract.pattern(), urlExtract.group());
        } else if(entityPart != null) {
            final Function<HtmlParserContext, HtmlParserContext> contextSwitch;

            // An empty selectContext hands the incoming context through unchanged. Otherwise the
            // nested entity is read from the result of select with that selector, and the field's
            // declared type is the entity class built.
            if(entityPart.selectContext().equals("")) {
                contextSwitch = htmlParserContext -> htmlParserContext;
            } else {
                contextSwitch = (htmlParserContext) -> htmlParserContext.select(entityPart.selectContext());
            }

            Class<?> entityPartClass = field.getType();

            return new EntityPartValueReader(contextSwitch, entityPartClass);
        }

        return ValueReader.empty();
    }

    @SneakyThrows
    @Override
    public void parse(PageData pageData, HtmlParserContext context, Object object) {
        Object value = valueReader.read(context);

        // Processing runs only on a real value. For example, an attribute reader returning ""
        // becomes NO_VALUE and the processor is never called.
        if(value != null && !value.equals("") && value != ValueProcessor.NO_VALUE) {
            value = valueProcessor.process(value);
        } else {
            value = ValueProcessor.NO_VALUE;
        }

        // The earlier accessibility flag is saved so it can be put back after the write, while
        // setAccessible(true) allows private fields to be read and set in between.
        boolean accessibleFlag = field.isAccessible();

        field.setAccessible(true);

        if(value != ValueProcessor.NO_VALUE) {
            field.set(object, value);
        } else if(field.get(object) == null){
            field.set(object, null);
        }

        field.setAccessible(accessibleFlag);
    }
}
