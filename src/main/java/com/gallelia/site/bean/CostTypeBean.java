/*
 * Holds one cost entry plus a select flag. select is the only field with a setter, starts false,
 * and is the only value callers change after the object is filled.
 */
package com.gallelia.site.bean;

/**
 * An expense or application of one cost type.
 */
public class CostTypeBean {
    public String id;
    public String title;
    public String fullName;
    public String moneyStr;
    public String time;
    /**
     * exStatus is a plain int, 0 when absent.
     */
    public int exStatus;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getTime() {
        return time;
    }

    public int getExStatus() {
        return exStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
