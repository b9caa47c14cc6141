/*
 * Describes one task button, with all four values set in the only constructor and read through
 * getters: type, color and res as ints and text as the label. Nothing here checks whether color
 * and res hold resource ids or raw values, so the reader must be given the kind it expects.
 */
package com.gallelia.site.bean;

/**
 * A task button: its action, colour, text and icon.
 */
public class TaskTextBean {
    public int type;
    public int color;
    public String text;
    public int res;

    public TaskTextBean(int type, int color, String text, int res) {
        this.type = type;
        this.color = color;
        this.text = text;
        this.res = res;
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public int getRes() {
        return res;
    }
}
