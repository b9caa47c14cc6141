/*
 * Holds one cost entry's title, amount, time and content, all as Strings read through getters with
 * no parsing or formatting.
 */
package com.gallelia.site.bean;

/**
 * One cost of a person.
 */
public class StatisticsUserBean {
    public String title;
    public String moneyStr;
    public String time;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
