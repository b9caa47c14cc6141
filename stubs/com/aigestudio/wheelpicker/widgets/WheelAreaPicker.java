// Stand-in for a missing class of the vendored WheelPicker fork (not served): the province / city / area
// picker, the same wheels over the same data as the fork's WheelAreaPicker2.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class WheelAreaPicker extends WheelAreaPicker2 {
    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
