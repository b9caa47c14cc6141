/*
 * Holds one page of items with currentPage, endPage and count. result is null until assigned, so
 * an unfilled page differs from an empty one.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * One page of a list reply.
 */
public class PageBean<T> {
    public List<T> result;
    public int currentPage;
    public int endPage;
    public int count;

    public List<T> getResult() {
        return result;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getEndPage() {
        return endPage;
    }

    public int getCount() {
        return count;
    }
}
