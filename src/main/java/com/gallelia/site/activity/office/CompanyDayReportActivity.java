/*
 * Shows one day's company attendance report. handleIntent fixes the date, defaulting to today with
 * a 1-based month. initData2 then builds a calendar header of weekday labels and month days,
 * requests that day's report and sets up a four-column content grid. handleData writes the normal
 * and abnormal counts into the text views and the circular bar. It then flattens the summary list
 * and each rule group into moneyItems, which contentAdapter shows.
 */
package com.gallelia.site.activity.office;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendMoneyBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyAttendBean;
import com.gallelia.site.bean.CompanyAttendListBean;
import com.gallelia.site.bean.CompanyAttendMapBean;
import com.gallelia.site.bean.MyCalendarBean;
import com.gallelia.site.view.CircleBarView;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.attendance.ui.CompanyDayReportCalendarAdapter;
import app.attendance.ui.CompanyDayReportLayoutManager;
import app.attendance.ui.CompanyDayReportMoneyAdapter;
import app.attendance.ui.CompanyDayReportSpanSizeLookup;
import app.session.UserSession;
import app.util.CalendarUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CompanyDayReportActivity extends BaseBarActivity {
    
    /**
     * Row kinds that handleData inserts into moneyItems to mark each rule group's start.
     */
    public final int typeTitle = 1;
    public final int typeItem  = 2;
    @BindView(R.id.barview)
    public CircleBarView barview;
    @BindView(R.id.tvNormal)
    public TextView tvNormal;
    @BindView(R.id.tvAbnormal)
    public TextView tvAbnormal;
    @BindView(R.id.recyclerView)
    public MyRecyclerView contentRecycler;
    /**
     * Not bound by annotation; initCalendar looks it up after inflating the bar layout.
     */
    public MyRecyclerView headerRecycler;
    public int                    year;
    /**
     * Holds the month as 1 to 12, because the default adds 1 to Calendar.MONTH.
     */
    public int                    month;
    public int                    day;
    public BaseRecyclerAdapter    calendarAdapter;
    public BaseRecyclerAdapter    contentAdapter;
    public List<MyCalendarBean>   calendarDays    = new ArrayList<>();
    public List<AttendMoneyBean>  moneyItems      = new ArrayList<>();
    @BindView(R.id.hintTv)
    public TextView hintTv;
    
    // 公司考勤的数据
    @Override
    public void handleData(BaseBean bean, int requestCode, Object index) {
        CompanyAttendBean data   = (CompanyAttendBean) bean.getData();
        CompanyAttendMapBean mapBean = data.getMap();
        // Without the summary map the screen is left unchanged, even when a group list is present.
        if (mapBean == null) {
            return;
        }
        tvNormal.setText("正常" + mapBean.getNormalNum() + "人");
        tvAbnormal.setText("异常" + mapBean.getAbnormalNum() + "人");
        
        int totalNum = mapBean.getNormalNum() + mapBean.getAbnormalNum();
        // With no people at all, 100 is used as the maximum so the bar still has a non-zero scale;
        // 8 normal and 2 abnormal give a maximum of 10 with progress 8.
        barview.setMaxNum(totalNum > 0 ? totalNum : 100f);
        barview.setProgressNum(mapBean.getNormalNum(), 500);
        
        moneyItems.clear();
        // Summary rows come first, then each rule group appears as a title-marker row, a row with
        // the group title, and the group's entries tagged with that group's ruleId.
        if (mapBean.getResultList() != null) {
            moneyItems.addAll(mapBean.getResultList());
        }
        if (data.getList() != null) {
            List<CompanyAttendListBean> list = data.getList();
            for (CompanyAttendListBean rootBean : list) {
                // Null groups and groups without entries add no rows at all, not even a title.
                if (rootBean == null) {
                    continue;
                }
                if (rootBean.getNewList() == null) {
                    continue;
                }
                moneyItems.add(new AttendMoneyBean(typeTitle));
                moneyItems.add(new AttendMoneyBean(typeItem, rootBean.getTitle()));
                List<AttendMoneyBean> newList = rootBean.getNewList();
                for (AttendMoneyBean item : newList) {
                    item.setRuleId(rootBean.getRuleId());
                    moneyItems.add(item);
                }
            }
        }
        // requestReport is called before initContent creates this adapter, so a fast reply can
        // arrive while it is still null.
        if (null != contentAdapter) {
            contentAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void handleIntent(Intent intent) {
        year = intent.getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR));
        month = intent.getIntExtra("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        day = intent.getIntExtra("day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_company_day_report;
    }
    
    @Override
    public void initData2() {
        // The top-right text opens the monthly report (see onClickView).
        rightTv.setText("月报");
        initCalendar();
        hintTv.setVisibility(View.GONE);
    }
    
    @Override
    public String getTitle2() {
        // Zero-pads the month, so month 3 shows as the year followed by "/03".
        return year + "/" + (month < 10 ? ("0" + month) : month);
    }
    
    /**
     * 装载日历控件
     */
    public final void initCalendar() {
        LayoutInflater.from(this).inflate(R.layout.layout_bar_recycler, barLayout, true);
        headerRecycler = findViewById(R.id.recyclerView);
        int padding = SizeUtils.dp2px(6);
        headerRecycler.setPadding(0, padding, 0, padding);
        // Seven weekday labels starting with Sunday fill the first row of the seven-column grid,
        // and the month's days follow them.
        calendarDays.add(new MyCalendarBean(1, "日"));
        calendarDays.add(new MyCalendarBean(1, "一"));
        calendarDays.add(new MyCalendarBean(1, "二"));
        calendarDays.add(new MyCalendarBean(1, "三"));
        calendarDays.add(new MyCalendarBean(1, "四"));
        calendarDays.add(new MyCalendarBean(1, "五"));
        calendarDays.add(new MyCalendarBean(1, "六"));
        calendarDays.addAll(CalendarUtil.getMonthDays(year, month, day));
        calendarAdapter = new CompanyDayReportCalendarAdapter(this,this, calendarDays);
        headerRecycler.setAdapter(calendarAdapter);
        headerRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        // The request is sent before initContent runs, which is why handleData checks
        // contentAdapter for null.
        requestReport();
        initContent();
    }
    
    /**
     * 请求公司考勤的界面数据
     */
    public final void requestReport() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("num", 10);
        // The day is sent as zero-padded text built by formatDay.
        params.put("day", formatDay());
        config.subscribe2(config.getApiService().selectOneDayAttendance(params), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }
    
    /**
     * 打开考勤月报
     */
    @OnClick(R.id.right_tv)
    public void onClickView(View view) {
        if (view.getId() == R.id.right_tv) {
            // Opens the monthly report for the same year and month.
            startActivity(MonthlyReportActivity.newIntent(this, 1, year, month));
        }
    }
    
    public final String formatDay() {
        // Zero-pads month and day, so month 3 and day 7 give the year followed by "-03-07".
        return year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
    }
    
    /**
     * 装载考勤报表
     */
    public final void initContent() {
        contentAdapter = new CompanyDayReportMoneyAdapter(this, this,moneyItems);
        contentRecycler.setAdapter(contentAdapter);
        // A four-column grid; the span lookup decides how many columns each row takes.
        GridLayoutManager gridLayoutManager = new CompanyDayReportLayoutManager(this,this, 4);
        gridLayoutManager.setSpanSizeLookup(new CompanyDayReportSpanSizeLookup(this));
        contentRecycler.setLayoutManager(gridLayoutManager);
    }
}
