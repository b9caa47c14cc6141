/*
 * Holds one message: the objectId, acceptId and companyId it belongs to, its title, content and
 * time, and int plate and read fields.
 */
package com.gallelia.site.bean;

/**
 * A message.
 */
public class MessageListBean {
    public String objectId;
    public String acceptId;
    public String companyId;
    public String title;
    public String content;
    public String time;
    public int plate;
    public int read;

    public String getObjectId() {
        return objectId;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getPlate() {
        return plate;
    }

    public int getRead() {
        return read;
    }

    /**
     * read is the only field with a setter, so a message's read state is changed in place on this
     * object. Every other field stays as first assigned.
     */
    public void setRead(int read) {
        this.read = read;
    }
}
