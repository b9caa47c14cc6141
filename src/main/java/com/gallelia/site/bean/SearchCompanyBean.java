/*
 * Holds a found company's id and title as Strings read through getters.
 */
package com.gallelia.site.bean;

/**
 * A company found by search.
 */
public class SearchCompanyBean {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
