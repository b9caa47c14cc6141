/*
 * Base row object with an int type, 0 when the no-argument constructor is used. Being Serializable
 * lets rows be put into Intents and Bundles.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

/**
 * A list row whose type picks its layout.
 */
public class BaseRecyBean implements Serializable {
    public int type;

    public BaseRecyBean() {
    }

    public BaseRecyBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
