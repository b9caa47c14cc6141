/*
 * Plain data holder for one bonus withdrawal record: amounts, fee and credited amount, account and
 * holder name, times, a remark, an int type and withdrawStatus, plus a recyType tag. No field is
 * computed from another; every value is stored and returned as given.
 */
package com.gallelia.site.bean;

public class BonusWithdrawBean {

    /**
     * time and withdrawTime are plain strings; this class never parses or formats them.
     */
    public String time;//time
    public int type;
    /**
     * money, serviceCharge and realityMoney are held as text, so any sum or comparison has to
     * parse them first.
     */
    public String money;
    public String remark;
    public String serviceCharge;
    public String realityMoney;
    public String withdrawTime;
    public String account;
    public String fullName;
    public int withdrawStatus;
    public int recyType;

    /**
     * Leaves recyType at 0 and every other field null or 0; the int constructor differs only by
     * setting recyType.
     */
    public BonusWithdrawBean() {
    }

    public BonusWithdrawBean(int recyType) {
        this.recyType = recyType;
    }

    public String getAccount() {
        return account;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMoney() {
        return money;
    }

    public String getRealityMoney() {
        return realityMoney;
    }

    public int getRecyType() {
        return recyType;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public void setRecyType(int recyType) {
        this.recyType = recyType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
