/*
 * Pairs a CompanyAttendMapBean summary with a list of CompanyAttendListBean groups; both start
 * null until set, and the class only stores and returns them.
 */
package com.gallelia.site.bean;

import java.util.List;

public class CompanyAttendBean {

    public CompanyAttendMapBean map;
    public List<CompanyAttendListBean> list;

    public List<CompanyAttendListBean> getList() {
        return list;
    }

    public CompanyAttendMapBean getMap() {
        return map;
    }

    public void setList(List<CompanyAttendListBean> list) {
        this.list = list;
    }

    public void setMap(CompanyAttendMapBean map) {
        this.map = map;
    }
}
