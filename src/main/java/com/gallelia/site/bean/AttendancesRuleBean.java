/*
 * Holds one attendance rule: title, pId, week and time strings, the person list as a single
 * string, an address, longitude and latitude, and an int range. All values are read through
 * getters only, so the object does not change once filled.
 */
package com.gallelia.site.bean;

/**
 * The rule of an attendance group: days, hours, place and range.
 */
public class AttendancesRuleBean {
    public String title;
    public String pId;
    public String week;
    public String startTime;
    public String endTime;
    public String personList;
    public String address;
    public double lon;
    public double lat;
    public int range;

    public String getTitle() {
        return title;
    }

    /**
     * The getter keeps the lower-case p of the pId field.
     */
    public String getpId() {
        return pId;
    }

    public String getWeek() {
        return week;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPersonList() {
        return personList;
    }

    public String getAddress() {
        return address;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public int getRange() {
        return range;
    }
}
