package net.gardato.websiteparser.annotations.generic;

import lombok.Data;

/**
 * Where an imported entity came from: the page's key, kept both as id and key, and its url.
 */
@Data
public class SourceInfo {
    private String id;
    private String key;
    /**
     * The url from PageData as handed in, even when the page is fetched from it.
     */
    private String url;
}
