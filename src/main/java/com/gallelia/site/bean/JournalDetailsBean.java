/*
 * Holds one journal's title, weather and content text with its attached files as FilesBean
 * entries. files is null, not empty, until assigned.
 */
package com.gallelia.site.bean;

import java.util.List;

/**
 * A project journal's details.
 */
public class JournalDetailsBean {
    public String title;
    public String weather;
    public String content;
    public List<FilesBean> files;

    public String getTitle() {
        return title;
    }

    public String getWeather() {
        return weather;
    }

    public String getContent() {
        return content;
    }

    public List<FilesBean> getFiles() {
        return files;
    }
}
