/*
 * Holds one person on a task: a user id, full name, an image url and an int type, all read through
 * getters.
 */
package com.gallelia.site.bean;

/**
 * A person on a task.
 */
public class TaskUsersBean {
    public String userId;
    public String fullName;
    public String url;
    public int type;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
