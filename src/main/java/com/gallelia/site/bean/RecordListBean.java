/*
 * Holds one user's id and fullName with two int flags, isRead and isDownload. Both flags default
 * to 0 and have setters, so they can be updated in place.
 */
package com.gallelia.site.bean;

/**
 * Who read or downloaded a file.
 */
public class RecordListBean {
    public String userId;
    public String fullName;
    public int isRead;
    public int isDownload;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }
}
