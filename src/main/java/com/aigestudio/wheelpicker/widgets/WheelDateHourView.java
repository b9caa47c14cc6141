/*
 * Combines an hour wheel and a minute wheel, inflated from a layout, into one time picker. Both
 * wheels report selections to this view, which caches the hour and minute, checks them against an
 * optional single bound set by setLimit, and forwards the result as a Date to the registered
 * OnDateSelectedListener. setLimit must run before setTime or a selection for the bound to apply.
 * A selection past the bound snaps both wheels back to it and is not forwarded.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.IDebug;
import com.aigestudio.wheelpicker.OnDateSelectedListener;
import com.aigestudio.wheelpicker.OnItemSelectedListener;
import com.aigestudio.wheelpicker.R;
import com.aigestudio.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 小时+分钟选择器
 *
 */
public class WheelDateHourView extends LinearLayout implements OnItemSelectedListener,IDebug, IWheelViewHourPicker, IWheelHourPicker, IWheelMinutePicker{
    public WheelHourPicker mPickerHour;
    public WheelMinutePicker mPickerMinute;
    /**
     * Cached values that getCurrentHour and the limit checks read; they are refreshed on every
     * selection and by the setters.
     */
    public int mHour;
    public int mMinute;
    /**
     * Epoch milliseconds of the bound; Long.MAX_VALUE means no bound.
     */
    public long limitTime ;
    /**
     * True makes the bound an upper limit, false a lower one.
     */
    public boolean isMax;
    public boolean isLimit = false;
    /**
     * Hour and minute of limitTime in local time; on a wheel change only these are compared, not
     * the date.
     */
    public int limitHour;
    public int limitMinute;
    public OnDateSelectedListener mListener;

    /**
     * Parses strings such as "9:5" into a Date that carries only the hour and minute, with the
     * remaining fields left at the formatter's defaults.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public WheelDateHourView(Context context) {
        this(context, null);
    }

    public WheelDateHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must contain hour and minute pickers with these ids.
        LayoutInflater.from(context).inflate(R.layout.view_wheel_hour_picker, this);
        mPickerHour = findViewById(R.id.wheel_date_picker_hour);
        mPickerMinute = findViewById(R.id.wheel_date_picker_minute);

        mPickerHour.setOnItemSelectedListener(this);
        mPickerMinute.setOnItemSelectedListener(this);

        mPickerHour.setMaximumWidthText("00");
        mPickerMinute.setMaximumWidthText("00");

        // Seed the cache from the wheels so getCurrentHour works before any selection.
        mHour = mPickerHour.getCurrentHost();
        mMinute = mPickerMinute.getCurrentMinute();
    }

    public void setLimit(boolean isMax, long limitTime) {
        this.limitTime = limitTime;
        // Long.MAX_VALUE is stored but sets no bound; isLimit and any earlier limitHour and
        // limitMinute are left as they were.
        if (limitTime == Long.MAX_VALUE) {
            return;
        }
        this.isLimit = true;
        this.isMax = isMax;
        // Calendar.getInstance uses the default time zone, so the bound's hour and minute are
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(limitTime);
        limitHour = calendar.get(Calendar.HOUR_OF_DAY);
        limitMinute = calendar.get(Calendar.MINUTE);

    }

    public void setTime(long time) {
        // Clamps on the full timestamp, date included, before reducing it to hour and minute; with
        // an upper bound at 18:30 today, a time of 19:10 becomes 18:30.
        if (isLimit) {
            if (isMax) {
                if (time > limitTime) {
                    time =  limitTime;
                }
            }else {
                if (time < limitTime) {
                    time =  limitTime;
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Long.MAX_VALUE leaves the Calendar at the current moment, so the wheels show the present
        // time.
        if (time != Long.MAX_VALUE) {
            calendar.setTimeInMillis(time);
        }
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        mPickerHour.setSelectedHost(mHour);
        mPickerMinute.setSelectedMinute(mMinute);

    }


    @Override
    public void setSelectedHost(int hour) {
        // Also updates the cache so getCurrentHour reflects the value without waiting for a
        // callback; no limit check runs here.
        mHour = hour;
        mPickerHour.setSelectedHost(hour);
    }

    @Override
    public int getSelectedHost() {
        return mPickerHour.getSelectedHost();
    }

    @Override
    public int getCurrentHost() {
        return mPickerHour.getCurrentHost();
    }

    @Override
    public void setSelectedMinute(int minute) {
        // Same as setSelectedHost: the cache is updated and no limit check runs.
        mMinute = minute;
        mPickerMinute.setSelectedMinute(minute);
    }

    @Override
    public int getSelectedMinute() {
        return mPickerMinute.getSelectedMinute();
    }

    @Override
    public int getCurrentMinute() {
        return mPickerMinute.getCurrentMinute();
    }

    @Override
    public void setItemAlignHour(int align) {
        mPickerHour.setItemAlign(align);
    }

    @Override
    public void setItemAlignMinute(int align) {
        mPickerMinute.setItemAlign(align);
    }

    @Override
    public int getItemAlignHour() {
        return mPickerHour.getItemAlign();
    }

    @Override
    public int getItemAlignMinute() {
        return mPickerMinute.getItemAlign();
    }

    @Override
    public Date getCurrentHour() {
        // Built from the cache, not read from the wheels; returns null if parsing fails.
        String dh = mHour + ":" + mMinute;
        try {
            return SDF.parse(dh);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setOnDateHourSelectedListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    public WheelHourPicker getWheelHourPicker() {
        return mPickerHour;
    }

    @Override
    public WheelMinutePicker getWheelMinutePicker() {
        return mPickerMinute;
    }

    @Override
    public void onItemSelected(WheelPicker picker, WheelBean wheelBean, int position) {
        // Reads both wheels whichever one fired, so the cache always holds the current pair.
        mHour = mPickerHour.getCurrentHost();
        mMinute = mPickerMinute.getCurrentMinute();
        // Compares only hour and minute with the bound: with an upper bound of 18:30 and the
        // wheels at 19:00, isLimitsMax returns true.
        if (isLimit){
            boolean timeSurpass = false;
            if (isMax) {
                timeSurpass = isLimitsMax();
            } else {
                timeSurpass = isLimitsMin();
            }
            // Snaps both wheels back to the bound and skips the listener; passing limitTime itself
            // means setTime's clamp leaves it as it is.
            if (timeSurpass) {
                setTime(limitTime);
                return;

            }
        }
        String dh = mHour + ":" + mMinute;
        if(mListener != null) {
            try {
                mListener.onDateSelected(this, SDF.parse(dh));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * True only when the cached time is strictly after the bound; an equal time counts as inside,
     * so 18:30 against 18:30 is false and 18:31 is true.
     */
    private boolean isLimitsMax() {
        if(mHour < limitHour) {
            return false;
        }else if(mHour > limitHour) {
            return true;
        }
        if(mMinute < limitMinute) {
            return false;
        }else if(mMinute > limitMinute) {
            return true;
        }

        return false;
    }

    /**
     * Mirror check: true only when strictly before the bound, so 08:59 against 09:00 is true and
     * 09:00 is false.
     */
    private boolean isLimitsMin() {
        if(mHour < limitHour) {
            return true;
        }else if(mHour > limitHour) {
            return false;
        }
        if(mMinute < limitMinute) {
            return true;
        }else if(mMinute > limitMinute) {
            return false;
        }

        return false;
    }


    @Override
    public void setDebug(boolean isDebug) {
        mPickerHour.setDebug(isDebug);
        mPickerMinute.setDebug(isDebug);
    }
}
