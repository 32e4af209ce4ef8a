/*
 * Placeholder PageData for sub entity parts. Every getter for url, content or url key throws, so a
 * step that reads page data while filling a nested bean fails at once.
 */
package net.gardato.websiteparser.engine;

import lombok.Data;

@Data
public class NullPageData extends PageData {
    /**
     * Holds no state of its own, so one shared instance serves every caller.
     */
    public static final NullPageData INSTANCE = new NullPageData();

    public NullPageData() {
        super(null, null, null);
    }

    @Override
    public String getUrl() {
        throwError();
        return null;
    }

    @Override
    public String getContent() {
        throwError();
        return null;
    }

    @Override
    public String getUrlKey() {
        throwError();
        return null;
    }

    private void throwError() {
        throw new UnsupportedOperationException("Calling PageData methods are not allowed for sub entity parts");
    }
}
