/*
 * Holds three wallet amounts, realMoney, appMoney and money, as strings, so they must be parsed
 * before any arithmetic.
 */
package com.gallelia.site.bean;

/**
 * The user's wallet.
 */
public class MyWalletBean {
    public String realMoney;
    public String appMoney;
    public String money;

    public String getRealMoney() {
        return realMoney;
    }

    public String getAppMoney() {
        return appMoney;
    }

    public String getMoney() {
        return money;
    }
}
