// Stand-in for a missing class of the vendored WheelPicker fork (not served): a wheel over the hours 0..23.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelHourPicker extends NumberWheel implements IWheelHourPicker {
    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 23, "%02d");
    }

    @Override
    public void setSelectedHost(int hour) {
        setSelectedValue(hour);
    }

    @Override
    public int getSelectedHost() {
        return getSelectedValue();
    }

    @Override
    public int getCurrentHost() {
        return getCurrentValue();
    }
}
