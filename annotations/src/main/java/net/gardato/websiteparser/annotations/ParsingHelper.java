package net.gardato.websiteparser.annotations;

import java.util.Collection;

/**
 * Parsing operations handed to entity code, either scoped to a given context or to the
 * context of the entity being parsed.
 */
public interface ParsingHelper {

    <T> Collection<T> parseCollection(HtmlParserContext htmlParserContext, String contextSelector, Class<T> baseType);

    <T> Collection<T> parseCollection(String contextSelector, Class<T> baseType);

    <T> T parse(HtmlParserContext htmlParserContext, Class<T> baseType);

    HtmlParserContext getHtmlParserContext();

    String slugify(String value);
}
