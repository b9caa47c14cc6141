/*
 * Holds a role's id, name, dataRange and its list of ListMenuBean entries. getListMenu returns the
 * stored list itself, so changes made through it show in the bean.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A role with its menu.
 */
public class RoleBean {
    public String id;
    public String name;
    public int dataRange;
    public List<ListMenuBean> listMenu;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDataRange() {
        return dataRange;
    }

    public List<ListMenuBean> getListMenu() {
        return listMenu;
    }
}
