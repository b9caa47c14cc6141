/*
 * Holds a report's total as a String and its parts as a list of ReportBean; the total is not
 * summed from the list here.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A cost report: the total and its parts.
 */
public class StatisticalReportBean {
    public String moneyStr;
    public List<ReportBean> list;

    public String getMoneyStr() {
        return moneyStr;
    }

    public List<ReportBean> getList() {
        return list;
    }
}
