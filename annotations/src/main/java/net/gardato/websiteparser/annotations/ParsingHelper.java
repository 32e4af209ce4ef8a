package net.gardato.websiteparser.annotations;

import java.util.Collection;

/**
 * Parsing operations handed to entity code, either scoped to an existing context or starting from
 * raw content.
 */
public interface ParsingHelper {

    <T> Collection<T> parseCollection(HtmlParserContext htmlParserContext, String contextSelector, Class<T> baseType);

    <T> Collection<T> parseCollection(String content, Class<T> baseType);

    <T> T parse(HtmlParserContext htmlParserContext, Class<T> baseType);

    HtmlParserContext getHtmlParserContext();

    String slugify(String value);
}
