/*
 * Holds one schedule node's details: schedule and the day counts as ints, and the planned and
 * actual start and end times as Strings. Nothing here derives one value from another. differDays,
 * for instance, is stored as given and not computed from totalDays or actualDay, so the numbers
 * agree only if the filling code makes them agree.
 */
package com.gallelia.site.bean;

/**
 * A schedule node's details.
 */
public class ScheduleDetailsBean {
    public int schedule;
    public int totalDays;
    public int differDays;
    public int actualDay;
    public String planStartTime;
    public String planEndTime;
    public String actualStartTime;
    public String actualEndTime;
    public String content;

    public int getSchedule() {
        return schedule;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getDifferDays() {
        return differDays;
    }

    public int getActualDay() {
        return actualDay;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public String getContent() {
        return content;
    }
}
