/*
 * Holds one record of a task: its author's img and fullName, its time, title and content, and its
 * attached files as a list of FilesBean that is null if never set.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A record of a task.
 */
public class TaskRecordListBean {
    public String img;
    public String fullName;
    public String time;
    public String title;
    public String content;
    public List<FilesBean> recordFileList;

    public String getImg() {
        return img;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<FilesBean> getRecordFileList() {
        return recordFileList;
    }
}
