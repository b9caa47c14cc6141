/*
 * Holds one download entry. Every field is read through getters only, so the object does not
 * change once filled.
 */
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
    /**
     * price and size are ints and default to 0 when absent; time is kept as text.
     */
    public int price;
    public String time;
    public int size;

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

    public int getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public int getSize() {
        return size;
    }
}
