/*
 * Shows attendance statistics for a month, either for the user (type 0) or for the company (any
 * other type): normal and abnormal counts with a bar view, a horizontal strip of twelve month
 * titles, and a grid of rows below. handleIntent sets year, month and type. initData2 then builds
 * the title strip, sends one request and sets up the grid adapter. The response arrives in
 * handleData, which fills the counts and rebuilds attendList in place before notifying the grid
 * adapter.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendMoneyBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyAttendBean;
import com.gallelia.site.bean.CompanyAttendListBean;
import com.gallelia.site.bean.CompanyAttendMapBean;
import com.gallelia.site.bean.MoneyListBean;
import com.gallelia.site.bean.TitleMonthBean;
import com.gallelia.site.view.CenterLayoutManager;
import com.gallelia.site.view.CircleBarView;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.MonthTitleAdapter;
import app.attendance.ui.MonthAttendAdapter;
import app.attendance.ui.NonScrollGridLayoutManager;
import app.attendance.ui.MonthAttendSpanSizeLookup;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.session.UserSession;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthlyReportActivity extends BaseBarActivity {

    @BindView(R.id.bar_view)
    public CircleBarView barView;
    @BindView(R.id.tv_abnormal)
    public TextView tvAbnormal;
    @BindView(R.id.tv_normal)
    public TextView tvNormal;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    @BindView(R.id.content_recycler)
    public MyRecyclerView contentRecycler;

    /**
     * month is 1-based, matching what DayReportActivity passes in.
     */
    public int year, month;
    public int type;
    public MyRecyclerView recyclerView;
    public BaseRecyclerAdapter titleAdapter, contentAdapter;
    public List<TitleMonthBean> titleList = new ArrayList<>();
    public final int modeMonth = 1, modeCompany = 2;
    public CenterLayoutManager layoutManager = null;
    /**
     * Shared with contentAdapter and refilled in place by handleData, so the adapter always holds
     * the same list object.
     */
    public List<AttendMoneyBean> attendList = new ArrayList<>();

    public static Intent newIntent(Context context, int type, int year, int month) {
        Intent intent = new Intent(context, MonthlyReportActivity.class);
        intent.putExtra("type", type);//0.个人月报  1. 公司月报
        intent.putExtra("year", year);//年
        intent.putExtra("month", month);//月
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthyreport;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras fall back to the current year and the current 1-based month.
        year = intent.getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR));
        month = intent.getIntExtra("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public void initData2() {
        initTitles();
        hintTv.setText(type == 0 ? "上下班统计次数" : "上下班统计人数");
    }

    @Override
    public String getTitle2() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
    }

    public final void initTitles() {
        // One title for each month from 1 to 12, each also given the selected month.
        titleList.add(new TitleMonthBean(1, month));
        titleList.add(new TitleMonthBean(2, month));
        titleList.add(new TitleMonthBean(3, month));
        titleList.add(new TitleMonthBean(4, month));
        titleList.add(new TitleMonthBean(5, month));
        titleList.add(new TitleMonthBean(6, month));
        titleList.add(new TitleMonthBean(7, month));
        titleList.add(new TitleMonthBean(8, month));
        titleList.add(new TitleMonthBean(9, month));
        titleList.add(new TitleMonthBean(10, month));
        titleList.add(new TitleMonthBean(11, month));
        titleList.add(new TitleMonthBean(12, month));

        LayoutInflater inflater = LayoutInflater.from(this);
        // The strip's recycler belongs to the calendar layout inflated into barLayout, so it is
        // looked up only after this inflate.
        inflater.inflate(R.layout.layout_attendance_calendar, barLayout, true);
        recyclerView = findViewById(R.id.content_recycler);
        titleAdapter = new MonthTitleAdapter(this, this, R.layout.layout_item_attend_title, titleList);
        recyclerView.setAdapter(titleAdapter);
        layoutManager = new CenterLayoutManager(this);
        // Horizontal, so the twelve titles scroll as a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The request is sent before initContent creates contentAdapter; handleData fills
        // attendList either way and notifies the adapter only if it exists.
        requestData(year, month);
        initContent();
    }

    /**
     * 当前选中月份的第一天，格式 yyyy-MM-01
     */
    public final String getMonthStart() {
        // e.g. month 4 gives "-04-01" after the year.
        return year + "-" + (month < 10 ? ("0" + month) : month) + "-01";
    }

    public final void initContent() {
        contentAdapter = new MonthAttendAdapter(this, this, attendList);
        contentRecycler.setAdapter(contentAdapter);
        // Four spans per row; MonthAttendSpanSizeLookup decides how many spans each item takes.
        GridLayoutManager gridLayoutManager = new NonScrollGridLayoutManager(this, this, 4);
        gridLayoutManager.setSpanSizeLookup(new MonthAttendSpanSizeLookup(this));
        contentRecycler.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object params) {
        // The request code equals type, so 0 is the personal month summary and any other value is
        // the company one.
        if (requestCode == 0) {
            //个人考勤月统计
            MoneyListBean list = (MoneyListBean) bean.getData();
            tvNormal.setText("正常" + list.getNormalNum() + "天");
            tvAbnormal.setText("异常" + list.getAbnormalNum() + "天");
            int total = list.getNormalNum() + list.getAbnormalNum();
            // With nothing counted, the maximum falls back to 100 so it is never zero; e.g. 18
            // normal and 2 abnormal give a maximum of 20 and progress 18.
            barView.setMaxNum(total > 0 ? total : 100.0F);
            barView.setProgressNum(list.getNormalNum(), 500);

            // Cleared and refilled rather than replaced, so the adapter built in initContent keeps
            // seeing the new rows.
            attendList.clear();
            attendList.addAll(list.getAttendanceStateList());
            if (contentAdapter != null) contentAdapter.notifyDataSetChanged();
        } else {
            CompanyAttendBean list = (CompanyAttendBean) bean.getData();
            CompanyAttendMapBean mapBean = list.getMap();
            // A company response without a map leaves the screen unchanged.
            if (mapBean == null) return;
            tvNormal.setText("正常" + mapBean.getNormalNum() + "人");
            tvAbnormal.setText("异常" + mapBean.getAbnormalNum() + "人");
            int total = mapBean.getNormalNum() + mapBean.getAbnormalNum();
            barView.setMaxNum(total > 0 ? total : 100.0F);
            barView.setProgressNum(mapBean.getNormalNum(), 500);

            attendList.clear();
            // The summary result list comes first, then one section per rule group.
            if (mapBean.getResultList() != null) {
                attendList.addAll(mapBean.getResultList());
            }
            if (list.getList() != null) {
                for (CompanyAttendListBean abean : list.getList()) {
                    // Groups that are null or have no item list are skipped entirely, header
                    // included.
                    if (abean == null || abean.getNewList() == null) continue;
                    // Each group adds a type 1 item and a type 2 item carrying the group title
                    // ahead of its rows, and each row is stamped with the group's rule id.
                    attendList.add(new AttendMoneyBean(1));
                    attendList.add(new AttendMoneyBean(2, abean.getTitle()));
                    for (AttendMoneyBean bean1 : abean.getNewList()) {
                        bean1.setRuleId(abean.getRuleId());
                        attendList.add(bean1);
                    }
                }
            }
            if (contentAdapter != null) contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求考勤月份统计（type 为 0 时个人，否则公司）
     */
    public final void requestData(int year, int month) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The first day of the month, built the same way as getMonthStart.
        String dd = year + "-" + (month < 10 ? ("0" + month) : month) + "-01";
        // Personal mode sends the date as month; company mode sends it as day, together with num
        // 7.
        if (type == 0) {
            map.put("month", dd);
            // The observer's request code is type, which is what handleData branches on.
            config.subscribe2(config.getApiService().getMonthAttendance(map),
                    new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            map.put("num", 7);
            map.put("day", dd);
            config.subscribe2(config.getApiService().selectOneDayAttendance(map),
                    new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
        }
        showProgress("");
    }


}
