// Stand-in for a missing class of the vendored WheelPicker fork (not served): wheels for year, month and day.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;

import java.util.Date;

public class WheelDateView extends WheelTimeView {
    public WheelDateView(Context context) {
        super(context, true, false);
    }

    public Date getCurrentDate() {
        return currentDate();
    }
}
