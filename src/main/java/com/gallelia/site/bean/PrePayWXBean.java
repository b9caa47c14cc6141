/*
 * Holds the seven string fields of one WeChat pay order, all read through getters and none set in
 * this class.
 */
package com.gallelia.site.bean;

/**
 * A WeChat pay order to hand to the WeChat SDK.
 */
public class PrePayWXBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    /**
     * timestamp is a string like every other field. The class does no conversion, checking or
     * formatting, so values are held exactly as assigned.
     */
    public String timestamp;
    public String packages;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }
}
