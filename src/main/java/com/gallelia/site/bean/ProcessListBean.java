/*
 * Holds one progress step: time, img, fullName, title, content, and its files as FilesBean
 * entries, plus head and food flags.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A step of a task's progress.
 */
public class ProcessListBean {
    public String time;
    public String img;
    public String fullName;
    public String title;
    public String content;
    public boolean head;
    public boolean food;
    public List<FilesBean> recordFileList;

    public String getTime() {
        return time;
    }

    public String getImg() {
        return img;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isHead() {
        return head;
    }

    public boolean isFood() {
        return food;
    }

    public List<FilesBean> getRecordFileList() {
        return recordFileList;
    }

    /**
     * head and food default to false and change only through these setters or direct assignment.
     * Nothing here ties them to a step's place in a list.
     */
    public void setHead(boolean head) {
        this.head = head;
    }

    public void setFood(boolean food) {
        this.food = food;
    }
}
