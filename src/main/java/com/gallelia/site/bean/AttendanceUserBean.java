/*
 * Holds one person on an attendance list: name, id, an int existence flag and an int selectType.
 * selectType is the only field with a setter, so it is the only value callers change after the
 * object is filled.
 */
package com.gallelia.site.bean;

/**
 * A person on an attendance rule's list.
 */
public class AttendanceUserBean {
    public String fullName;
    public int selectType;
    public int existence;
    public String id;

    public String getFullName() {
        return fullName;
    }

    public int getSelectType() {
        return selectType;
    }

    public int getExistence() {
        return existence;
    }

    public String getId() {
        return id;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
