/*
 * Describes one calendar cell. type and value are fixed at construction, day is a public field
 * with no setter, and abnormal and select can be flipped afterwards.
 */
package com.gallelia.site.bean;

/**
 * A calendar cell; type picks the row layout.
 */
public class MyCalendarBean {
    public int type;
    public String value;
    public int day;
    public boolean abnormal;
    public boolean select;

    /**
     * day is not set here, so it stays 0 until assigned directly.
     */
    public MyCalendarBean(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getDay() {
        return day;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
