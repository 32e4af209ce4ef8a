/*
 * Extracts part of a value by regular expression and converts it: the value's string form is
 * searched for the first match, whose chosen group goes to a SimpleValueProcessor, and no match
 * gives null.
 */
package net.gardato.websiteparser.engine.value.processor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.gardato.websiteparser.engine.value.ValueProcessor;

public class RegexTransformValueProcessor implements ValueProcessor {

    private final Pattern pattern;
    private final int group;

    private final SimpleValueProcessor valueProcessor;

    public RegexTransformValueProcessor(String pattern, int group, Class<?> type) {
        this.pattern = Pattern.compile(pattern);
        this.group = group;
        this.valueProcessor = new SimpleValueProcessor(type);
    }

    @Override
    public Object process(Object value) {
        Matcher matcher = pattern.matcher(value.toString());

        // find, unlike matches, accepts a match anywhere in the string rather than requiring the
        // whole value to match.
        if (matcher.find()) {
            return valueProcessor.process(matcher.group(group));
        }

        return null;
    }
}
