// Part of the stand-in for the vendored WheelPicker fork's missing date views: a row of number wheels for
// some of year, month, day, hour and minute. setLimit and setTime work as in the fork's WheelDateHourView:
// the limit is a maximum when isMax, else a minimum; Long.MAX_VALUE means none (for setTime: now); a
// choice past the limit snaps back to it. Limits compare only the fields shown.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.OnItemSelectedListener;
import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;
import java.util.Date;

abstract class WheelTimeView extends LinearLayout implements OnItemSelectedListener {
    private final WheelYearPicker year;
    private final WheelMonthPicker month;
    private final WheelDayPicker day;
    private final WheelHourPicker hour;
    private final WheelMinutePicker minute;
    private long limitTime = Long.MAX_VALUE;
    private boolean isMax;
    private boolean isLimit;

    WheelTimeView(Context context, boolean showDay, boolean showTime) {
        super(context);
        setOrientation(HORIZONTAL);
        year = add(new WheelYearPicker(context));
        month = add(new WheelMonthPicker(context));
        day = showDay ? add(new WheelDayPicker(context)) : null;
        hour = showTime ? add(new WheelHourPicker(context)) : null;
        minute = showTime ? add(new WheelMinutePicker(context)) : null;
        setTime(Long.MAX_VALUE);
    }

    private <T extends WheelPicker> T add(T picker) {
        picker.setOnItemSelectedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setLimit(boolean isMax, long limitTime) {
        this.limitTime = limitTime;
        if (limitTime == Long.MAX_VALUE) {
            return;
        }
        this.isLimit = true;
        this.isMax = isMax;
    }

    public void setTime(long time) {
        if (isLimit && (isMax ? time > limitTime : time < limitTime)) {
            time = limitTime;
        }
        Calendar calendar = Calendar.getInstance();
        if (time != Long.MAX_VALUE) {
            calendar.setTimeInMillis(time);
        }
        year.setSelectedValue(calendar.get(Calendar.YEAR));
        month.setSelectedValue(calendar.get(Calendar.MONTH) + 1);
        if (day != null) {
            updateDays();
            day.setSelectedValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (hour != null) {
            hour.setSelectedValue(calendar.get(Calendar.HOUR_OF_DAY));
            minute.setSelectedValue(calendar.get(Calendar.MINUTE));
        }
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getCurrentValue(), month.getCurrentValue() - 1, 1);
        day.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels show; fields without a wheel are at their start. */
    Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getCurrentValue(), month.getCurrentValue() - 1, day != null ? day.getCurrentValue() : 1,
                hour != null ? hour.getCurrentValue() : 0, minute != null ? minute.getCurrentValue() : 0);
        return calendar.getTime();
    }

    private long shownFields(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar shown = Calendar.getInstance();
        shown.clear();
        shown.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                day != null ? calendar.get(Calendar.DAY_OF_MONTH) : 1,
                hour != null ? calendar.get(Calendar.HOUR_OF_DAY) : 0,
                minute != null ? calendar.get(Calendar.MINUTE) : 0);
        return shown.getTimeInMillis();
    }

    @Override
    public void onItemSelected(WheelPicker picker, WheelBean wheelBean, int position) {
        if (day != null && (picker == year || picker == month)) {
            updateDays();
        }
        if (isLimit) {
            long chosen = currentDate().getTime();
            long limit = shownFields(limitTime);
            if (isMax ? chosen > limit : chosen < limit) {
                setTime(limitTime);
            }
        }
    }
}
