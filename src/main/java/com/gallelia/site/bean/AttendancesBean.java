/*
 * Mutable record of attendance data. It holds the person, the month, time and time slot, start and
 * end times with their addresses, and the rule's start and end times. It also holds ints for
 * anomalous, early, late and lack, plus an edit count. Values are stored as given, with a getter
 * and setter for each field, and every int reads 0 until set.
 */
package com.gallelia.site.bean;

public class AttendancesBean {

    /**
     * Int marks with no range check; one record can carry several of them at once.
     */
    public int anomalous;
    public int early;
    public String fullName;
    public String img;
    public int late;
    public int lack;
    public String month;
    /**
     * All times are text. Comparing startTime with ruleStartTime, or endTime with ruleEndTime,
     * needs parsing first, because the bean parses nothing.
     */
    public String time;
    public String timeSlot;
    public int type;
    /**
     * updateNum is an int with no limit checked here.
     */
    public int updateNum;
    public String userId;
    /**
     * address with addressTime, and endAddress with endTime, pair a place with a time; the bean
     * does not require both halves of a pair to be set.
     */
    public String address;
    public String addressTime;
    public String comment;//备注
    public String companyId;
    public String endAddress;
    public String endTime;
    public String id;
    public String ruleEndTime;
    public String ruleStartTime;
    public String sectionId;
    public String startTime;

    /**
     * Getters return stored values unchanged, including null.
     */
    public String getAddress() {
        return address;
    }

    public String getAddressTime() {
        return addressTime;
    }

    public int getAnomalous() {
        return anomalous;
    }

    public String getComment() {
        return comment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getEarly() {
        return early;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndTime() {
        return endTime;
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

    public String getMonth() {
        return month;
    }

    public String getRuleEndTime() {
        return ruleEndTime;
    }

    public String getRuleStartTime() {
        return ruleStartTime;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public int getType() {
        return type;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters overwrite without validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressTime(String addressTime) {
        this.addressTime = addressTime;
    }

    public void setAnomalous(int anomalous) {
        this.anomalous = anomalous;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEarly(int early) {
        this.early = early;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRuleEndTime(String ruleEndTime) {
        this.ruleEndTime = ruleEndTime;
    }

    public void setRuleStartTime(String ruleStartTime) {
        this.ruleStartTime = ruleStartTime;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
