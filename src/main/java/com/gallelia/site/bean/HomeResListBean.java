/*
 * Pairs one resource type, held as a KeyListBean, with the ListResourceBean entries under it. Both
 * stay null until assigned.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * One resource type with its resources.
 */
public class HomeResListBean {
    public KeyListBean resourcesType;
    public List<ListResourceBean> listResource;

    public KeyListBean getResourcesType() {
        return resourcesType;
    }

    public List<ListResourceBean> getListResource() {
        return listResource;
    }
}
