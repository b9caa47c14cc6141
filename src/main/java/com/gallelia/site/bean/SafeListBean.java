/*
 * Holds one list row as public fields with getters: id, title, time and fullName as Strings, and
 * type as an int that reads 0 when unset.
 */
package com.gallelia.site.bean;

/**
 * A supervision record or project material in the list.
 */
public class SafeListBean {
    public String id;
    public String title;
    public String time;
    public String fullName;
    public int type;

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

    public int getType() {
        return type;
    }
}
