/*
 * Pairs an AttendancesRuleBean with a user name. Both fields start null, and each setter stores
 * the reference it is given.
 */
package com.gallelia.site.bean;

public class AttendancesSetBean {

    public AttendancesRuleBean ruleInfo;
    public String userName;

    public AttendancesRuleBean getRuleInfo() {
        return ruleInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setRuleInfo(AttendancesRuleBean ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
