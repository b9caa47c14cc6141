package com.gallelia.site.bean;

/**
 * A contract or material record.
 */
public class MaterialDetailsBean {
    public String id;
    public String title;
    public String fullName;
    public String time;
    public String content;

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
}
