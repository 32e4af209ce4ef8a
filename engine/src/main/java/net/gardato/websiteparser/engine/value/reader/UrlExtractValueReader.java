/*
 * Extracts part of the context URL with a pattern compiled once, returning null when the pattern
 * is not found.
 */
package net.gardato.websiteparser.engine.value.reader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.gardato.websiteparser.annotations.HtmlParserContext;
import net.gardato.websiteparser.engine.value.ValueReader;

public class UrlExtractValueReader implements ValueReader {
    private final Pattern pattern;
    private final int group;

    public UrlExtractValueReader(String pattern, int group) {
        this.pattern = Pattern.compile(pattern);
        this.group = group;
    }

    @Override
    public Object read(HtmlParserContext context) {
        Matcher matcher = pattern.matcher(context.getUrl());

        if (!matcher.find()) {
            return null;
        }

        // Group 0 or below returns the whole match: id=(\d+) on a URL containing id=42 gives 42
        // for group 1 and id=42 for group 0.
        if (group > 0) {
            return matcher.group(group);
        } else {
            return matcher.group();
        }
    }
}
