/*
 * Holds one report entry as listed to a user. It carries ids for the report, its project, company,
 * user and weather record, plus title, content, image, link and time. It also has read, unread and
 * news counters and the matching lists of names, files and news. Every accessor simply reads or
 * writes one public field, and none of the counts is derived from the lists.
 */
package com.gallelia.site.bean;

import java.util.List;

public class ReportListBean {

    /**
     * acceptList is typed Object, so whatever a parser places here comes back unconverted, and
     * callers must check its class before use.
     */
    public Object acceptList;
    public String companyId;
    public String content;
    public String fullName;
    public String id;
    public String img;
    /**
     * newsNum is stored independently of the news list; nothing keeps it equal to news.size().
     */
    public int newsNum;
    /**
     * noReadCount and readCount are also independent of noReadList and readList, so setting a list
     * never updates its count.
     */
    public int noReadCount;
    public String proName;
    public String projectId;
    /**
     * read is a plain int with no range enforced here, and it defaults to 0.
     */
    public int read;
    public int readCount;
    public int status;
    public String time;
    public String title;
    /**
     * typeId is an int in this class, while ReportBean keeps typeId as a String, so matching the
     * two needs a conversion.
     */
    public int typeId;
    public String url;
    public String userId;
    public String weatherId;

    public String getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }

    /**
     * These list fields are ordinary instance fields like the ones above, despite being declared
     * after the weatherId accessors, and all start null.
     */
    public List<String> noReadList;
    public List<String> readList;
    public List<FilesBean> reportFileList;
    public List<String> news;

    public Object getAcceptList() {
        return acceptList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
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

    public int getNewsNum() {
        return newsNum;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public String getProName() {
        return proName;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getRead() {
        return read;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setAcceptList(Object acceptList) {
        this.acceptList = acceptList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each list getter returns the stored reference, so edits by the caller change this bean's
     * lists.
     */
    public List<String> getNoReadList() {
        return noReadList;
    }

    public void setNoReadList(List<String> noReadList) {
        this.noReadList = noReadList;
    }

    public List<String> getReadList() {
        return readList;
    }

    public void setReadList(List<String> readList) {
        this.readList = readList;
    }

    public List<FilesBean> getReportFileList() {
        return reportFileList;
    }

    public void setReportFileList(List<FilesBean> reportFileList) {
        this.reportFileList = reportFileList;
    }

    public List<String> getNews() {
        return news;
    }

    public void setNews(List<String> news) {
        this.news = news;
    }
}
