/*
 * Holds one day's time as a string and an int red, with getters only.
 */
package com.gallelia.site.bean;

/**
 * One day of an attendance list.
 */
public class MoneyItemBean {
    public String time;
    public int red;

    public String getTime() {
        return time;
    }

    public int getRed() {
        return red;
    }
}
