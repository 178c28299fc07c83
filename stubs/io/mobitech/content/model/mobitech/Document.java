// Stand-in for the mobitech content SDK (io.mobitech.content), not served here.
package io.mobitech.content.model.mobitech;

import java.util.List;

/** One content document as the content service answers it. */
public class Document {
    private String title;
    private String description;
    private String author;
    private String clickUrl;
    private boolean promoted;
    private List<Thumbnail> thumbnails;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    /** The address the document opens at. */
    public String getClickUrl() {
        return clickUrl;
    }

    /** True for a paid (sponsored) document. */
    public boolean isPromoted() {
        return promoted;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }
}
