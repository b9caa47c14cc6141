/*
 * Summarizes one leave application for a list: id, name, fullName, time and an int exStatus. All
 * fields are public with getters only.
 */
package com.gallelia.site.bean;

/**
 * A leave application in the list.
 */
public class LeaveListBean {
    public String id;
    public String name;
    public String fullName;
    public String time;
    public int exStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTime() {
        return time;
    }

    public int getExStatus() {
        return exStatus;
    }
}
