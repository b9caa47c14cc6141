package com.gallelia.site.bean;

/**
 * A resource's details.
 */
public class ResDetailsBean {
    public String id;

    public String getId() {
        return id;
    }
}
