/*
 * Describes one entry in a recharge list: a heading, an amount choice, or a payment method with
 * its name, icon and selected flag. The type field picks which of these it is. An entry can keep a
 * reference to an EditText, so a custom amount typed by the user is read straight from the widget
 * when needed.
 */
package com.gallelia.site.bean;

import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * 充值实体类
 */

public class RechargeBean {

    public int type;//0：title 1：充值选择布局 2：充值方式
    public double money;
    public String payName;
    public int payType;//1：支付宝 2：微信
    public int icon;
    public boolean isClick;
    /**
     * Keeps the widget itself rather than its text, so getEditString reflects whatever the field
     * shows at the moment it is called.
     */
    public EditText editText;

    /**
     * Returns -1 when no EditText is attached or its trimmed text is empty; otherwise it parses
     * the text, e.g. " 50 " gives 50.0. Non-numeric text such as "5a" makes Double.valueOf throw
     * NumberFormatException.
     */
    public double getEditString() {
        if (editText == null) return -1;
        String str = editText.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return -1;
        } else {
            return Double.valueOf(str);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public int getIcon() {
        return icon;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        // Formats with no decimal places using DecimalFormat's default half-even rounding, so 10.5
        // gives "10", 11.5 gives "12" and 100.0 gives "100".
        return new DecimalFormat("######0").format(money);
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public int getType() {
        return type;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Sets only type; money stays 0.0, payName null and isClick false.
     */
    public RechargeBean(int type) {
        this.type = type;
    }

    public RechargeBean(int type, double money) {
        this.type = type;
        this.money = money;
    }

    /**
     * Builds a payment-method entry; money stays 0.0 since this form does not take an amount.
     */
    public RechargeBean(int type, int payType, String payName, int icon, boolean isClick) {
        this.type = type;
        this.payType = payType;
        this.payName = payName;
        this.icon = icon;
        this.isClick = isClick;
    }
}
