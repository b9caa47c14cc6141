// Part of the stand-in for the vendored WheelPicker fork's missing classes: a wheel over a range of numbers.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class NumberWheel extends WheelPicker {
    private final String format;
    private int start;

    NumberWheel(Context context, AttributeSet attrs, int start, int end, String format) {
        super(context, attrs);
        this.format = format;
        setRange(start, end);
    }

    final void setRange(int start, int end) {
        int value = getData().isEmpty() ? start : getCurrentValue();
        this.start = start;
        List<WheelBean> data = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            data.add(new WheelBean(i, String.format(Locale.getDefault(), format, i)));
        }
        setData(data);
        setSelectedValue(Math.min(Math.max(value, start), end));
    }

    final void setSelectedValue(int value) {
        setSelectedItemPosition(value - start, false);
    }

    final int getSelectedValue() {
        return start + getSelectedItemPosition();
    }

    final int getCurrentValue() {
        return start + getCurrentItemPosition();
    }
}
