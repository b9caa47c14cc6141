/*
 * Mutable record of one entry: content text, two timestamps as strings, two people and several int
 * codes. Each person is a deliver side or a lower side, with a name, an image and a user id. The
 * class only stores and returns values; no setter validates or converts, and every int field reads
 * 0 until it is set.
 */
package com.gallelia.site.bean;

public class ApplePeopleBean {
    public String content;
    /**
     * createTime and time are kept as text and are never parsed here.
     */
    public String createTime;
    /**
     * Deliver side: image, name and user id, read together as one person.
     */
    public String deliverImg;
    public String deliverName;
    public String deliverUserId;
    /**
     * exStatus, isDeliver, plate, sort and status are int codes whose allowed values are not
     * defined here; an unset code reads 0.
     */
    public int exStatus;
    public String fullName;
    public String id;
    public String img;
    public int isDeliver;
    /**
     * Lower side: image, name and user id for the second person, mirroring the deliver fields.
     */
    public String lowerImg;
    public String lowerName;
    public String lowerUserId;
    public String objectId;
    public int plate;
    public int sort;
    public int status;
    public String time;
    public String userId;

    /**
     * Getters return stored values as they are; a String field that was never set returns null.
     */
    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverImg() {
        return deliverImg;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public String getDeliverUserId() {
        return deliverUserId;
    }

    public int getExStatus() {
        return exStatus;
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

    public int getIsDeliver() {
        return isDeliver;
    }

    public String getLowerImg() {
        return lowerImg;
    }

    public String getLowerName() {
        return lowerName;
    }

    public String getLowerUserId() {
        return lowerUserId;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getPlate() {
        return plate;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }
    /**
     * Setters overwrite the field with no check, so null and empty strings are stored unchanged.
     */
    public void setContent(String content) {
        this.content = content;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setDeliverImg(String deliverImg) {
        this.deliverImg = deliverImg;
    }
    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }
    public void setDeliverUserId(String deliverUserId) {
        this.deliverUserId = deliverUserId;
    }
    public void setExStatus(int exStatus) {
        this.exStatus = exStatus;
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
    public void setIsDeliver(int isDeliver) {
        this.isDeliver = isDeliver;
    }
    public void setLowerImg(String lowerImg) {
        this.lowerImg = lowerImg;
    }
    public void setLowerName(String lowerName) {
        this.lowerName = lowerName;
    }
    public void setLowerUserId(String lowerUserId) {
        this.lowerUserId = lowerUserId;
    }
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
    public void setPlate(int plate) {
        this.plate = plate;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
