/*
 * Describes one row of an editable personal data list. Four constructors set growing subsets of
 * type, name, value, imgUrl and code. Once a row is bound, setEditText links it to an EditText,
 * and getEditString then reads the live text instead of value, so edits can be collected without
 * writing back to value.
 */
package com.gallelia.site.bean;

import android.widget.EditText;

/**
 * A row of the personal data screen; type picks the layout, code the field it edits.
 */
public class ParsonDataBean {
    public int type;
    public String name;
    public String value;
    public String imgUrl;
    public int code;
    /**
     * Starts null, and the constructors never set it. It holds a view reference, so that EditText
     * stays reachable while the bean is.
     */
    public EditText editText;

    public ParsonDataBean(int type) {
        this.type = type;
    }

    public ParsonDataBean(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public ParsonDataBean(int type, String name, String value, int code) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.code = code;
    }

    public ParsonDataBean(int type, String name, String value, String imgUrl, int code) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.imgUrl = imgUrl;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCode() {
        return code;
    }

    /**
     * The text of the bound EditText; the value while the row has not been bound.
     */
    public String getEditString() {
        // For example, with value "abc" and a bound EditText showing "abcd", this returns "abcd"
        // and value stays "abc".
        return editText == null ? value : editText.getText().toString();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Passing null makes getEditString fall back to value. Giving the same EditText to two beans
     * makes both read the same text.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
