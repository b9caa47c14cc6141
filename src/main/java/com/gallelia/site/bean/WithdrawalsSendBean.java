/*
 * Bundles a withdrawal's mode and its number, name and money values, each held as a string. It
 * implements Serializable, so instances can be written with Java serialization.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

public class WithdrawalsSendBean implements Serializable {
    public int mode;
    public String numberStr;
    public String moneyStr;
    public String nameStr;

    /**
     * The constructor takes nameStr before moneyStr, which differs from the field order. Callers
     * passing positional strings must follow this parameter order.
     */
    public WithdrawalsSendBean(int mode, String numberStr, String nameStr, String moneyStr) {
        this.mode = mode;
        this.numberStr = numberStr;
        this.nameStr = nameStr;
        this.moneyStr = moneyStr;
    }

    public int getMode() {
        return mode;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }
}
