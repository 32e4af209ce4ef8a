/*
 * Lets parser methods parse nested entities, either from the root context they were given or from
 * any sub-context, and turn text into slugs. Nested parses go through EntityParser instances held
 * in a map that the creating BeanMethodsParser shares, so each entity class gets one parser. A
 * collection parse treats every element matched by the selector as a separate entity.
 */
package net.gardato.websiteparser.engine.parsers;

import com.github.slugify.Slugify;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.annotations.ParsingHelper;
import net.gardato.websiteparser.engine.EntityParser;
import net.gardato.websiteparser.engine.NullPageData;

public class ParsingHelperImpl implements ParsingHelper {
    /**
     * A single static Slugify instance, set to separate words with underscores, serves every
     * helper.
     */
    private static final Slugify SLUGIFY = new Slugify().withUnderscoreSeparator(true);
    private final HtmlParserContext rootContext;
    private final Map<Class<?>, EntityParser<?>> subParserCache;

    @Override
    public <T> Collection<T> parseCollection(String selector, Class<T> entityClass) {
        return this.parseCollection(rootContext, selector, entityClass);
    }

    @Override
    public <T> Collection<T> parseCollection(HtmlParserContext htmlParserContext, String selector, Class<T> entityClass) {
        // An element whose parse returns null is dropped, so the result can hold fewer items than
        // the selector matched.
        return htmlParserContext.selectMulti(selector).stream()
                .map(item -> parse(item, entityClass))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @SneakyThrows
    @Override
    public <T> T parse(HtmlParserContext htmlParserContext, Class<T> entityClass) {
        // computeIfAbsent builds the parser on the first request for a class and returns the
        // cached one after that. Nested parses receive NullPageData.INSTANCE rather than any outer
        // page data, and the result is cast unchecked to T.
        EntityParser<?> parser = subParserCache.computeIfAbsent(entityClass, u -> new EntityParser<>(entityClass));

        return (T) parser.parse(NullPageData.INSTANCE, htmlParserContext);
    }

    @Override
    public HtmlParserContext getHtmlParserContext() {
        return this.rootContext;
    }

    @Override
    public String slugify(String text) {
        return SLUGIFY.slugify(text);
    }

    public ParsingHelperImpl(HtmlParserContext rootContext, Map<Class<?>, EntityParser<?>> subParserCache) {
        this.rootContext = rootContext;
        this.subParserCache = subParserCache;
    }
}
