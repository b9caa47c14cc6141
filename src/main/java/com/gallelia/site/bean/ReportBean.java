/*
 * Holds one report line: a type id, title, time and project id, plus a proportion and an amount
 * stored as floats. getMoneyStr turns the amount into fixed two-decimal text.
 */
package com.gallelia.site.bean;

import java.text.DecimalFormat;

public class ReportBean {

    public String typeId;
    public String title;
    public String time;
    public String proId;
    public float proportion;
    public float money;

    public float getMoney() {
        return money;
    }

    /**
     * Prints exactly two decimals and at least one integer digit with no grouping, e.g. 5 gives
     * "5.00", 1234.5 gives "1234.50" and 0 gives "0.00". The float is widened to double first, so
     * 0.1f formats from 0.100000001 and still shows "0.10".
     */
    public String getMoneyStr() {
        return new DecimalFormat("######0.00").format(money);
    }

    public String getProId() {
        return proId;
    }

    public float getProportion() {
        return proportion;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
