/*
 * Describes one module a role may use, in public fields with getters. Besides the empty
 * constructor, a second one fills only type, m_Name and resId, leaving isEdit at 0 and model and
 * icon null.
 */
package com.gallelia.site.bean;

/**
 * A module the user's role may use.
 */
public class RoleAuthor {
    public int type;
    public int isEdit;
    public String model;
    public int resId;
    public String icon;
    public String m_Name;

    public RoleAuthor() {
    }

    public RoleAuthor(int type, String m_Name, int resId) {
        this.type = type;
        this.m_Name = m_Name;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public String getModel() {
        return model;
    }

    public int getResId() {
        return resId;
    }

    public String getIcon() {
        return icon;
    }

    public String getM_Name() {
        return m_Name;
    }
}
