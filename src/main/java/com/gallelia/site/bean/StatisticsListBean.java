/*
 * Holds one person's id, full name and cost total, with the total kept as a String exactly as
 * received.
 */
package com.gallelia.site.bean;

/**
 * One person's cost total.
 */
public class StatisticsListBean {
    public String id;
    public String fullName;
    public String moneyStr;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMoneyStr() {
        return moneyStr;
    }
}
