/*
 * Small holder with a type, a name, a number, a rule id and a kqzt code. It can be built from a
 * type, from a type and a name, or from nothing.
 */
package com.gallelia.site.bean;

public class AttendMoneyBean {
    public int kqzt;
    public int type;
    public String name;
    public int num;
    public String ruleId;


    /**
     * name and ruleId stay null, and num and kqzt stay 0.
     */
    public AttendMoneyBean(int type) {
        this.type = type;
    }

    public AttendMoneyBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * With no arguments, type is also left at 0.
     */
    public AttendMoneyBean() {
    }

    public int getKqzt() {
        return kqzt;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getRuleId() {
        return ruleId;
    }

    public int getType() {
        return type;
    }

    public void setKqzt(int kqzt) {
        this.kqzt = kqzt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
