/*
 * Mutable record of one person's attendance detail. It holds identity fields, the ids of the rule,
 * section and leave it links to, and ints for early, late, missing and anomalous marks. It only
 * stores values, with a plain getter and setter for each field, so any int left unset reads 0.
 */
package com.gallelia.site.bean;

public class AttendDetailsBean {
    /**
     * early and late sit beside earlyTime and lateTime. The bean keeps no relation between these
     * ints and checks no range.
     */
    public int anomalous;
    public String companyId;
    public int early;
    public int earlyTime;
    public String fullName;
    public String id;
    public String img;
    public int lack;
    public int late;
    public int lateTime;
    /**
     * Ids of related records, held as strings; each is null until set.
     */
    public String leaveId;
    public String name;
    public String ruleId;
    public String sectionId;
    /**
     * show is a string, not a flag; title and time are plain text as well.
     */
    public String show;
    public String time;
    public String title;
    /**
     * type is an int code that is not checked.
     */
    public int type;
    public String userId;

    public int getAnomalous() {
        return anomalous;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getEarly() {
        return early;
    }

    public int getEarlyTime() {
        return earlyTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLack() {
        return lack;
    }

    public int getLate() {
        return late;
    }

    public int getLateTime() {
        return lateTime;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getName() {
        return name;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getShow() {
        return show;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store what they are given, with no validation or conversion.
     */
    public void setAnomalous(int anomalous) {
        this.anomalous = anomalous;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEarly(int early) {
        this.early = early;
    }

    public void setEarlyTime(int earlyTime) {
        this.earlyTime = earlyTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLack(int lack) {
        this.lack = lack;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public void setLateTime(int lateTime) {
        this.lateTime = lateTime;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
