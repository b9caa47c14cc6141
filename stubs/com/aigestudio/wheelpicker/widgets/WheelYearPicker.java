// Stand-in for a missing class of the vendored WheelPicker fork (not served): a wheel over 1900..2100.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelYearPicker extends NumberWheel {
    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 1900, 2100, "%d");
    }
}
