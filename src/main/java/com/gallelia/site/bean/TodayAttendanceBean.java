/*
 * Groups today's attendance data into three public fields: an attendance record, a result name and
 * an attendance rule. Each is exposed directly and through plain getters and setters with no
 * checks.
 */
package com.gallelia.site.bean;

public class TodayAttendanceBean {

    public AttendancesBean attendances;
    public String resultName;
    public AttendancesRuleBean rule;

    public AttendancesBean getAttendances() {
        return attendances;
    }

    public String getResultName() {
        return resultName;
    }

    public AttendancesRuleBean getRule() {
        return rule;
    }

    public void setAttendances(AttendancesBean attendances) {
        this.attendances = attendances;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public void setRule(AttendancesRuleBean rule) {
        this.rule = rule;
    }

}
