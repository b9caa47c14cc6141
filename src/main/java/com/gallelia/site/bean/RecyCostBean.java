/*
 * Represents one row of a cost form list, where type decides which fields matter. A row can be a
 * key with up to two values for headings and text, or a value with a drawable resource id for
 * editable text. It can also hold a list of people, a single file, or a cost type. Each
 * constructor fills only the fields for its kind of row and leaves the rest null or zero. value3
 * and number are set only through their setters.
 */
package com.gallelia.site.bean;

import java.util.List;

public class RecyCostBean {

    public int type;
    public FilesBean fileBean;
    public int number;//编号
    public List<ApplePeopleBean> peopleList;
    public String value;
    public String value2;
    public String value3;
    public String key;
    public CostTypeBean costTypeBean;
    /**
     * textDrawable stays 0 unless the editable-text constructor or setTextDrawable sets it.
     */
    public int textDrawable;

    public CostTypeBean getCostTypeBean() {
        return costTypeBean;
    }

    public void setCostTypeBean(CostTypeBean costTypeBean) {
        this.costTypeBean = costTypeBean;
    }

    public FilesBean getFileBean() {
        return fileBean;
    }

    public String getKey() {
        return key;
    }

    public int getNumber() {
        return number;
    }

    public List<ApplePeopleBean> getPeopleList() {
        return peopleList;
    }

    public int getTextDrawable() {
        return textDrawable;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setFileBean(FilesBean fileBean) {
        this.fileBean = fileBean;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPeopleList(List<ApplePeopleBean> peopleList) {
        this.peopleList = peopleList;
    }

    public void setTextDrawable(int textDrawable) {
        this.textDrawable = textDrawable;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    /**
     * Sets only type; every other field stays null or zero.
     */
    public RecyCostBean(int type) {
        this.type = type;
    }

    //标题
    public RecyCostBean(int type, String key, String value, String value2) {
        // The parameters arrive as key then value, and each is simply stored, so the order of
        // these assignments has no effect.
        this.type = type;
        this.value = value;
        this.value2 = value2;
        this.key = key;
    }

    //文本
    public RecyCostBean(int type, String key, String value) {
        // This overload, the people one and the cost-type one all take (int, String, X). A literal
        // null as the third argument cannot choose between them and will not compile without a
        // cast.
        this.type = type;
        this.value = value;
        this.key = key;
    }

    //可编辑文本
    public RecyCostBean(int type, String key, String value, int textDrawabel) {
        // Differs from the heading constructor only in the last parameter's type: an int selects
        // this one, a String selects the heading one.
        this.type = type;
        this.value = value;
        this.key = key;
        this.textDrawable = textDrawabel;
    }

    //人物
    public RecyCostBean(int type, String key, List<ApplePeopleBean> peopleList) {
        // The people list is stored as given, not copied, so later changes to it show through this
        // row.
        this.type = type;
        this.key = key;
        this.peopleList = peopleList;
    }

    //文件
    public RecyCostBean(int type, FilesBean fileBean) {
        this.type = type;
        this.fileBean = fileBean;
    }

    //类型
    public RecyCostBean(int type, String key, CostTypeBean costTypeBean) {
        this.type = type;
        this.key = key;
        this.costTypeBean = costTypeBean;
    }
}
