/*
 * Contract for a composite date-and-time picker: access to its year, month, day, hour and minute
 * wheels, alignment setters and getters for each wheel, the combined current Date, and a listener
 * that receives selections.
 */
package com.aigestudio.wheelpicker.widgets;

import com.aigestudio.wheelpicker.OnDateSelectedListener;

import java.util.Date;

/**
 * 日期选择器接口
 *
 */
public interface IWheelDateHourPicker {
    WheelYearPicker getWheelYearPicker();

    WheelMonthPicker getWheelMonthPicker();

    WheelDayPicker getWheelDayPicker();

    WheelHourPicker getWheelHourPicker();

    WheelMinutePicker getWheelMinutePicker();

    void setItemAlignMonth(int align);

    void setItemAlignDay(int align);

    void setItemAlignYear(int align);

    void setItemAlignHour(int align);

    void setItemAlignMinute(int align);

    int getItemAlignMonth();

    int getItemAlignDay();

    int getItemAlignYear();

    int getItemAlignHour();

    int getItemAlignMinute();

    Date getCurrentDateHour();

    void setOnDateHourSelectedListener(OnDateSelectedListener listener);
}
