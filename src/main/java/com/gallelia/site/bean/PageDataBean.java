/*
 * Carries the same paging fields as PageBean, but result is a single T and there is no count.
 * result is null until assigned.
 */
package com.gallelia.site.bean;

/**
 * One page of a list reply whose result is a single object.
 */
public class PageDataBean<T> {
    public T result;
    public int currentPage;
    public int endPage;

    public T getResult() {
        return result;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getEndPage() {
        return endPage;
    }
}
