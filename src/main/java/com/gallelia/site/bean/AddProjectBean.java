/*
 * Serializable holder for a project's details: text fields, start and end times as long values,
 * and a latitude and longitude pair.
 */
package com.gallelia.site.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AddProjectBean implements Serializable{

    public String aId;
    public String projectAddress;
    public String projectJoin;
    public String projectName;
    public String projectParson;
    public String projectPrice;
    public String projectScale;
    public String projectType;
    public long projectEtime;
    public long projectStime;
    public double lat;
    public double lon;

    /**
     * Hand-written getter and setter for aId; Lombok supplies the accessors for the other fields.
     */
    public String getaId() {
        return aId;
    }

    public void setaId(String aId) {
        this.aId = aId;
    }
}
