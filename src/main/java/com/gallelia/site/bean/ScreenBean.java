/*
 * Pairs an int type with a display name; the only constructor sets both, and they are read through
 * getters.
 */
package com.gallelia.site.bean;

/**
 * A filter choice.
 */
public class ScreenBean {
    public int type;
    public String name;

    public ScreenBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
