/*
 * Holds one camera's id, name, image url, previewURL and an int status, read through getters; no
 * url is checked or built here.
 */
package com.gallelia.site.bean;

/**
 * A site camera.
 */
public class VideoBean {
    public String id;
    public String name;
    public String img;
    public String previewURL;
    public int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public int getStatus() {
        return status;
    }
}
