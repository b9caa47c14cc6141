package com.gallelia.site.bean;

/**
 * A collected project or resource.
 */
public class MyCollectBean {
    public String id;
    public String title;
    public String suffix;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSuffix() {
        return suffix;
    }
}
