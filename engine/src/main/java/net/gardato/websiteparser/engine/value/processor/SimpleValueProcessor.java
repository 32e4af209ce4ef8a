/*
 * Passes a value through unchanged when it is an instance of the configured type or a subtype. Any
 * other value throws, so a String read into an Integer field fails instead of being converted.
 */
package net.gardato.websiteparser.engine.value.processor;

import net.gardato.websiteparser.engine.value.ValueProcessor;

public class SimpleValueProcessor implements ValueProcessor {
    private final Class<?> type;

    @Override
    public Object process(Object value) {
        if(type.isAssignableFrom(value.getClass())) {
            return value;
        }

        throw new RuntimeException("Unsupported type");
    }

    public SimpleValueProcessor(Class<?> type) {
        this.type = type;
    }
}
