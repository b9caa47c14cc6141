/*
 * Holds a company's details. id, userId and isCreate have only getters, so they keep the values
 * they were filled with, while every other field has a setter and can be changed.
 */
package com.gallelia.site.bean;

/**
 * A company's details.
 */
public class CompanyDetailsBean {
    public String id;
    public String userId;
    public int isCreate;
    public String title;
    public String logo;
    public String industry;
    /**
     * industry and industryName are set separately, as are staffSize and staffSizeName; nothing
     * here keeps each pair in step, so a caller changing one must change the other too.
     */
    public String industryName;
    public String staffSize;
    public String staffSizeName;
    public String address;
    public String areaId;
    /**
     * lat and lon default to 0.0 when unset, and their setters accept any double with no range
     * check.
     */
    public double lat;
    public double lon;
    public String website;
    public String email;
    public String phone;
    public String path;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getStaffSize() {
        return staffSize;
    }

    public String getStaffSizeName() {
        return staffSizeName;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaId() {
        return areaId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPath() {
        return path;
    }

    /**
     * Every setter just stores the given value, including null, with no validation.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setStaffSize(String staffSize) {
        this.staffSize = staffSize;
    }

    public void setStaffSizeName(String staffSizeName) {
        this.staffSizeName = staffSizeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
