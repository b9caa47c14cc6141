/*
 * Holds one section's id and title; both fields are public and have no setters.
 */
package com.gallelia.site.bean;

/**
 * A company section.
 */
public class GroupListBean {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
