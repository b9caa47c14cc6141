/*
 * Carries four int counts for the home page, each zero until assigned. There are getters only, so
 * the values arrive by direct field assignment.
 */
package com.gallelia.site.bean;

/**
 * The message counts shown on the home page.
 */
public class HomeMsgCountBean {
    public int approvalNum;
    public int needNum;
    public int ccNum;
    public int readNum;

    public int getApprovalNum() {
        return approvalNum;
    }

    public int getNeedNum() {
        return needNum;
    }

    public int getCcNum() {
        return ccNum;
    }

    public int getReadNum() {
        return readNum;
    }
}
