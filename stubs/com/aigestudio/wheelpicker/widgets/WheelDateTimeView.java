// Stand-in for a missing class of the vendored WheelPicker fork (not served): wheels for year, month, day, hour and minute.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;

import java.util.Date;

public class WheelDateTimeView extends WheelTimeView {
    public WheelDateTimeView(Context context) {
        super(context, true, true);
    }

    public Date getCurrentDateHour() {
        return currentDate();
    }
}
