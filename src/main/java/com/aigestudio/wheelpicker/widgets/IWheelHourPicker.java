/*
 * Contract for an hour wheel: set the selected hour and read its selected and current values.
 */
package com.aigestudio.wheelpicker.widgets;

/**
 * 小时选择器接口
 *
 */
public interface IWheelHourPicker {
    void setSelectedHost(int hour);

    int getSelectedHost();

    int getCurrentHost();
}
