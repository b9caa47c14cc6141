// Stand-in for a missing class of the vendored WheelPicker fork (not served): a wheel over the minutes 0..59.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelMinutePicker extends NumberWheel implements IWheelMinutePicker {
    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 59, "%02d");
    }

    @Override
    public void setSelectedMinute(int minute) {
        setSelectedValue(minute);
    }

    @Override
    public int getSelectedMinute() {
        return getSelectedValue();
    }

    @Override
    public int getCurrentMinute() {
        return getCurrentValue();
    }
}
