/*
 * Summarizes one journal for a list: id, fullName, time, title and content as strings, and num and
 * isRelease as ints. All fields have getters only.
 */
package com.gallelia.site.bean;

/**
 * A project journal in the list.
 */
public class JournalListBean {
    public String id;
    public String fullName;
    public String time;
    public String title;
    public String content;
    public int num;
    /**
     * isRelease is an int, not a boolean, so callers compare it against a number rather than
     * testing it directly.
     */
    public int isRelease;

    public String getId() {
        return id;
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

    public int getNum() {
        return num;
    }

    public int getIsRelease() {
        return isRelease;
    }
}
