package com.gallelia.site.bean;

/**
 * A download record.
 */
public class DownBean {
    public String id;
    public String fileName;
    public String fileType;
    public String url;
    public String thumbnail;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
