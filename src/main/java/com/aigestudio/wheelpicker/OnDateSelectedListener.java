/*
 * Callback receiving the reporting view and the Date chosen in it.
 */
package com.aigestudio.wheelpicker;

import android.view.View;

import java.util.Date;

/**
 * 日期选择监听器
 *
 */
public interface OnDateSelectedListener {
    void onDateSelected(View parent, Date date);
}
