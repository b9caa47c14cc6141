/*
 * Holds one collected item for a list: id, title, suffix, address, nickName and time as strings,
 * and price and size as ints.
 */
package com.gallelia.site.bean;

/**
 * A collected project or resource.
 */
public class MyCollectBean {
    public String id;
    public String title;
    public String suffix;
    public String address;
    public String nickName;
    public String time;
    /**
     * price and size are ints, so they hold whole numbers only.
     */
    public int price;
    public int size;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getAddress() {
        return address;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public int getPrice() {
        return price;
    }

    public int getSize() {
        return size;
    }
}
