/*
 * Collects the methods declared on the entity class that carry @ParserMethod and, on each parse,
 * calls every one of them on the target object. Each call gets a new ParsingHelperImpl bound to
 * the current context. All of those helpers share this instance's sub-parser cache, so a nested
 * entity class has its EntityParser built once and reused across calls and parses.
 */
package net.gardato.websiteparser.engine.parsers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.annotations.ParserMethod;
import net.gardato.websiteparser.engine.BeanParser;
import net.gardato.websiteparser.engine.EntityParser;
import net.gardato.websiteparser.engine.PageData;

public class BeanMethodsParser<T> implements BeanParser {
    private final List<Method> methods;
    private Map<Class<?>, EntityParser<?>> subParserCache = new HashMap<>();

    public BeanMethodsParser(Class<T> entityClass) {
        methods = new ArrayList<>();
        for (Method method : entityClass.getDeclaredMethods()) {
            ParserMethod parserMethod = method.getAnnotation(ParserMethod.class);
            if (parserMethod != null) {
                methods.add(method);
            }
        }
    }

    @SneakyThrows
    @Override
    public void parse(PageData pageData, HtmlParserContext context, Object object) {
        for (Method method : methods) {
            // Each annotated method is invoked with exactly one argument, the helper, and
            // @SneakyThrows passes reflective invocation exceptions on undeclared.
            method.invoke(object, new ParsingHelperImpl(context, subParserCache));
        }
    }
}
