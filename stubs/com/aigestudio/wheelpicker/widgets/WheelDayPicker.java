// Stand-in for a missing class of the vendored WheelPicker fork (not served): a wheel over 1..31.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelDayPicker extends NumberWheel {
    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        // Always 1..31 here; the library's WheelDayPicker trims the days to the year and month it
        // is given.
        super(context, attrs, 1, 31, "%d");
    }
}
