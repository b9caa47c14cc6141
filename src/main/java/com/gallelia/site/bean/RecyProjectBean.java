/*
 * Represents one row of a project detail list, where type decides which fields are filled. A row
 * can be a heading with a key and three values, plain or editable text, a safety file, a report
 * message, a list of attachments, or a pair of read and unread lists. Each constructor fills only
 * its own fields and leaves the others null or zero. number and value3 outside the heading form
 * are reached only through setters.
 */
package com.gallelia.site.bean;

import java.util.List;

public class RecyProjectBean {

    public int type;
    public List<FilesBean> fileList;
    /**
     * readList and noReadList are kept separately; nothing here stops the same entry appearing in
     * both.
     */
    public List<String> readList;
    public List<String> noReadList;
    public String value;
    public String value2;
    public String value3;
    public String key;
    public int number;
    public int textDrawable;
    public ReportNewsListBean reportBean;
    public SafeFileListBean fileBean;

    public SafeFileListBean getFileBean() {
        return fileBean;
    }

    public List<FilesBean> getFileList() {
        return fileList;
    }

    public String getKey() {
        return key;
    }

    public List<String> getNoReadList() {
        return noReadList;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getReadList() {
        return readList;
    }

    public ReportNewsListBean getReportBean() {
        return reportBean;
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

    public void setFileBean(SafeFileListBean fileBean) {
        this.fileBean = fileBean;
    }

    public void setFileList(List<FilesBean> fileList) {
        this.fileList = fileList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNoReadList(List<String> noReadList) {
        this.noReadList = noReadList;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReadList(List<String> readList) {
        this.readList = readList;
    }

    public void setReportBean(ReportNewsListBean reportBean) {
        this.reportBean = reportBean;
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
     * Sets only type; every list and bean stays null, so the getters return null until something
     * is set.
     */
    public RecyProjectBean(int type) {
        this.type = type;
    }

    // 标题
    public RecyProjectBean(int type, String key, String value, String value2, String value3) {
        // This heading form stores a key plus three values, one more than the RecyCostBean
        // heading.
        this.type = type;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.key = key;
    }

    // 文本
    public RecyProjectBean(int type, String key, String value) {
        // Shares the (int, String, String) shape with no other overload, but a null in the second
        // or third place can also match the two-list constructor. Passing null, null there is
        // ambiguous and needs a cast.
        this.type = type;
        this.value = value;
        this.key = key;
    }

    // 可编辑文本
    public RecyProjectBean(int type, String key, String value, int textDrawabel) {
        // An int last argument selects this editable-text form; with a String it would be the
        // heading form's shorter cousin and would not compile.
        this.type = type;
        this.value = value;
        this.key = key;
        this.textDrawable = textDrawabel;
    }

    // 安全文件
    public RecyProjectBean(int type, SafeFileListBean fileBean) {
        // The three two-argument overloads differ only in the second parameter's type, so passing
        // null there needs a cast to choose one.
        this.type = type;
        this.fileBean = fileBean;
    }

    // 报告新闻
    public RecyProjectBean(int type, ReportNewsListBean reportBean) {
        this.type = type;
        this.reportBean = reportBean;
    }

    // 附件
    public RecyProjectBean(int type, List<FilesBean> fileList) {
        // The attachment list is stored by reference, not copied.
        this.type = type;
        this.fileList = fileList;
    }

    /**
     * Stores both lists by reference; an empty list and a null list are kept as they come, with no
     * check.
     */
    public RecyProjectBean(int type, List<String> readList, List<String> noReadList) {
        this.type = type;
        this.readList = readList;
        this.noReadList = noReadList;
    }
}
