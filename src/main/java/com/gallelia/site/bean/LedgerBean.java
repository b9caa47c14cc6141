/*
 * Holds one project's ledger. Name, address, leader, begin and end dates, funds, area and
 * participants are all strings, alongside two lists: unitList of UnitListBean and childs of
 * KeyValueBean. Dates and funds are kept as text, so any arithmetic or comparison needs parsing
 * first.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A project's ledger entry.
 */
public class LedgerBean {
    public String title;
    public String name;
    public String address;
    public String projectLeader;
    public String beginTime;
    public String endTime;
    public String projectFunds;
    public String area;
    public String participant;
    public List<UnitListBean> unitList;
    public List<KeyValueBean> childs;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProjectFunds() {
        return projectFunds;
    }

    public String getArea() {
        return area;
    }

    public String getParticipant() {
        return participant;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public List<KeyValueBean> getChilds() {
        return childs;
    }

    /**
     * childs is the only field with a setter. The list is stored as passed, with no copy, so later
     * changes made through the caller's reference show here.
     */
    public void setChilds(List<KeyValueBean> childs) {
        this.childs = childs;
    }
}
