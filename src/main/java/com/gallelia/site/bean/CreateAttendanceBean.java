/*
 * Describes one entry keyed by type and code, carrying a name, a value, ids, a location, a time
 * range and any bound widgets. Constructors fill the fields an entry needs; the rest stay null or
 * 0, except startTime and endTime, which default to Long.MAX_VALUE. A bound EditText and a list of
 * CheckBoxes are attached later, and getEditStr and getChecks read the user's current input from
 * them.
 */
package com.gallelia.site.bean;

import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class CreateAttendanceBean {

    public String value;//value
    public String ids;
    public double lon;//经度
    public double lat;//纬度
    public String name;
    public EditText editText;
    /**
     * The one-argument constructor sets only type; every other constructor sets both type and
     * code.
     */
    public int selectRes, type, code;
    /**
     * Both times start at Long.MAX_VALUE. Only the constructor taking startTime and endTime and
     * the two setters change them, so an entry built any other way reports Long.MAX_VALUE for
     * both.
     */
    public long startTime = Long.MAX_VALUE, endTime = Long.MAX_VALUE;
    /**
     * Starts as an empty list so getChecks works before any box is added; setCheckBoxes replaces
     * the list rather than appending to it.
     */
    public List<CheckBox> checkBoxes = new ArrayList<>();

    public CreateAttendanceBean(int type) {
        this.type = type;
    }

    public CreateAttendanceBean(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public CreateAttendanceBean(int type, int code, String name) {
        this.type = type;
        this.name = name;
        this.code = code;
    }

    public CreateAttendanceBean(int type, int code, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.code = code;
    }

    public CreateAttendanceBean(int type, int code, String name, String value, String ids, int selectRes) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.code = code;
        this.ids = ids;
        this.selectRes = selectRes;
    }

    /**
     * Only constructor that sets the time range; value, ids and the location stay unset.
     */
    public CreateAttendanceBean(int type, int code, String name, long startTime, long endTime) {
        this.type = type;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.code = code;
    }

    public CreateAttendanceBean(int type, int code, String name, String value, int selectRes) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.selectRes = selectRes;
        this.code = code;
    }

    /**
     * Only constructor that sets lon and lat; elsewhere they stay 0.0 until setLon or setLat is
     * called.
     */
    public CreateAttendanceBean(int type, int code, String name, String value, double lon, double lat, int selectRes) {
        this.type = type;
        this.code = code;
        this.name = name;
        this.value = value;
        this.lon = lon;
        this.lat = lat;
        this.selectRes = selectRes;
    }

    public List<CheckBox> getCheckBoxes() {
        return checkBoxes;
    }

    /**
     * Joins the tags of checked boxes in list order with commas, then drops the trailing comma.
     * For example, tags "1", "2", "3" with the first and third checked give "1,3"; with none
     * checked the result is "". Each checked box needs a tag, because getTag().toString() is
     * called on it.
     */
    public String getChecks() {
        StringBuffer stringBuffer = new StringBuffer();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                stringBuffer.append(checkBox.getTag().toString()+",");
            }
        }
        // The length guard keeps deleteCharAt from running on an empty buffer, where it would
        // throw.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the bound EditText's live text, or an empty string when none is bound; value is not
     * consulted.
     */
    public String getEditStr() {
        if (editText != null) {
            return editText.getText().toString();
        } else
            return "";
    }

    public EditText getEditText() {
        return editText;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIds() {
        return ids;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getSelectRes() {
        return selectRes;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setCheckBoxes(List<CheckBox> checkBoxes) {
        this.checkBoxes = checkBoxes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
