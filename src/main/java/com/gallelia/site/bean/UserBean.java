/*
 * Holds the logged-in user in public fields. id, phone and isFirstLogin have only getters, while
 * companyId, companyName, fullName, nickName and img also have setters. Only that second group can
 * therefore be changed through methods, which updates the held bean in place.
 */
package com.gallelia.site.bean;

/**
 * The logged-in user.
 */
public class UserBean {
    public String id;
    public String companyId;
    public String companyName;
    public String fullName;
    public String nickName;
    public String img;
    public String phone;
    /**
     * isFirstLogin is an int, not a boolean, and reads 0 when unset.
     */
    public int isFirstLogin;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
