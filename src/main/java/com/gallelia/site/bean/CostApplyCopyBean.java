/*
 * Holds two lists of ApplePeopleBean, examines and sendcopys; both are null until set and are
 * stored and returned as given.
 */
package com.gallelia.site.bean;

import java.util.List;

public class CostApplyCopyBean {
    public List<ApplePeopleBean> sendcopys;
    public List<ApplePeopleBean> examines;

    public List<ApplePeopleBean> getExamines() {
        return examines;
    }

    public List<ApplePeopleBean> getSendcopys() {
        return sendcopys;
    }

    public void setExamines(List<ApplePeopleBean> examines) {
        this.examines = examines;
    }

    public void setSendcopys(List<ApplePeopleBean> sendcopys) {
        this.sendcopys = sendcopys;
    }
}
