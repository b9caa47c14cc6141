/*
 * Plain holder for one preview image, with a getter and a setter for each field. Nothing is
 * validated, so url, thumbnailUrl and title stay null until they are set.
 */
package com.gallelia.site.preview;

/**
 * One image of the preview dialog: its address (URL or local path), a smaller image shown while
 * it loads, and an optional title.
 */
public class PreviewItem {
    private String url;
    private String thumbnailUrl;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
