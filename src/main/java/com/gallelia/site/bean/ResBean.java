/*
 * Holds one published resource: ids, title, url, price as both int and string, time, size,
 * fileStatus, remark and content. Three id-and-name pairs give its type, second-level type and
 * industry. It implements Serializable, and all fields are strings or ints, so default Java
 * serialization handles it.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

/**
 * A resource the user published.
 */
public class ResBean implements Serializable {
    public String id;
    public String fileId;
    public String title;
    public String url;
    /**
     * price and priceStr are separate fields; nothing here derives one from the other or keeps
     * them in agreement.
     */
    public int price;
    public String priceStr;
    public String time;
    public int size;
    public int fileStatus;
    public String remark;
    public String content;
    /**
     * Each type id is paired with a name field. There are no setters, so changing a type means
     * assigning both fields.
     */
    public String resourceTypeId;
    public String typeName;
    public String ejResourceTypeId;
    public String ejTypeName;
    public String industryTypeId;
    public String industryName;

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

    public int getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTime() {
        return time;
    }

    public int getSize() {
        return size;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getResourceTypeId() {
        return resourceTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getEjResourceTypeId() {
        return ejResourceTypeId;
    }

    public String getEjTypeName() {
        return ejTypeName;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getIndustryName() {
        return industryName;
    }
}
