/*
 * Builds instances of one entity class from a page. A class-level RegexSupportsParser annotation
 * decides whether a page is accepted. A fresh instance is made through the no-arg constructor,
 * filled by the BeanFieldsParser step and then the BeanMethodsParser step, and checked with Bean
 * Validation. The one-argument parse builds its own HTML context from the page and stamps source
 * info on ImportedEntity beans; the two-argument form takes the caller's context and does neither.
 * Any constraint violation is printed to standard error and yields null rather than a partly
 * filled entity.
 */
package net.gardato.websiteparser.engine;

import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import lombok.SneakyThrows;
import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.annotations.RegexSupportsParser;
import net.gardato.websiteparser.annotations.generic.ImportedEntity;
import net.gardato.websiteparser.annotations.generic.SourceInfo;
import net.gardato.websiteparser.engine.context.HtmlDocumentParser;
import net.gardato.websiteparser.engine.parsers.BeanFieldsParser;
import net.gardato.websiteparser.engine.parsers.BeanMethodsParser;

public class EntityParser<T> {
    private final Validator validator;
    private final Class<T> entityClass;
    private final BeanProcessor beanProcessor;
    /**
     * Always true unless the class carries RegexSupportsParser, in which case the regex check is
     * and-ed on.
     */
    private final Predicate<PageData> supportsFunction;

    public EntityParser(Class<T> entityClass) {
        this.entityClass = entityClass;

        beanProcessor = new BeanProcessor();
        supportsFunction = prepareSupportsFunction(entityClass);

        prepareProcessors();

        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        validator = factory.getValidator();
    }

    /**
     * The pattern is compiled once, when the parser is built. asPredicate uses find, so a match
     * anywhere in the URL or content is enough: a pattern item/ accepts any URL that merely
     * contains it. A source other than URL or CONTENT throws while the EntityParser is being
     * constructed.
     */
    private static Predicate<PageData> checkRegexSupports(RegexSupportsParser regexSupportsParser) {
        Predicate<String> pattern = Pattern.compile(regexSupportsParser.pattern()).asPredicate();
        switch (regexSupportsParser.source()) {
            case URL:
                return o -> pattern.test(o.getUrl());
            case CONTENT:
                // absent content (to be fetched from the url) can't match
                return o -> o.getContent() != null && pattern.test(o.getContent());
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static <T> Predicate<PageData> prepareSupportsFunction(Class<T> entityClass) {
        Predicate<PageData> supportsFunction = t -> true;
        // getDeclaredAnnotation ignores annotations inherited from a superclass, so each entity
        // class must carry its own RegexSupportsParser.
        RegexSupportsParser regexSupportsParser = entityClass.getDeclaredAnnotation(RegexSupportsParser.class);
        if (regexSupportsParser != null) {
            supportsFunction = supportsFunction.and(checkRegexSupports(regexSupportsParser));
        }
        return supportsFunction;
    }

    /**
     * Both id and key take the page's url key.
     */
    private static SourceInfo prepareEntitySourceInfo(PageData pageData) {
        SourceInfo sourceInfo = new SourceInfo();
        sourceInfo.setId(pageData.getUrlKey());
        sourceInfo.setKey(pageData.getUrlKey());
        sourceInfo.setUrl(pageData.getUrl());
        return sourceInfo;
    }

    /**
     * Needs an accessible no-arg constructor. SneakyThrows lets its checked exceptions escape
     * without being declared.
     */
    @SneakyThrows
    private static <T> T newInstance(Class<T> entityClass) {
        return entityClass.newInstance();
    }

    /**
     * The fields step is registered first, so it runs before the methods step on every bean.
     */
    private void prepareProcessors() {
        beanProcessor.addProcess(new BeanFieldsParser<>(entityClass));
        beanProcessor.addProcess(new BeanMethodsParser<>(entityClass));
    }

    public boolean supports(PageData pageData) {
        return supportsFunction.test(pageData);
    }

    public Set<ConstraintViolation<T>> validate(T entity) {
        return validator.validate(entity);
    }

    /**
     * Content containing a 301 or 302 status text yields null before any instance is made. The
     * text is matched anywhere in the content.
     */
    public T parse(PageData pageData) {
        // content may be absent, in which case the document is fetched from the url
        if (pageData.getContent() != null
                && (pageData.getContent().contains("301 Moved Permanently") || pageData.getContent().contains("302 Found")))
            return null;

        T entity = newInstance(entityClass);

        // Source info is set before the parsing steps run.
        if (entity instanceof ImportedEntity) {
            ((ImportedEntity) entity).setSourceInfo(prepareEntitySourceInfo(pageData));
        }

        // Building HtmlDocumentParser here parses the content, or fetches the URL when the content
        // is null, so this call may do network I/O.
        beanProcessor.process(pageData, new HtmlDocumentParser(pageData), entity);

        // Validation runs on the fully populated bean, and any violation discards it.
        Set<ConstraintViolation<T>> validationResult = validate(entity);
        if (validationResult.size() > 0) {
            System.err.println(validationResult);
            return null;
        }

        return entity;
    }

    /**
     * Used for nested parts: there is no redirect check and no source info, and the caller's
     * context, such as one from selectMulti, is queried instead of parsing pageData.
     */
    public T parse(PageData pageData, HtmlParserContext context) {
        T entity = newInstance(entityClass);

        beanProcessor.process(pageData, context, entity);

        Set<ConstraintViolation<T>> validationResult = validate(entity);
        if (validationResult.size() > 0) {
            System.err.println(validationResult);
            return null;
        }

        return entity;
    }
}
