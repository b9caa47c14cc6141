/*
 * Describes one person with id, name, phone, role name, image and two int type fields, each
 * exposed through a getter and setter.
 */
package com.gallelia.site.bean;

public class CompanyUserBean {

    public String id; //id
    public String fullName; //名字
    public String phone; //电话
    public String roleName; //职位名字
    public String img; //头像
    public int type; //类型
    /**
     * selectType is changed only by setSelectType; no constructor sets it, so it starts at 0.
     */
    public int selectType; //类型

    public CompanyUserBean() {
    }

    /**
     * Note the argument order: fullName comes before id, then img and type. phone and roleName
     * stay null.
     */
    public CompanyUserBean( String fullName, String id, String img,int type) {
        this.fullName = fullName;
        this.id = id;
        this.img = img;
        this.type = type;
    }

    /**
     * Sets only type, leaving every string field null and selectType at 0.
     */
    public CompanyUserBean(int type) {
        this.type = type;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSelectType() {
        return selectType;
    }

    public int getType() {
        return type;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
