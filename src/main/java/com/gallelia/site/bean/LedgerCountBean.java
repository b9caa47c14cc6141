/*
 * Holds three ledger totals, sumNum, beingNum and endNum, as strings rather than ints, so adding
 * them needs parsing first.
 */
package com.gallelia.site.bean;

/**
 * The ledger totals.
 */
public class LedgerCountBean {
    public String sumNum;
    public String beingNum;
    public String endNum;

    public String getSumNum() {
        return sumNum;
    }

    public String getBeingNum() {
        return beingNum;
    }

    public String getEndNum() {
        return endNum;
    }
}
