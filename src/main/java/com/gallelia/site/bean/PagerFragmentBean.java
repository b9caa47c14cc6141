/*
 * Pairs a pager title with the BaseRefreshFragment shown for it, plus an optional int type.
 */
package com.gallelia.site.bean;

import app.ui.refresh.BaseRefreshFragment;

/**
 * A page of a pager: its title and fragment.
 */
public class PagerFragmentBean {
    public int type;
    public String title;
    /**
     * Holds the fragment instance itself, so it stays reachable for as long as this bean does.
     */
    public BaseRefreshFragment fragment;

    /**
     * Leaves type at 0, the same value the other constructor gives when passed 0.
     */
    public PagerFragmentBean(String title, BaseRefreshFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public PagerFragmentBean(int type, String title, BaseRefreshFragment fragment) {
        this.type = type;
        this.title = title;
        this.fragment = fragment;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public BaseRefreshFragment getFragment() {
        return fragment;
    }
}
