/*
 * Holds a label and value pair. One constructor keys it by int id and the other by string key; the
 * field not set stays 0 or null.
 */
package com.gallelia.site.bean;

/**
 * A label and its value.
 */
public class KeyValueBean {
    public int id;
    public String key;
    public String vaule;

    public KeyValueBean(int id, String vaule) {
        this.id = id;
        this.vaule = vaule;
    }

    public KeyValueBean(String key, String vaule) {
        this.key = key;
        this.vaule = vaule;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getVaule() {
        return vaule;
    }
}
