/*
 * List entry with a recyType and a title, plus an optional id, a company id and a week string.
 * Both constructors require recyType and title, so every instance carries them from the start.
 */
package com.gallelia.site.bean;

public class AttendanceListBean {
    public String companyId;
    public String id;
    public int recyType;
    public String title;
    public String week;

    /**
     * id, companyId and week stay null with this constructor.
     */
    public AttendanceListBean(int recyType, String title) {
        this.recyType = recyType;
        this.title = title;
    }

    /**
     * Also sets the id; companyId and week stay null until set.
     */
    public AttendanceListBean(int recyType, String id, String title) {
        this.recyType = recyType;
        this.id = id;
        this.title = title;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getId() {
        return id;
    }

    public int getRecyType() {
        return recyType;
    }

    public String getTitle() {
        return title;
    }

    public String getWeek() {
        return week;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecyType(int recyType) {
        this.recyType = recyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
