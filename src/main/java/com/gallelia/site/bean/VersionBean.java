/*
 * Holds the newest version's data. versionCode is an int, so it can be compared numerically with
 * the installed code, while version is only a display string. url and size describe the download,
 * and content is plain text.
 */
package com.gallelia.site.bean;

/**
 * The newest app version.
 */
public class VersionBean {
    public String id;
    public int versionCode;
    public String version;
    public int status;
    public String url;
    public float size;
    public String content;

    public String getId() {
        return id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public float getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }
}
