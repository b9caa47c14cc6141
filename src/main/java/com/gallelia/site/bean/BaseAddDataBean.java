/*
 * Describes one entry of an input list: a display key and value, an optional second value with
 * colors, the request key reqStr, a required flag, an input type, unit, hint, attachments and time
 * limits, all chosen per entry by an int type. Each constructor fills only the fields its entry
 * needs and leaves the rest at Java defaults. Widgets, the adapter holder and the fragment are
 * attached afterwards through setters. getEditString and getRadioCheck then read the user's
 * current input from those widgets rather than from value.
 */
package com.gallelia.site.bean;

import app.adapter.AdapterViewHolder;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.TimeUtils;

import app.ui.base.BaseFragment;

import java.util.List;

public class BaseAddDataBean {

    public String key;          //key
    public String reqStr;       //请求key;
    /**
     * Milliseconds passed to the long-taking constructor, which also formats them into value;
     * setTime stores a new time without touching value.
     */
    public long time;
    public String value;        //value
    public String value2;       //value2
    /**
     * Live widgets attached after construction: getRadioCheck reads radioGroup and
     * getEditString/setEditString use editText, so they reflect what the user has entered, not the
     * stored value.
     */
    public RadioGroup radioGroup;
    public EditText editText;       //同步文本
    public AdapterViewHolder holder;          //holder
    public BaseFragment fragment;
    public KeyListBean keyBean1, keyBean2;
    public String peopleIds; //人员ids
    public Object object;
    /**
     * Every constructor takes type as its first argument; the class itself never branches on it.
     */
    public int type;
    public int position;
    /**
     * Both colors stay 0 unless set by the eight-argument constructor or their setters.
     */
    public int valueColor;
    public int value2Color;
    public String hint;
    public int inputType;
    public String unit;
    public boolean isMust;
    /**
     * limitsTime, timeGrade and isMax are filled together only by the seven-argument constructor,
     * or one by one through setters.
     */
    public long limitsTime;
    public List<FilesBean> files;//附件
    public boolean isSelect;
    public FileDetail fileDetail;
    public int timeGrade;//时间级别
    public boolean isMax;

    /**
     * Sets only type; every other field stays null, 0 or false, so readers must allow for null
     * strings and lists.
     */
    public BaseAddDataBean(int type) {
        this.type = type;
    }

    /**
     * key
     *
     * @param type
     * @param key
     */
    public BaseAddDataBean(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public BaseAddDataBean(int type, Object object) {
        // Stores an arbitrary object for the entry; getObject returns it untyped, so callers cast
        // it back to whatever they stored.
        this.type = type;
        this.object = object;
    }

    /**
     * @param type
     * @param key
     * @param value
     */
    public BaseAddDataBean(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;

    }

    public BaseAddDataBean(int type, String key, String value, String hint) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.hint = hint;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr) {
        // In every constructor that takes them, isMust and reqStr come right after type and before
        // key, so the key text is never the second argument in these forms.
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, List<FilesBean> files) {
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.files = files;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key) {
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.key = key;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, String value) {
        this.type = type;
        this.isMust = isMust;
        this.key = key;
        this.reqStr = reqStr;
        this.value = value;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, long time) {
        this.type = type;
        this.isMust = isMust;
        this.key = key;
        this.reqStr = reqStr;
        this.time = time;
        // value becomes display text from TimeUtils.millis2String, using the library's default
        // date pattern in the device's default time zone.
        this.value = TimeUtils.millis2String(time);
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, String value,
                           int valueColor, String value2, int value2Color) {
        this.type = type;
        this.isMust = isMust;
        this.key = key;
        this.reqStr = reqStr;
        this.value = value;
        this.valueColor = valueColor;
        this.value2 = value2;
        this.value2Color = value2Color;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, String value, String value2) {
        this.type = type;
        this.isMust = isMust;
        this.key = key;
        this.reqStr = reqStr;
        this.value = value;
        this.value2 = value2;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, int inputType, String unit) {
        // Takes inputType and unit but no value, so value stays null for entries built this way.
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.key = key;
        this.inputType = inputType;
        this.unit = unit;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, String value, int inputType) {
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.key = key;
        this.inputType = inputType;
        this.value = value;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, String value, int inputType, String unit) {
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.key = key;
        this.inputType = inputType;
        this.value = value;
        this.unit = unit;
    }

