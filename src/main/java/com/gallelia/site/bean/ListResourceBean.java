/*
 * Describes one resource entry, with rtype choosing its row layout. The three constructors build a
 * row with no fields set, with rtype only, or with rtype, id and industryName.
 */
package com.gallelia.site.bean;

/**
 * A resource in the home list; rtype picks the row layout.
 */
public class ListResourceBean {
    public String id;
    public String title;
    public String industryName;
    public String url;
    public int rtype;

    public ListResourceBean() {
    }

    public ListResourceBean(int rtype) {
        this.rtype = rtype;
    }

    /**
     * title and url stay null in rows built here.
     */
    public ListResourceBean(int rtype, String id, String industryName) {
        this.rtype = rtype;
        this.id = id;
        this.industryName = industryName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getUrl() {
        return url;
    }

    public int getRtype() {
        return rtype;
    }

    /**
     * rtype can change after construction, so the same entry can be drawn with another layout.
     */
    public void setRtype(int rtype) {
        this.rtype = rtype;
    }
}
