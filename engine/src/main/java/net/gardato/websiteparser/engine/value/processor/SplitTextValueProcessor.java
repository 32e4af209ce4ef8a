/*
 * Splits the value's text with a regex, trims each piece and checks it against subType through a
 * SimpleValueProcessor. The pieces are then collected into a Set or a List, chosen by the field
 * type.
 */
package net.gardato.websiteparser.engine.value.processor;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.gardato.websiteparser.engine.value.ValueProcessor;

public class SplitTextValueProcessor implements ValueProcessor {
    private final Class<?> type;
    private final String pattern;
    private final ValueProcessor parseValue;

    public SplitTextValueProcessor(Class<?> type, String pattern, Class<?> subType) {
        this.type = type;
        this.pattern = pattern;
        this.parseValue = new SimpleValueProcessor(subType);
    }

    @Override
    public Object process(Object value) {
        String valueString = value.toString();

        // String.split drops trailing empty strings, so "a, b ,c," split on "," yields a, b and c
        // after trimming.
        String[] subValues = valueString.split(pattern);

        // This holds when the field type is Set or a supertype of it such as Collection or Object,
        // so a Collection field receives a Set. A concrete type such as ArrayList matches neither
        // branch and reaches the throw.
        if(type.isAssignableFrom(Set.class)) {
            return Arrays.stream(subValues).map(String::trim).map(parseValue::process).collect(Collectors.toSet());
        } else if(type.isAssignableFrom(List.class)) {
            return Arrays.stream(subValues).map(String::trim).map(parseValue::process).collect(Collectors.toList());
        }

        throw new RuntimeException("Unsupported type");
    }
}
