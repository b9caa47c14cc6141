/*
 * Holds the user's profile for display, with every field read through a getter. It implements
 * Serializable, so it can travel in an Intent or Bundle as a Serializable extra. Every field is a
 * String or an int, so serialization needs no extra work.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

/**
 * The user's profile.
 */
public class UserInfoBean implements Serializable {
    public String img;
    public String nickName;
    public String fullName;
    public String phone;
    public String email;
    public String companyName;
    public String sectionName;
    public String roleName;
    /**
     * isShow is an int flag returned as stored and reads 0 when unset.
     */
    public int isShow;

    public String getImg() {
        return img;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getIsShow() {
        return isShow;
    }
}
