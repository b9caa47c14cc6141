/*
 * Holds one row of a project progress list as plain mutable fields. These are ids linking the row
 * to a parent and a project, planned and actual start and end times kept as unparsed strings, two
 * day counts, and progress both as an int and as preformatted text. The type field lets one list
 * mix kinds of row, and the one-argument constructor sets only that field. Every field is public
 * and each accessor just reads or writes it, so nothing is checked or converted here.
 */
package com.gallelia.site.bean;

/**
 * 项目进展列表数据
 */

public class ProgressDataListBean {

    /**
     * actualEndTime :
     * actualStartTime : 2017-09-28 15:54:28
     * id : 28d0393f14d5443d8aa5230444d0c63f
     * nodeDifferDays : 0
     * nodeTotalDays : 0
     * parentId : 600855f
     * planEndTime : 2017-09-30 16:11:09
     * planStartTime : 2017-09-27 16:11:11
     * proId : asdfadf
     * schedule : 50
     * scheduleX : 100%
     * title : 啊扫地
     */

    public String actualEndTime;
    public String actualStartTime;
    public String id;
    /**
     * nodeDifferDays and nodeTotalDays are not computed from the time strings. They keep whatever
     * a caller or parser set, and are 0 by default.
     */
    public int nodeDifferDays;
    public int nodeTotalDays;
    public String parentId;
    public String planEndTime;
    public String planStartTime;
    public String proId;
    /**
     * schedule and scheduleX are stored separately: setting one never updates the other, so a
     * caller changing progress must set both to keep them in step, e.g. 50 with "50%".
     */
    public int schedule;
    public String scheduleX;
    public String title;
    public int type;//0标题，1数据

    /**
     * Leaves every field at its default, so type starts at 0 and every string is null.
     */
    public ProgressDataListBean() {
    }

    /**
     * Sets only the row kind; e.g. new ProgressDataListBean(0) gives a row whose title and times
     * are null and whose counts are 0.
     */
    public ProgressDataListBean(int type) {
        this.type = type;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getId() {
        return id;
    }

    public int getNodeDifferDays() {
        return nodeDifferDays;
    }

    public int getNodeTotalDays() {
        return nodeTotalDays;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getProId() {
        return proId;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getScheduleX() {
        return scheduleX;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeDifferDays(int nodeDifferDays) {
        this.nodeDifferDays = nodeDifferDays;
    }

    public void setNodeTotalDays(int nodeTotalDays) {
        this.nodeTotalDays = nodeTotalDays;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setScheduleX(String scheduleX) {
        this.scheduleX = scheduleX;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
