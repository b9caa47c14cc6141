/*
 * Holds one member's phone, fullName, RoleBean role and ListMenuBean menu entries. All are null
 * until assigned and have getters only.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A company member's details.
 */
public class ParsonDetailsBean {
    public String phone;
    public String fullName;
    public RoleBean role;
    public List<ListMenuBean> listMenu;

    public String getPhone() {
        return phone;
    }

    public String getFullName() {
        return fullName;
    }

    public RoleBean getRole() {
        return role;
    }

    public List<ListMenuBean> getListMenu() {
        return listMenu;
    }
}
