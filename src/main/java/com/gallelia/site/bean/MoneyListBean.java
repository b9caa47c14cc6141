/*
 * Holds a month's attendance: normal and abnormal counts, a per-day MoneyItemBean list and an
 * AttendMoneyBean state list. The counts are stored, not derived from the lists, so nothing here
 * keeps them in agreement.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A month of attendance with its counts.
 */
public class MoneyListBean {
    public int normalNum;
    public int abnormalNum;
    public List<MoneyItemBean> attendanceList;
    public List<AttendMoneyBean> attendanceStateList;

    public int getNormalNum() {
        return normalNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public List<MoneyItemBean> getAttendanceList() {
        return attendanceList;
    }

    public List<AttendMoneyBean> getAttendanceStateList() {
        return attendanceStateList;
    }
}
