/*
 * Holds one titled group identified by ruleId with its AttendMoneyBean entries in newList. Fields
 * are public and also reachable through plain getters and setters, with no copying or validation.
 */
package com.gallelia.site.bean;

import java.util.List;

public class CompanyAttendListBean {

    public String ruleId;
    public String title;
    public List<AttendMoneyBean> newList;

    public List<AttendMoneyBean> getNewList() {
        return newList;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getTitle() {
        return title;
    }

    public void setNewList(List<AttendMoneyBean> newList) {
        this.newList = newList;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
