/*
 * Holds money totals as doubles together with a proId, an int type and a resultList of
 * CapitalBean. It renders three of the totals (income, paid and surplus) as fixed two-decimal
 * text; advanceMoney and proMoney have no text form.
 */
package com.gallelia.site.bean;

import java.text.DecimalFormat;
import java.util.List;

public class CostListBean {
    public double advanceMoney;
    public double surplusMoney;
    public double incomeMoney;
    public double paidMoney;
    public double proMoney;
    public String proId;
    public int type;
    public List<CapitalBean> resultList;

    public double getAdvanceMoney() {
        return advanceMoney;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }

    public String getIncomeMoneyStr() {
        // The pattern has no grouping separator, forces two fractional digits and at least one
        // integer digit. DecimalFormat rounds half-even by default, so 1234.5 gives "1234.50" and
        // 0.125 gives "0.12". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(incomeMoney);
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public String getPaidStr() {
        // Same pattern and rounding as getIncomeMoneyStr, applied to paidMoney; a new formatter is
        // built on every call.
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(paidMoney);
    }

    public String getProId() {
        return proId;
    }

    public double getProMoney() {
        return proMoney;
    }

    public List<CapitalBean> getResultList() {
        return resultList;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public String getSurplusStr() {
        // Same two-decimal formatting for surplusMoney; a negative value keeps its minus sign,
        // e.g. -3 gives "-3.00".
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(surplusMoney);
    }

    public int getType() {
        return type;
    }

    public void setAdvanceMoney(double advanceMoney) {
        this.advanceMoney = advanceMoney;
    }

    public void setIncomeMoney(double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProMoney(double proMoney) {
        this.proMoney = proMoney;
    }

    public void setResultList(List<CapitalBean> resultList) {
        this.resultList = resultList;
    }

    public void setSurplusMoney(double surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public void setType(int type) {
        this.type = type;
    }
}
