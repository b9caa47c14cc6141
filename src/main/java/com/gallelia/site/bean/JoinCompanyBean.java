/*
 * Holds two int counts, applyNum and joinNum, each zero until assigned directly.
 */
package com.gallelia.site.bean;

/**
 * How many companies the user applied to and joined.
 */
public class JoinCompanyBean {
    public int applyNum;
    public int joinNum;

    public int getApplyNum() {
        return applyNum;
    }

    public int getJoinNum() {
        return joinNum;
    }
}
