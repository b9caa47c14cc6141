/*
 * Holds one wallet record's title and time, an amount kept both as int money and as string
 * moneyStr, a showLine flag and recyType for the row layout.
 */
package com.gallelia.site.bean;

/**
 * A wallet record; recyType picks the row layout.
 */
public class PayRecordBean {
    public String title;
    public String time;
    /**
     * money and moneyStr are separate fields; nothing here derives one from the other.
     */
    public int money;
    public String moneyStr;
    public boolean showLine;
    public int recyType;

    public PayRecordBean() {
    }

    /**
     * recyType can be set here or later through setRecyType. The no-argument constructor leaves it
     * at 0.
     */
    public PayRecordBean(int recyType) {
        this.recyType = recyType;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public int getRecyType() {
        return recyType;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setRecyType(int recyType) {
        this.recyType = recyType;
    }
}
