// Stand-in for a missing class of the vendored WheelPicker fork (not served): a wheel over 1..12.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelMonthPicker extends NumberWheel {
    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 12, "%d");
    }
}
