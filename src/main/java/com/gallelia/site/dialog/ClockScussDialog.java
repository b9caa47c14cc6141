/*
 * Shows a centered confirmation with the clock-in time taken from an AttendancesBean, formatted as
 * hours and minutes, and closes on its OK button. The time is chosen once, when initViews runs.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.AttendancesBean;

import app.ui.dialog.BaseDialog;

import java.text.SimpleDateFormat;

public class ClockScussDialog extends BaseDialog {

    @BindView(R.id.time_tv)
    public TextView timeTv;

    /**
     * Formats 24-hour hours and minutes, for example 18:05.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public AttendancesBean attendance;

    public ClockScussDialog(@NonNull Context context, AttendancesBean attendance) {
        super(context);
        // The width is five sixths of the app screen width, using integer math: a 1080 px wide
        // screen gives 1080 * 5 / 6 = 900.
        this.width = ScreenUtils.getAppScreenWidth() * 5 / 6;
        this.gravity = Gravity.CENTER;
        this.attendance = attendance;
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_clock_scuss, null);
    }

    @Override
    public void initViews(View root) {

        // Type 1 shows the start time; otherwise the end time, falling back to the start time
        String clockTime = null;
        // A null attendance skips straight to the current-time fallback.
        if (attendance != null) {
            if (attendance.getType() == 1)
            {
                if (!TextUtils.isEmpty(attendance.getStartTime()))
                    clockTime = TimeUtils.millis2String(TimeUtils.string2Millis(attendance.getStartTime()), timeFormat);
            }else{
                if (!TextUtils.isEmpty(attendance.getEndTime())) {
                    // Times are parsed with TimeUtils' default pattern and shown again as HH:mm,
                    // so an end time whose clock part is 18:05:30 displays as 18:05.
                    clockTime = TimeUtils.millis2String(TimeUtils.string2Millis(attendance.getEndTime()), timeFormat);
                }else if (!TextUtils.isEmpty(attendance.getStartTime()))
                {
                    clockTime = TimeUtils.millis2String(TimeUtils.string2Millis(attendance.getStartTime()), timeFormat);
                }
            }
        }
        // Used when no attendance time is present, so the label never shows a null time.
        if (TextUtils.isEmpty(clockTime)) {
            clockTime = TimeUtils.getNowString(timeFormat);
        }
        timeTv.setText(clockTime + " 打卡成功");
    }

    @OnClick(R.id.ok_tv)
    public void onClickView() {
        dismiss();
    }
}
