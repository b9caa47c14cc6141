/*
 * Holds one inspection item's text, an int type and a check flag. The three constructors each set
 * a different subset of these.
 */
package com.gallelia.site.bean;

/**
 * An inspection item.
 */
public class InspectionBean {
    public String value;
    public int type;
    public boolean check;

    public InspectionBean(String value) {
        this.value = value;
    }

    public InspectionBean(String value, boolean check) {
        this.value = value;
        this.check = check;
    }

    /**
     * Sets only type, leaving value null. The value constructors leave type at 0, so every item
     * built with a value shares type 0.
     */
    public InspectionBean(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
