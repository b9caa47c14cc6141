// Stand-in for a missing class of the vendored WheelPicker fork (not served): wheels for year and month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;

import java.util.Date;

public class WheelMonthView extends WheelTimeView {
    public WheelMonthView(Context context) {
        super(context, false, false);
    }

    public Date getCurrentDate() {
        return currentDate();
    }
}
