/*
 * Wraps a company's roles as a list of RoleBean, null until assigned.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * The roles of a company.
 */
public class PostBean {
    public List<RoleBean> listRole;

    public List<RoleBean> getListRole() {
        return listRole;
    }
}
