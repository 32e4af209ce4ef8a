/*
 * Keeps one EntityParser per registered class and hands a page to the first parser whose supports
 * check accepts it.
 */
package net.gardato.websiteparser.engine;

import java.util.ArrayList;
import java.util.List;

public class ParserRegistry {
    private List<EntityParser> entityParsers = new ArrayList<>();

    public <T> void register(Class<T> entityClass) {
        entityParsers.add(new EntityParser(entityClass));
    }

    public <T> T parse(PageData pageData, Class<T> entityClass) {
        EntityParser<T> entityParser = locateEntityParser(pageData, entityClass);

        // Null when no registered parser accepts the page. The chosen parser's parse can also
        // return null.
        return entityParser == null ? null : entityParser.parse(pageData);
    }

    /**
     * Scans in registration order and returns the first parser whose supports check passes. The
     * choice depends only on the page, so registration order decides between overlapping patterns.
     */
    public <T> EntityParser<T> locateEntityParser(PageData pageData, Class<T> entityClass) {
        for (EntityParser entityParser : entityParsers) {
            if (entityParser.supports(pageData)) {
                return entityParser;
            }
        }

        return null;
    }
}
