/*
 * Wraps one list row as a type code plus an untyped payload. The one-argument constructor leaves
 * obj null, and readers must cast obj to the class that the type implies.
 */
package com.gallelia.site.bean;

public class RecyTaskBean {

    public int type;
    public Object obj;

    public Object getObj() {
        return obj;
    }

    public int getType() {
        return type;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RecyTaskBean(int type) {
        this.type = type;
    }

    public RecyTaskBean(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
