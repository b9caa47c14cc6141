/*
 * Holds one participating unit's int type, title, nickName and phone. It implements Serializable,
 * and with only String and int fields it works with default Java serialization.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

/**
 * A unit taking part in a project.
 */
public class ProjectUnitsBean implements Serializable {
    public int type;
    public String title;
    public String nickName;
    public String phone;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
