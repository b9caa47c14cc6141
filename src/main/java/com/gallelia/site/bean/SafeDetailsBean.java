package com.gallelia.site.bean;

/**
 * A supervision record's details.
 */
public class SafeDetailsBean {
    public String id;

    public String getId() {
        return id;
    }
}
