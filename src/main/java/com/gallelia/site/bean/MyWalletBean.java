package com.gallelia.site.bean;

/**
 * The user's wallet.
 */
public class MyWalletBean {
    public String realMoney;

    public String getRealMoney() {
        return realMoney;
    }
}
