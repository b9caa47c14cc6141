/*
 * Holds a project's progress summary together with its rows. The summary is the whole-project
 * start and end as display text, total and differing day counts, and an overall schedule figure.
 * The rows are a list of ProgressDataListBean. Fields are public and the accessors only read or
 * write them.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * 项目进展实体类
 */

public class ProgressManageBean {

    /**
     * dataList : [ProgressDataListBean]
     * differDays : 2
     * proEndTime : 2017年10月31日
     * proStartTime : 2017年9月22日
     * totalDays : 35
     * totalSchedule : 7
     */

    public int differDays;
    /**
     * Both project dates are plain text, not parsed dates, so any comparison or day arithmetic
     * must parse them first.
     */
    public String proEndTime;
    public String proStartTime;
    public int totalDays;
    public int totalSchedule;
    /**
     * dataList is null until set, and getDataList hands back this same list, so changes to the
     * returned list change this bean's rows.
     */
    public List<ProgressDataListBean> dataList;

    public List<ProgressDataListBean> getDataList() {
        return dataList;
    }

    public int getDifferDays() {
        return differDays;
    }

    public String getProEndTime() {
        return proEndTime;
    }

    public String getProStartTime() {
        return proStartTime;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTotalSchedule() {
        return totalSchedule;
    }

    public void setDataList(List<ProgressDataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setDifferDays(int differDays) {
        this.differDays = differDays;
    }

    public void setProEndTime(String proEndTime) {
        this.proEndTime = proEndTime;
    }

    public void setProStartTime(String proStartTime) {
        this.proStartTime = proStartTime;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalSchedule(int totalSchedule) {
        this.totalSchedule = totalSchedule;
    }
}
