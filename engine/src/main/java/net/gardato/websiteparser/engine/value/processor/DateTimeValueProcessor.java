/*
 * Parses the value's string form into a java.util.Date using the given SimpleDateFormat pattern
 * with the UK locale, so month and day names are matched in English. Unparseable text throws
 * ParseException, which @SneakyThrows lets escape undeclared.
 */
package net.gardato.websiteparser.engine.value.processor;

import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.SneakyThrows;
import net.gardato.websiteparser.engine.value.ValueProcessor;

public class DateTimeValueProcessor implements ValueProcessor {
    private final SimpleDateFormat simpleDateFormat;

    public DateTimeValueProcessor(String format) {
        simpleDateFormat = new SimpleDateFormat(format, Locale.UK);
    }

    @SneakyThrows
    @Override
    public Object process(Object value) {
        return simpleDateFormat.parse(value.toString());
    }
}
