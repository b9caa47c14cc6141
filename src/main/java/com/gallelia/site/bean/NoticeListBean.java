/*
 * Holds one notice: id, title, content, releaseTime, sectionName, stationName and fullName, an int
 * isRead, and attached files as FilesBean entries.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A notice.
 */
public class NoticeListBean {
    public String id;
    public String title;
    public String content;
    public String releaseTime;
    public String sectionName;
    public String stationName;
    public String fullName;
    /**
     * isRead is an int, not a boolean, and has no setter, so marking a notice read means assigning
     * the field.
     */
    public int isRead;
    /**
     * Null, not empty, until assigned, so callers check for null before iterating.
     */
    public List<FilesBean> fileList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getIsRead() {
        return isRead;
    }

    public List<FilesBean> getFileList() {
        return fileList;
    }
}
