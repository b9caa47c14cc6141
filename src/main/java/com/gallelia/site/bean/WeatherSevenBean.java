/*
 * Wraps a list of WeatherBean day entries together with a status string and a description string.
 * Everything is set and read through plain accessors, with no check on the list's size or nulls.
 */
package com.gallelia.site.bean;

import java.util.List;

public class WeatherSevenBean {

    public String desc;
    public String status;
    public List<WeatherBean> list;

    public String getDesc() {
        return desc;
    }

    public List<WeatherBean> getList() {
        return list;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<WeatherBean> list) {
        this.list = list;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
