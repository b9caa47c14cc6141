/*
 * Contract for an hour-and-minute view: access to its two wheels, alignment for each, the combined
 * current time as a Date, and a listener that receives selections.
 */
package com.aigestudio.wheelpicker.widgets;

import com.aigestudio.wheelpicker.OnDateSelectedListener;

import java.util.Date;

/**
 * 时间选择器接口
 *
 */
public interface IWheelViewHourPicker {
    WheelHourPicker getWheelHourPicker();

    WheelMinutePicker getWheelMinutePicker();

    void setItemAlignHour(int align);

    void setItemAlignMinute(int align);

    int getItemAlignHour();

    int getItemAlignMinute();

    Date getCurrentHour();

    void setOnDateHourSelectedListener(OnDateSelectedListener listener);
}
