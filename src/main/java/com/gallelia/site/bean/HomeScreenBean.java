/*
 * Describes one company entry in a list by id, title and type, with a select flag that can be
 * flipped to mark the chosen entry.
 */
package com.gallelia.site.bean;

/**
 * A company the user can switch to; type picks the row layout.
 */
public class HomeScreenBean {
    public String id;
    public String title;
    public int type;
    public boolean select;

    public HomeScreenBean() {
    }

    /**
     * Sets only type and title, leaving id null and select false, so such a row carries no company
     * id.
     */
    public HomeScreenBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
