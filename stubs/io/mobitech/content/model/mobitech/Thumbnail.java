// Stand-in for the mobitech content SDK (io.mobitech.content), not served here.
package io.mobitech.content.model.mobitech;

/** A document's picture. */
public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
