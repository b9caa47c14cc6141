/*
 * Carries one resource's details as public fields with a getter for each. There are no setters and
 * no constructors beyond the default, so code elsewhere fills the fields and other code reads them
 * back through the getters. No value is checked or derived here: an unset String stays null and an
 * unset number stays 0.
 */
package com.gallelia.site.bean;

/**
 * A resource's details.
 */
public class ResDetailsBean {
    public String id;
    public String fileId;
    public String title;
    public String url;
    /**
     * size is a float and is returned as stored; the class fixes no unit for it.
     */
    public float size;
    public int price;
    public String typeName;
    public String industryName;
    public String content;
    public String userId;
    /**
     * isCollect and isBuy are ints, not booleans, so a reader compares them against the values the
     * filling code uses; when unset they read 0.
     */
    public int isCollect;
    public int isBuy;
    public int zanNum;
    public int caiNum;
    public int newsNum;
    public String commentId;

    public String getId() {
        return id;
    }

    public String getFileId() {
        return fileId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public float getSize() {
        return size;
    }

    public int getPrice() {
        return price;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getZanNum() {
        return zanNum;
    }

    public int getCaiNum() {
        return caiNum;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public String getCommentId() {
        return commentId;
    }
}
