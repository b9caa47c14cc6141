/*
 * Describes one project row: id, title, name, address and beginTime as text; schedule, state and
 * aId as ints; type for the row layout; and a select flag.
 */
package com.gallelia.site.bean;

/**
 * A project in the list; type picks the row layout.
 */
public class ProjectListBean {
    public String id;
    public String title;
    public String name;
    public String address;
    public String beginTime;
    public int schedule;
    public int state;
    public int aId;
    public int type;
    public boolean select;

    public ProjectListBean() {
    }

    /**
     * Sets only type, leaving every project field null or zero.
     */
    public ProjectListBean(int type) {
        this.type = type;
    }

    /**
     * Sets only type and title. id stays null, so such a row shows a label without pointing at a
     * project.
     */
    public ProjectListBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getState() {
        return state;
    }

    public int getaId() {
        return aId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * type can change after construction, so the same bean can be drawn with a different layout.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
