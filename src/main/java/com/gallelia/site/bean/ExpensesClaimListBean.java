/*
 * Holds one expense claim line: project, cost type, amount as text, time, content, and the cost
 * entries it covers.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * One expense claim line with the applications it covers.
 */
public class ExpensesClaimListBean {
    public String proId;
    public String proName;
    public String typeId;
    public String title;
    public String moneyStr;
    public String time;
    public String content;
    /**
     * Stays null when the data carries no list, and getApplyList returns this same list object, so
     * changes through it affect this bean.
     */
    public List<CostTypeBean> applyList;

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getTypeId() {
        return typeId;
    }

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

    public List<CostTypeBean> getApplyList() {
        return applyList;
    }
}
