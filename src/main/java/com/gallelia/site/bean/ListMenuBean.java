/*
 * Describes one menu entry by id and m_Name. secition and level place it in a tree, and edit state
 * is kept in isEdit and showEdit.
 */
package com.gallelia.site.bean;

/**
 * A menu entry of a role; secition and level place it in the tree.
 */
public class ListMenuBean {
    public String id;
    public String m_Name;
    public int secition;
    public int level;
    /**
     * isEdit is an int kept beside the boolean showEdit. Both have setters, and nothing here keeps
     * them in step.
     */
    public int isEdit;
    public boolean showEdit;

    public ListMenuBean() {
    }

    /**
     * Sets only secition; id and m_Name stay null and level stays 0.
     */
    public ListMenuBean(int secition) {
        this.secition = secition;
    }

    public String getId() {
        return id;
    }

    public String getM_Name() {
        return m_Name;
    }

    public int getSecition() {
        return secition;
    }

    public int getLevel() {
        return level;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
