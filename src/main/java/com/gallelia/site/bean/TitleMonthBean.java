/*
 * Holds a month number and whether it is the selected month, for a row of month titles.
 */
package com.gallelia.site.bean;

public class TitleMonthBean {
    public TitleMonthBean(int month) {
        this.month = month;
    }

    public TitleMonthBean(int month, int curMonth) {
        this.month = month;
        // isSelect is true only when month equals curMonth; the one-argument constructor leaves it
        // false.
        this.isSelect = month ==  curMonth? true : false;
    }

    public int month;

    public boolean isSelect;

    public int getMonth() {
        return month;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
