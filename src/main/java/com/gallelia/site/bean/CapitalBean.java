/*
 * One money entry; type comes with the data, while recyType is separate and is set only through
 * the constructor or its setter.
 */
package com.gallelia.site.bean;

/**
 * One money entry of a project's capital list; recyType picks the row layout.
 */
public class CapitalBean {
    public String title;
    public String payTime;
    public int type;
    /**
     * The amount is kept as text, so no arithmetic or rounding happens here.
     */
    public String moneyStr;
    public int recyType;

    /**
     * Leaves recyType at 0.
     */
    public CapitalBean() {
    }

    public CapitalBean(int recyType) {
        this.recyType = recyType;
    }

    public String getTitle() {
        return title;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getType() {
        return type;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public int getRecyType() {
        return recyType;
    }

    public void setRecyType(int recyType) {
        this.recyType = recyType;
    }
}
