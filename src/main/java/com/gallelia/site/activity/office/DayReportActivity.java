/*
 * Shows one user's attendance for one day: a month calendar grid whose cells are marked abnormal
 * from a month request, plus the clock-in and clock-out detail for the chosen day. handleIntent
 * must run first, since it fills the userId, year, month and day that initData2 and then initView
 * use to build the grid and send both requests. Both responses come back through handleData, told
 * apart by request code: -1 for the month marks, any other code for the day detail. The right
 * toolbar text is shown only when isMonth, and it opens MonthlyReportActivity for the same year
 * and month.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendancesBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MoneyItemBean;
import com.gallelia.site.bean.MoneyListBean;
import com.gallelia.site.bean.MyCalendarBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.DayCalendarAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.session.UserSession;
import app.util.CalendarUtil;
import app.util.DateFormatUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayReportActivity extends BaseBarActivity {

    @BindView(R.id.empty_tv)
    public TextView emptyTv;
    @BindView(R.id.tv_towork)
    public TextView tvTowork;
    @BindView(R.id.tv_startstu)
    public TextView tvStartstu;
    @BindView(R.id.layout_start)
    public LinearLayout layoutStart;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.layout_line)
    public LinearLayout layoutLine;
    @BindView(R.id.layout_end)
    public LinearLayout layoutEnd;
    @BindView(R.id.tv_endstu)
    public TextView tvEndstu;
    @BindView(R.id.tv_endtime)
    public TextView tvEndtime;
    @BindView(R.id.tv_starttime)
    public TextView tvStarttime;
    @BindView(R.id.tv_tv1)
    public TextView tvTv1;
    @BindView(R.id.hint_tv)
    public TextView tvHint;
    @BindView(R.id.tv_offwork)
    public TextView tvOffwork;

    /**
     * month is 1-based (January is 1), unlike Calendar.MONTH.
     */
    public int year, month, day;
    /**
     * A null or empty userId makes both requests fall back to the logged-in user's id.
     */
    public String userId;
    public boolean isMonth;
    public MyRecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    /**
     * Holds the seven weekday header cells first, then whatever CalendarUtil.getMonthDays returns;
     * applyAttendanceMarks changes these same objects in place.
     */
    public List<MyCalendarBean> calendarList = new ArrayList<>();

    /**
     * data is a date string that handleIntent parses as yyyy-MM-dd; null or empty means today.
     */
    public static Intent newIntent(Context context, String userId, String data, boolean isMonth) {
        Intent intent = new Intent(context, DayReportActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("data", data);
        intent.putExtra("isMonth", isMonth);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dayreport;
    }

    @Override
    public void handleIntent(Intent intent) {
        userId = intent.getStringExtra("userId");
        // Defaults to true, so a caller that omits the flag gets the monthly-report link.
        isMonth = intent.getBooleanExtra("isMonth", true);
        String data = intent.getStringExtra("data");
        Calendar calendar = Calendar.getInstance();
        // Without a date the calendar keeps the current time, so the report opens on today.
        if (!TextUtils.isEmpty(data)) {
            calendar.setTimeInMillis(TimeUtils.string2Millis(data, new SimpleDateFormat("yyyy-MM-dd")));
        }
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the 1..12 value used by the title, the
        // requests and MonthlyReportActivity; e.g. 2 becomes 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initData2() {
        if (isMonth) {
            rightTv.setText("月报");
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
        // Called from here so the grid and both requests start only after handleIntent has set
        // year, month and day.
        initView();
    }

    @Override
    public String getTitle2() {
        // Zero-pads the month to two digits: month 7 gives "/07", month 11 gives "/11".
        return year + "/" + (month < 10 ? ("0" + month) : month);
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The recycler lives in the calendar layout inflated into barLayout, so it can only be
        // looked up after this inflate.
        inflater.inflate(R.layout.layout_attendance_calendar, barLayout, true);
        recyclerView = findViewById(R.id.content_recycler);
        int paddingV = SizeUtils.dp2px(6);
        recyclerView.setPadding(0, paddingV, 0, paddingV);
        // Seven header cells in Sunday-first order; in the 7-column grid they form the top row,
        // and the day cells below line up under them only if getMonthDays pads the first week in
        // the same order.
        calendarList.add(new MyCalendarBean(1, "日"));
        calendarList.add(new MyCalendarBean(1, "一"));
        calendarList.add(new MyCalendarBean(1, "二"));
        calendarList.add(new MyCalendarBean(1, "三"));
        calendarList.add(new MyCalendarBean(1, "四"));
        calendarList.add(new MyCalendarBean(1, "五"));
        calendarList.add(new MyCalendarBean(1, "六"));
        calendarList.addAll(CalendarUtil.getMonthDays(year, month, day));
        adapter = new DayCalendarAdapter(this, this, calendarList);
        recyclerView.setAdapter(adapter);
        // Seven spans, so each grid row is one week.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Both requests are asynchronous and may answer in either order; each response updates
        // different views.
        requestMonthData(year, month);
        requestDayDetail(year, month, day);
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object params) {
        // -1 is the code requestMonthData gives its observer; every other code is treated as the
        // day-detail response.
        if (requestCode == -1) {
            //月份标记
            applyAttendanceMarks(bean);
            return;
        }
        // Unchecked cast: the day response's data is taken to be a list, and only its first record
        // is shown.
        List<AttendancesBean> list = (List<AttendancesBean>) bean.getData();
        // With no record for the day, only the empty text changes; the detail views keep their
        // previous content.
        if (list == null || list.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        emptyTv.setVisibility(View.GONE);
        AttendancesBean data = list.get(0);
        int red = ContextCompat.getColor(this, R.color.colorRed);
        int track = ContextCompat.getColor(this, R.color.primary_track);
        int accent = ContextCompat.getColor(this, R.color.colorAccent);
        // Type 1 is an outing clock-in: only its time and address are shown, and the off-work half
        // of the card is hidden. Any other type shows the rule times and the status of each punch.
        if (data.getType() == 1) {
            //外出
            tvTowork.setText("外出打卡");
            tvTowork.setTextColor(accent);
            // The punch time string is parsed with TimeUtils' default pattern and reformatted to
            // hours and minutes.
            tvStarttime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(data.getStartTime()), new SimpleDateFormat("HH:mm")));
            tvStartstu.setText(data.getAddress());
            tvStartstu.setTextColor(track);
            //下班隐藏
            layoutLine.setVisibility(View.GONE);
            tvEndtime.setVisibility(View.GONE);
            tvEndstu.setVisibility(View.GONE);
            tvOffwork.setVisibility(View.GONE);
        } else {
            // Restores the off-work views that the outing branch hides.
            layoutLine.setVisibility(View.VISIBLE);
            tvEndtime.setVisibility(View.VISIBLE);
            tvEndstu.setVisibility(View.VISIBLE);
            tvOffwork.setVisibility(View.VISIBLE);
            tvTowork.setText("上班");
            // The rule time is the scheduled start, shown whether or not the user punched.
            tvStarttime.setText(DateFormatUtil.formatTime(data.getRuleStartTime(), 5));
            // A missing start punch shows as not clocked in, in red; otherwise late == 1 shows the
            // punch time in red, and any other value counts as on time.
            if (TextUtils.isEmpty(data.getStartTime())) {
                tvStartstu.setText("未打卡");
                tvStartstu.setTextColor(red);
                tvTowork.setTextColor(red);
            } else {
                if (data.getLate() == 1) {
                    tvStartstu.setText("迟到" + TimeUtils.millis2String(TimeUtils.string2Millis(data.getStartTime()), new SimpleDateFormat("HH:mm")));
                    tvStartstu.setTextColor(red);
                    tvTowork.setTextColor(red);
                } else {
                    tvStartstu.setText("正常打卡");
                    tvStartstu.setTextColor(track);
                    tvTowork.setTextColor(accent);
                }
            }
            tvEndtime.setText(DateFormatUtil.formatTime(data.getRuleEndTime(), 5));
            // Same logic for the end punch, with early == 1 marking an early leave.
            if (TextUtils.isEmpty(data.getEndTime())) {
                tvEndstu.setText("未打卡");
                tvEndstu.setTextColor(red);
                tvOffwork.setTextColor(red);
            } else {
                if (data.getEarly() == 1) {
                    tvEndstu.setText("早退" + TimeUtils.millis2String(TimeUtils.string2Millis(data.getEndTime()), new SimpleDateFormat("HH:mm")));
                    tvEndstu.setTextColor(red);
                    tvOffwork.setTextColor(red);
                } else {
                    tvEndstu.setText("正常打卡");
                    tvEndstu.setTextColor(track);
                    tvOffwork.setTextColor(accent);
                }
            }
        }

    }

    @OnClick({R.id.right_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                // Type 0 opens the personal monthly report for the month shown here.
                startActivity(MonthlyReportActivity.newIntent(this, 0, year, month));
                break;
        }
    }

    /**
     * 请求云端月份的考勤数据
     */
    public final void requestMonthData(int year, int month) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? user.getId() : userId);
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The month parameter is year and zero-padded month joined by a dash, e.g. month 3 ends in
        // "-03".
        map.put("month", year + "-" + (month < 10 ? ("0" + month) : month));
        // Request code -1 routes the response to applyAttendanceMarks; the DESTROY binding drops
        // the response if the activity is destroyed first.
        config.subscribe2(config.getApiService().getMonthAttendance(map),
                new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
    }


    /**
     * 月份标记
     */
    public final void applyAttendanceMarks(BaseBean bean) {

        // Each record's date is matched to a grid cell by day of month alone. The weekday headers
        // and the blank cells in the same list hold day 0, so they never match.
        List<MoneyItemBean> list = ((MoneyListBean) bean.getData()).getAttendanceList();
        // One Calendar is reused for every record, since only its day of month is read.
        Calendar cal = Calendar.getInstance();
        for (MoneyItemBean itemBean : list) {
            cal.setTimeInMillis(TimeUtils.string2Millis(itemBean.getTime()));
            int dd = cal.get(Calendar.DAY_OF_MONTH);
            for (MyCalendarBean d : calendarList) {
                // Stops at the first cell with the same day, and a record with no matching cell is
                // ignored. red == 1 marks the cell abnormal, and any other value clears the mark.
                if (dd == d.getDay()) {
                    d.setAbnormal(itemBean.getRed() == 1);
                    break;
                }
            }
        }
        // Redraws the whole grid once, after all marks are set.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void requestDayDetail(int year, int month, int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? user.getId() : userId);
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The time parameter is built by hand as yyyy-MM-dd; e.g. month 3 and day 7 end in
        // "-03-07".
        map.put("time", year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day));
        config.subscribe2(config.getApiService().getDayAttendance(map),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

}
