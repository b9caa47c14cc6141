/*
 * Holds one task row in public fields with getters. workload is an int and workloadUnit a separate
 * String, so a display must join the two, for example 12 with its unit. schedule, type and state
 * are ints that read 0 when unset, and the start and end times stay Strings with no date parsing
 * here.
 */
package com.gallelia.site.bean;

/**
 * A task in the list.
 */
public class TaskListBean {
    public String id;
    public String title;
    public String content;
    public String proName;
    public String fullName;
    public String startTime;
    public String endTime;
    public String workloadUnit;
    public int type;
    public int schedule;
    public int workload;
    public int state;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getProName() {
        return proName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWorkloadUnit() {
        return workloadUnit;
    }

    public int getType() {
        return type;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getWorkload() {
        return workload;
    }

    public int getState() {
        return state;
    }
}
