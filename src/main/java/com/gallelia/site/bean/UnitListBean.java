/*
 * Holds one unit of a project's ledger: an int type, its title, and a contact name and phone as
 * Strings read through getters.
 */
package com.gallelia.site.bean;

/**
 * A unit on a project's ledger.
 */
public class UnitListBean {
    public int type;
    public String title;
    public String fullName;
    public String phone;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }
}
