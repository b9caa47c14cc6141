/*
 * Holds a located place: province, city, area and areaId as text, and longitude and latitude as
 * doubles. It is filled through setters, but province and city have no getters and are read as
 * public fields.
 */
package com.gallelia.site.bean;

/**
 * A located place.
 */
public class LocationBean {
    public String province;
    public String city;
    public String area;
    public String areaId;
    /**
     * Both coordinates default to 0.0, so by value alone an unset location cannot be told apart
     * from a point at zero longitude and latitude.
     */
    public double longitude;
    public double latitude;

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
