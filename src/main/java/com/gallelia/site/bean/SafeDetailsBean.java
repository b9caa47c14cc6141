/*
 * Holds a supervision record's details in public fields with getters. time stays a String, so any
 * parsing or formatting happens elsewhere. getFileList hands back the stored list of
 * SafeFileListBean, which is null if it was never set.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A supervision record's details.
 */
public class SafeDetailsBean {
    public String id;
    public String title;
    public String time;
    public String fullName;
    public String inspectType;
    public int inspectResult;
    public String content;
    public List<SafeFileListBean> fileList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getFullName() {
        return fullName;
    }

    public String getInspectType() {
        return inspectType;
    }

    public int getInspectResult() {
        return inspectResult;
    }

    public String getContent() {
        return content;
    }

    public List<SafeFileListBean> getFileList() {
        return fileList;
    }
}
