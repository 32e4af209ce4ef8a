package net.gardato.websiteparser.engine.value;

/**
 * Turns a raw value from a ValueReader into the value that is stored in the field.
 */
public interface ValueProcessor {
    // Sentinel meaning the target field should not be overwritten
    Object NO_VALUE = new Object();
    Object process(Object value);

    /**
     * Returns null, which BeanFieldParser stores into the field; it is not the NO_VALUE sentinel.
     */
    static ValueProcessor empty() {
        return value -> null;
    }

    static ValueProcessor noValue() {
        return o -> NO_VALUE;
    }
}
