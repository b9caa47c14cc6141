/*
 * Carries one day's weather entry: city, date, day and week labels, a type, a src string, an
 * air-quality value, and high, low and current temperatures. Every accessor reads or writes its
 * field directly, so the bean does no parsing or conversion. Temperatures stay as text, and
 * callers must parse them if they need numbers.
 */
package com.gallelia.site.bean;

public class WeatherBean {

    /**
     * airquality is typed Object, so its shape depends on whatever fills it. Callers must check
     * its runtime type before casting.
     */
    public Object airquality;
    public String cityname;
    public long date;
    public String day;
    public String hightTemperature;
    /**
     * isToday is an int, not a boolean. The bean does not define which values mean today, so
     * callers compare it themselves.
     */
    public int isToday;
    public String lowTemperature;
    public String src;
    public String temperature;
    public String type;
    public String week;

    public Object getAirquality() {
        return airquality;
    }

    public String getCityname() {
        return cityname;
    }

    public long getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getHightTemperature() {
        return hightTemperature;
    }

    public int getIsToday() {
        return isToday;
    }

    public String getLowTemperature() {
        return lowTemperature;
    }

    public String getSrc() {
        return src;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    public void setAirquality(Object airquality) {
        this.airquality = airquality;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHightTemperature(String hightTemperature) {
        this.hightTemperature = hightTemperature;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public void setLowTemperature(String lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
