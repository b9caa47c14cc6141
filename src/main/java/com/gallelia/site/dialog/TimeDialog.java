/*
 * Lets the user pick a date, a date with hour, a month, or a date and time on the wheel picker
 * chosen by pickerMode, and returns the value to a DateSelectListener. initViews creates only the
 * picker for that mode and adds it to the bound layout. showWithTime and showWithLimit show the
 * dialog and set the starting time, showWithLimit after applying a limit. Confirm reads the same
 * picker, so every switch maps modes alike: 0 date, 2 date with hour, 3 month, anything else date
 * and time.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDateHourView;
import com.aigestudio.wheelpicker.widgets.WheelDateTimeView;
import com.aigestudio.wheelpicker.widgets.WheelDateView;
import com.aigestudio.wheelpicker.widgets.WheelMonthView;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;

import java.util.Date;

public class TimeDialog extends BaseDialog {
    /**
     * Only the picker matching pickerMode is created; the other three fields stay null. Changing
     * pickerMode after initViews would make the later switches use a null picker, and a value such
     * as 1 or -1 selects the date-time picker.
     */
    public DateSelectListener selectListener = null;
    public WheelDateTimeView dateTimePicker = null;
    public WheelDateView datePicker = null;
    public WheelDateHourView dateHourPicker = null;
    public WheelMonthView monthPicker = null;

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.layout)
    public LinearLayout layout;
    public int pickerMode;//时间选择器的类型
    /**
     * @param context
     * @param pickerMode 时间选择器的模式，每日0.每时2.每月3，其他为日期时间
     * @param selectListener
     */
    public TimeDialog(Context context, int pickerMode, DateSelectListener selectListener) {
        super(context);
        this.pickerMode=pickerMode;
        this.selectListener = selectListener;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_time, null);
    }

    @Override
    public void initViews(View rootView) {
        // Whichever picker is chosen fills the layout's width and takes its own height.
        switch (pickerMode){
            case 0:
                datePicker = new WheelDateView(context);
                layout.addView(datePicker, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            case 2:
                dateHourPicker=new WheelDateHourView(context);
                layout.addView(dateHourPicker, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            case 3:
                monthPicker=new WheelMonthView(context);
                layout.addView(monthPicker, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            default:
                dateTimePicker = new WheelDateTimeView(context);
                layout.addView(dateTimePicker, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
        }
    }

    /**
     * titleTv comes from the layout binding, so this works only once the views are bound.
     */
    public void setTitle(String title){
        titleTv.setText(title);
    }

    /**
     * Returns the dialog itself so a call such as setTitle can be chained on the result.
     */
    public TimeDialog showWithTime(long millisecond) {
        super.show();
        switch (pickerMode){
            case 0:
                datePicker.setTime(millisecond);//设置默认日期
                break;
            case 2:
                dateHourPicker.setTime(millisecond);
                break;
            case 3:
                monthPicker.setTime(millisecond);
                break;
            default:
                dateTimePicker.setTime(millisecond);//设置默认日期
                break;
        }
        return this;
    }
    /**
     * @param minLimited 是否对最小时间限制
     * @param millisecondLimit 极限时间
     */
    public TimeDialog showWithLimit(long millisecond, boolean minLimited, long millisecondLimit) {
        super.show();
        switch (pickerMode){
            case 0:
                datePicker.setLimit(minLimited, millisecondLimit);
                datePicker.setTime(millisecond);
                break;
            case 2:
                dateHourPicker.setLimit(minLimited, millisecondLimit);
                dateHourPicker.setTime(millisecond);
                break;
            case 3:
                monthPicker.setLimit(minLimited, millisecondLimit);
                monthPicker.setTime(millisecond);
                break;
            default:
                dateTimePicker.setLimit(minLimited, millisecondLimit);
                dateTimePicker.setTime(millisecond);
                break;
        }
        return this;
    }

    /**
     * Cancel always dismisses. Confirm reads the current value from the mode's picker, passes it
     * to the listener and dismisses. With a null listener, confirm does nothing and the dialog
     * stays open.
     */
    @OnClick({R.id.btn_cancel, R.id.confirm_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.confirm_tv:
                if(selectListener!=null){
                    // Each picker type has its own getter, so the date is read with the call that
                    // matches the picker created in initViews.
                    Date date=null;
                    switch (pickerMode){
                        case 0:
                            date= datePicker.getCurrentDate();//返回设置的日期
                            break;
                        case 2:
                            date= dateHourPicker.getCurrentHour();//返回设置的日期
                            break;
                        case 3:
                            date= monthPicker.getCurrentDate();//返回设置的日期
                            break;
                        default:
                            date= dateTimePicker.getCurrentDateHour();//返回设置的日期
                            break;
                    }
                    selectListener.onDateSelected( date );
                    dismiss();
                }

                break;
            default:
                break;
        }
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