    /**
     * @param type
     * @param key
     * @param value
     * @param unit
     */
    public BaseAddDataBean(int type, String key, String value, String unit, String hint) {
        // Same leading arguments as the four-argument key/value/hint constructor, but unit sits
        // between value and hint, so swapping them silently stores the text in the wrong field.
        this.type = type;
        this.key = key;
        this.value = value;
        this.unit = unit;
        this.hint = hint;
    }

    public BaseAddDataBean(int type, boolean isMust, String reqStr, String key, boolean isMax, long limitsTime, int timeGrade) {
        this.type = type;
        this.isMust = isMust;
        this.reqStr = reqStr;
        this.key = key;
        this.isMax = isMax;
        this.limitsTime = limitsTime;
        this.timeGrade = timeGrade;
    }

    /**
     * Reads the bound EditText on each call and returns an empty string, never null, when none is
     * bound; value is not used as a fallback.
     */
    public String getEditString() {
        if (editText != null) {
            return editText.getText().toString();
        } else
            return "";
    }

    /**
     * Writes into the bound EditText; it does nothing if none is bound.
     */
    public void setEditString(String name) {
        if (editText != null) {
            editText.setText(name);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public FileDetail getFileDetail() {
        return fileDetail;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public String getHint() {
        return hint;
    }

    public AdapterViewHolder getHolder() {
        return holder;
    }

    public int getInputType() {
        return inputType;
    }

    public String getKey() {
        return key;
    }

    public KeyListBean getKeyBean1() {
        return keyBean1;
    }

    public KeyListBean getKeyBean2() {
        return keyBean2;
    }

    public long getLimitsTime() {
        return limitsTime;
    }

    public Object getObject() {
        return object;
    }

    public String getPeopleIds() {
        return peopleIds;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Finds the checked button inside radioGroup and returns its tag as text. When nothing is
     * checked, getCheckedRadioButtonId returns -1, findViewById returns null for it, and the
     * method falls back to "1". radioGroup must be set first, and the checked button must carry a
     * tag.
     */
    public String getRadioCheck() {
        RadioButton view = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (view == null)
            return "1";
        return view.getTag().toString();
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public String getReqStr() {
        return reqStr;
    }

    public long getTime() {
        return time;
    }

    public int getTimeGrade() {
        return timeGrade;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * Unlike getValue, null is turned into an empty string, so callers can append or compare it
     * directly.
     */
    public String getValue2() {
        return value2 == null ? "" : value2;
    }

    public int getValue2Color() {
        return value2Color;
    }

    public int getValueColor() {
        return valueColor;
    }

    public boolean isMax() {
        return isMax;
    }

    public boolean isMust() {
        return isMust;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Binding point for getEditString and setEditString; until it is called they return an empty
     * string and do nothing.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setFileDetail(FileDetail fileDetail) {
        this.fileDetail = fileDetail;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHolder(AdapterViewHolder holder) {
        this.holder = holder;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyBean1(KeyListBean keyBean1) {
        this.keyBean1 = keyBean1;
    }

    public void setKeyBean2(KeyListBean keyBean2) {
        this.keyBean2 = keyBean2;
    }

    public void setLimitsTime(long limitsTime) {
        this.limitsTime = limitsTime;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPeopleIds(String peopleIds) {
        this.peopleIds = peopleIds;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * getRadioCheck relies on this group being set before it is called.
     */
    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public void setReqStr(String reqStr) {
        this.reqStr = reqStr;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Stores the new time only; value still holds whatever was formatted or set earlier.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeGrade(int timeGrade) {
        this.timeGrade = timeGrade;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue2Color(int value2Color) {
        this.value2Color = value2Color;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
}
