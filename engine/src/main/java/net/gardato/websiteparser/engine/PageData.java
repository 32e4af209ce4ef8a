package net.gardato.websiteparser.engine;

import lombok.Data;

/**
 * The page a caller hands in; content may be null, in which case the page is fetched from the url.
 */
@Data
public class PageData {
    private final String url;
    private final String content;
    /**
     * Copied into SourceInfo as both id and key for imported entities.
     */
    private final String urlKey;
}
