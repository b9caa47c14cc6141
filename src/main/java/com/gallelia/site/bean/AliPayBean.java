/*
 * Plain holder for three strings: a payment result text, an id and a response state. Each has a
 * getter and a setter, and nothing checks what is stored.
 */
package com.gallelia.site.bean;

public class AliPayBean {
    public String aliPayResult;
    public String id;
    public String responseState;

    public String getAliPayResult() {
        return aliPayResult;
    }

    public String getId() {
        return id;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setAliPayResult(String aliPayResult) {
        this.aliPayResult = aliPayResult;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }
}
