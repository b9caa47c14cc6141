/*
 * Summary holder with two int counters, abnormalNum and normalNum, and a resultList of
 * AttendMoneyBean entries. The counts are stored as given; nothing derives them from resultList or
 * checks them against its size.
 */
package com.gallelia.site.bean;

import java.util.List;

public class CompanyAttendMapBean {
    public int abnormalNum;
    public int normalNum;
    public List<AttendMoneyBean> resultList;

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public List<AttendMoneyBean> getResultList() {
        return resultList;
    }

    public void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public void setResultList(List<AttendMoneyBean> resultList) {
        this.resultList = resultList;
    }
}
