/*
 * Contract for a minute wheel: set the selected minute and read its selected and current values.
 */
package com.aigestudio.wheelpicker.widgets;

/**
 * 分钟选择器接口
 *
 */
public interface IWheelMinutePicker {
    void setSelectedMinute(int minute);

    int getSelectedMinute();

    int getCurrentMinute();
}
