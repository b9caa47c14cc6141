/*
 * Holds one list entry of a resource as four public String fields, each read back through its
 * getter; an unset field stays null.
 */
package com.gallelia.site.bean;

/**
 * A resource in the list.
 */
public class ResListBean {
    public String id;
    public String title;
    public String industryName;
    public String suffix;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getSuffix() {
        return suffix;
    }
}
