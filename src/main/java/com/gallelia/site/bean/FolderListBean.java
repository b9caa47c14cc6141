/*
 * Describes one folder with an id, title, int type and a check flag that can be toggled after
 * creation.
 */
package com.gallelia.site.bean;

/**
 * A folder of the cloud disk.
 */
public class FolderListBean {
    public String id;
    public String title;
    public int type;
    public boolean check;

    public FolderListBean() {
    }

    /**
     * Sets only type, so id and title stay null and check stays false.
     */
    public FolderListBean(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
