/*
 * Item shown on a wheel: a numeric id, a display label and an optional payload, which in the area
 * picker carries the item's child list.
 */
package com.aigestudio.wheelpicker.widgets;

public class WheelBean {
    public int i;
    public String s;
    public Object obj;

    public WheelBean(int i, String s, Object obj) {
        this.i = i;
        this.s = s;
        this.obj = obj;
    }

    /**
     * Leaves obj null, which the area picker treats as having no children.
     */
    public WheelBean(int i, String s) {
        this.i = i;
        this.s = s;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
