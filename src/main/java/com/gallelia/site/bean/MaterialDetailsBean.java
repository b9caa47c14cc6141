/*
 * Holds one contract or material record: id, title, fullName, two times, content, model, num, an
 * int type, and its files as SafeFileListBean entries. num is a string, not a number, and fileList
 * is null until assigned.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A contract or material record.
 */
public class MaterialDetailsBean {
    public String id;
    public String title;
    public String fullName;
    public String time;
    public String content;
    public String model;
    public String enterTime;
    public String num;
    /**
     * type has no setter, so it changes only by direct field assignment.
     */
    public int type;
    public List<SafeFileListBean> fileList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getModel() {
        return model;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public List<SafeFileListBean> getFileList() {
        return fileList;
    }
}
