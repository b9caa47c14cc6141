/*
 * Carries the full detail record of one project. It holds ids for ownership and people, title and
 * type, an address with latitude and longitude, times as strings, and funding, leader, participant
 * and supervising-unit text. It also has two separate integer status fields and a list of project
 * units. Because it implements Serializable, a whole instance, its units list included, can be
 * written to a byte stream and rebuilt from it. Every accessor simply reads or writes one public
 * field.
 */
package com.gallelia.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情
 */

public class ProjectDetailsBean implements Serializable {

    /**
     * aId:一卡通id
     */
    public int state;
    public String address;
    public String area;
    /**
     * As a primitive int, aId reads 0 until set, so an absent id cannot be told apart from an id
     * of zero.
     */
    public int aId;
    /**
     * beginTime, endTime and time are kept as text; nothing in this class parses or orders them.
     */
    public String beginTime;
    public String build;
    public String companyId;
    public String construction;
    public String describe;
    public String endTime;
    public String id;
    public String keyId;
    /**
     * lat and lon default to 0.0, so an unset location reads as the point 0,0 rather than as
     * missing.
     */
    public double lat;
    public double lon;
    public String participant;
    public String participantId;
    public String passwd;
    public String projectFunds;
    public String projectLeader;
    public String projectLeaderId;
    /**
     * When this object is serialized, this list and each ProjectUnitsBean in it must be
     * serializable too, or writing fails with NotSerializableException.
     */
    public List<ProjectUnitsBean> projectUnits;
    /**
     * status is independent of the state field declared first; setting one leaves the other
     * unchanged.
     */
    public int status;
    public String superviseUnit;
    public String time;
    public String title;
    /**
     * type is a String here, unlike the int type codes of the list-row beans. typeName is stored
     * beside it with no lookup tying the two together.
     */
    public String type;
    public String typeName;
    public String userId;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Spelled getaId and setaId, with a lowercase letter after get and set, so callers must use
     * exactly this spelling.
     */
    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }


    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBuild() {
        return build;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getConstruction() {
        return construction;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getKeyId() {
        return keyId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getParticipant() {
        return participant;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getProjectFunds() {
        return projectFunds;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public String getProjectLeaderId() {
        return projectLeaderId;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers must check before
     * iterating.
     */
    public List<ProjectUnitsBean> getProjectUnits() {
        return projectUnits;
    }

    public int getStatus() {
        return status;
    }

    public String getSuperviseUnit() {
        return superviseUnit;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setProjectFunds(String projectFunds) {
        this.projectFunds = projectFunds;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public void setProjectLeaderId(String projectLeaderId) {
        this.projectLeaderId = projectLeaderId;
    }

    public void setProjectUnits(List<ProjectUnitsBean> projectUnits) {
        this.projectUnits = projectUnits;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuperviseUnit(String superviseUnit) {
        this.superviseUnit = superviseUnit;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
