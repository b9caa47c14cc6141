/*
 * Holds one message in a report's thread: its id, the report it belongs to, content, time and a
 * type code. It also holds the sending side (sendId, sName, sImg) and the accepting side
 * (acceptId, aName, aImg). Besides the single acceptId it keeps an acceptList of strings, and
 * nothing ties the two together. Every accessor simply reads or writes one public field.
 */
package com.gallelia.site.bean;

import java.util.List;

public class ReportNewsListBean {

    public String acceptId;
    public String content;
    public String id;
    public String reportId;
    /**
     * Accessors for the prefixed fields keep the letter after get or set lowercase, as in getsImg,
     * getsName, getaImg and getaName, so callers must use that exact spelling.
     */
    public String sImg;
    public String sName;
    public String sendId;
    public String time;
    /**
     * type is an int defaulting to 0; its meaning is not checked here.
     */
    public int type;
    public String aImg;
    public String aName;
    /**
     * acceptList starts null and is stored and returned by reference, so edits through the getter
     * change this message.
     */
    public List<String> acceptList;

    public String getAcceptId() {
        return acceptId;
    }

    public List<String> getAcceptList() {
        return acceptList;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReportId() {
        return reportId;
    }

    public String getSendId() {
        return sendId;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getaImg() {
        return aImg;
    }

    public String getaName() {
        return aName;
    }

    public String getsImg() {
        return sImg;
    }

    public String getsName() {
        return sName;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public void setAcceptList(List<String> acceptList) {
        this.acceptList = acceptList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setaImg(String aImg) {
        this.aImg = aImg;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public void setsImg(String sImg) {
        this.sImg = sImg;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
