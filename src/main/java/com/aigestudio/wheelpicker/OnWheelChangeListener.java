/*
 * Callback for a wheel's scroll offset, selected position and scroll-state changes.
 */
package com.aigestudio.wheelpicker;

/**
 * WheelPicker滚轮选择器状态监听器监听器
 *
 */
public interface OnWheelChangeListener {
    void onWheelScrolled(int offset);

    void onWheelSelected(int position);

    void onWheelScrollStateChanged(int state);
}
