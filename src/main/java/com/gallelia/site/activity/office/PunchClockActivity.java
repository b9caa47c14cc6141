/*
 * Shows today's attendance and records punches against the rule the server returns. initData2
 * starts a clock handler, a location request and the load of today's record. A location result
 * reaches onLocation over EventBus and starts reverse geocoding and a distance check; their
 * results go to listener objects that hold this activity. handleData stores the record from either
 * request, and showToday rebuilds the page, derives attendRule and repeats the distance check, so
 * rule and location may arrive in either order. punch needs attendRule, located and inRange
 * settled before it sends anything.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendancesBean;
import com.gallelia.site.bean.AttendancesRuleBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.bean.TodayAttendanceBean;
import com.gallelia.site.dialog.PunchDialog;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.NameView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.PunchClockDistanceListener;
import app.attendance.ui.PunchClockGeocodeListener;
import app.attendance.ui.PunchClockMenuListener;
import app.attendance.ui.PunchClockTimeHandler;
import app.bus.UpdateFailType;
import app.location.LocationHelper;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.dialog.StringPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位打卡: today's on/off-duty punches against the user's attendance rule; inside the rule's range
 * the clock punches, outside it offers a field punch (PunchDialog).
 */
public class PunchClockActivity extends BaseBarActivity implements OnRefreshListener {
    /**
     * Request codes passed to BaseObserver and handed back in handleData. Both lead to a redraw;
     * REQUEST_PUNCH also shows the success toast.
     */
    public static final int REQUEST_TODAY = 1;
    public static final int REQUEST_PUNCH = 2;

    @BindView(R.id.name_view)
    public NameView nameView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.data_tv)
    public TextView dataTv;
    @BindView(R.id.on_time)
    public TextView onTime;
    @BindView(R.id.on_punch_time)
    public TextView onPunchTime;
    @BindView(R.id.on_address)
    public TextView onAddress;
    @BindView(R.id.off_time)
    public TextView offTime;
    @BindView(R.id.off_punch_time)
    public TextView offPunchTime;
    @BindView(R.id.off_address)
    public TextView offAddress;
    @BindView(R.id.punch_status)
    public TextView punchStatus;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.tips_tv)
    public TextView tipsTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.refsh_tv)
    public TextView refshTv;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;
    @BindView(R.id.page_layout)
    public LinearLayout pageLayout;
    @BindView(R.id.time_layout)
    public RelativeLayout timeLayout;
    @BindView(R.id.status_start_tv)
    public TextView statusStartTv;
    @BindView(R.id.status_end_tv)
    public TextView statusEndTv;
    @BindView(R.id.address_start_iv)
    public View addressStartIV;
    @BindView(R.id.address_end_iv)
    public View addressEndIV;
    @BindView(R.id.clock_layout)
    public View clockLayout;

    /**
     * The pattern HH:mm:ss gives a 24-hour time, for example 08:05:30.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public PunchClockTimeHandler timeHandler;
    public LocationHelper locationHelper;
    public GeocodeSearch geocodeSearch;
    public DistanceSearch distanceSearch;
    public StringPickerDialog menuDialog;
    /**
     * Null until the first response arrives. showToday treats null as no rule and no punches.
     */
    public TodayAttendanceBean today;
    /**
     * Set from today in every showToday call. While it is null, punch refuses and checkDistance
     * returns early.
     */
    public AttendancesRuleBean attendRule;
    /**
     * Starts false, so until a distance result sets it, every tap on the clock becomes a field
     * punch.
     */
    public boolean inRange = false;
    /**
     * Every locate() resets this. While it is false, punch refuses, fieldPunch sends 0,0 as
     * coordinates, and showToday skips the distance check.
     */
    public boolean located = false;

    /**
     * These static accessors expose the activity's state, context and format, so code outside the
     * class can read or set them with the activity as an argument.
     */
    public static AttendancesRuleBean getAttendRule(PunchClockActivity activity) {
        return activity.attendRule;
    }

    public static Context getContext(PunchClockActivity activity) {
        return activity.context;
    }

    public static SimpleDateFormat getTimeFormat(PunchClockActivity activity) {
        return activity.timeFormat;
    }

    public static boolean isInRange(PunchClockActivity activity) {
        return activity.inRange;
    }

    public static void setInRange(PunchClockActivity activity, boolean inRange) {
        activity.inRange = inRange;
    }

    public static void setLocated(PunchClockActivity activity, boolean located) {
        activity.located = located;
    }

    public static void openAttendance(PunchClockActivity activity) {
        activity.startActivity(new Intent(activity, AttendanceActivity.class));
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_punch_clock;
    }

    @Override
    public String getTitle2() {
        return "定位打卡";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * EventBus registration comes before locate(), so the location result can reach onLocation.
     * geocodeSearch and distanceSearch are built before loadToday(), because its response leads
     * through showToday to checkDistance, which calls distanceSearch.
     */
    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        nameView.setName(user.getFullName());
        nameTv.setText(user.getFullName());
        dataTv.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        rightTv.setText("统计");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
        // The page stays hidden until showToday makes it visible, so blank labels never show
        // before the first response.
        pageLayout.setVisibility(View.INVISIBLE);
        refshView.setOnRefreshListener(this);
        timeHandler = new PunchClockTimeHandler(this);
        // The first empty message starts the clock handler. onDestroy removes its pending
        // messages.
        timeHandler.sendEmptyMessage(0);
        locationHelper = new LocationHelper(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new PunchClockGeocodeListener(this));
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new PunchClockDistanceListener(this));
        loadToday();
        locate();
    }

    /**
     * The menu is built on the first tap and reused after that. Its two items go to
     * PunchClockMenuListener.
     */
    public final void showMenu(View view) {
        if (menuDialog == null) {
            List<String> items = new ArrayList<>();
            items.add("我的考勤");
            items.add("考勤设置");
            menuDialog = new StringPickerDialog(this, items);
            menuDialog.setOnItemSelectedListener(new PunchClockMenuListener(this));
        }
        int[] location = new int[2];
        // location[1] is the top of the tapped view in window coordinates. The menu's y becomes
        // that top plus 4dp, and its x offset is 15dp.
        view.getLocationInWindow(location);
        menuDialog.showWithSelection(null, -2, SizeUtils.dp2px(15), location[1] + SizeUtils.dp2px(4));
    }

    public final void locate() {
        // Resetting located makes punch wait for the new fix. Otherwise it would use the range
        // result of an older position.
        located = false;
        addressTv.setText("定位中...");
        progressBar.setVisibility(View.VISIBLE);
        refshTv.setVisibility(View.GONE);
        // The result comes back as an UpdateFailType event to onLocation, not as a return value.
        locationHelper.start();
    }

    public final void loadToday() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The response goes to handleData with REQUEST_TODAY. The subscription ends when the
        // activity is destroyed.
        config.subscribe2(config.getApiService().selectTodayAttendance(map),
                new BaseObserver(this, this, REQUEST_TODAY), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(UpdateFailType type) {
        // On failure the spinner is swapped for the retry text, which calls locate() again. No
        // geocoding or distance check runs.
        if (type == UpdateFailType.FAIL) {
            addressTv.setText("定位失败!");
            progressBar.setVisibility(View.GONE);
            refshTv.setVisibility(View.VISIBLE);
            return;
        }
        // Reads the position kept in UserSession instead of one carried by the event.
        LocationBean location = UserSession.getInstance().getLocation();
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Asynchronous reverse geocoding with a 200 metre radius around the point.
        // PunchClockGeocodeListener handles the result.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        // Runs alongside the geocoding. If the rule has not loaded yet, checkDistance returns, and
        // showToday repeats the check once it has.
        checkDistance(point);
    }

    /** Measures the distance from here to the rule's address; the result sets inRange. */
    public final void checkDistance(LatLonPoint here) {
        // With no rule or no point there is nothing to measure, and inRange keeps its previous
        // value.
        if (attendRule == null || here == null) return;
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(here);
        query.setOrigins(origins);
        query.setDestination(new LatLonPoint(attendRule.getLat(), attendRule.getLon()));
        // TYPE_DISTANCE asks AMap for a straight-line distance, not a driving route. The single
        // origin is measured to the rule's lat/lon.
        query.setType(DistanceSearch.TYPE_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    @OnClick({R.id.tips_tv, R.id.clock_layout, R.id.status_layout, R.id.address_layout})
    public void onViewClicked(View view) {
        // Routes the four bound ids. tips_tv always opens the field punch, while clock_layout goes
        // through the checks in punch().
        switch (view.getId()) {
            case R.id.tips_tv:
                fieldPunch();
                break;
            case R.id.clock_layout:
                punch();
                break;
            case R.id.status_layout:
                startActivity(DayReportActivity.newIntent(this, user.getId(), null, true));
                break;
            // Tapping the address retries location, the same as the refresh text below.
            case R.id.address_layout:
                locate();
                break;
        }
    }

    @OnClick(R.id.refsh_tv)
    public void onClickView(View view) {
        locate();
    }

    public final void fieldPunch() {
        // When located is false, the dialog gets 0,0 and whatever addressTv shows at that moment,
        // for example the "定位中..." placeholder.
        LocationBean location = UserSession.getInstance().getLocation();
        new PunchDialog(this, locationHelper, bindUntilEvent(ActivityEvent.DESTROY))
                .showWithAddress(located ? location.getLatitude() : 0, located ? location.getLongitude() : 0,
                        addressTv.getText().toString());
    }

    /** In range: the first punch of the day is on duty, later ones set the off-duty time. */
    public final void punch() {
        // The checks run in this order: rule, then location, then range. For example, with a rule
        // loaded and a fix taken but inRange false, the field punch dialog opens and no request is
        // sent.
        if (attendRule == null) {
            showToast("未设置考勤规则");
            return;
        }
        if (!located) {
            showToast("正在定位，请稍后");
            return;
        }
        if (!inRange) {
            fieldPunch();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // With no record, or an empty start time, an on-duty punch goes out with type 0 and
        // address. Otherwise the existing record id is updated with endAddress. For example, a
        // start time of 08:58 sends every later in-range tap to updateAfternoonAttendance, so the
        // off-duty time moves each time.
        AttendancesBean attendances = today == null ? null : today.getAttendances();
        if (attendances == null || TextUtils.isEmpty(attendances.getStartTime())) {
            map.put("type", 0);
            map.put("address", addressTv.getText().toString());
            config.subscribe2(config.getApiService().punch(map),
                    new BaseObserver(this, this, REQUEST_PUNCH), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            map.put("id", attendances.getId());
            map.put("endAddress", addressTv.getText().toString());
            config.subscribe2(config.getApiService().updateAfternoonAttendance(map),
                    new BaseObserver(this, this, REQUEST_PUNCH), bindUntilEvent(ActivityEvent.DESTROY));
        }
        // The progress dialog opens after the request is subscribed.
        showProgress("");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only today's record. It does not fetch a new location.
        loadToday();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        // Both request codes return today's record, so after a punch the page is redrawn from the
        // server's reply.
        if (requestCode == REQUEST_PUNCH) {
            showToast("打卡成功");
        }
        today = (TodayAttendanceBean) data.getData();
        showToday();
    }

    public final void showToday() {
        pageLayout.setVisibility(View.VISIBLE);
        // The rule is derived again on every redraw, so a rule changed on the server takes effect
        // after any reload.
        attendRule = today == null ? null : today.getRule();
        AttendancesBean attendances = today == null ? null : today.getAttendances();
        if (attendRule == null) {
            tipsTv.setText("未设置考勤规则");
            onTime.setText("上班时间 --:--");
            offTime.setText("下班时间 --:--");
        } else {
            tipsTv.setText("不在考勤范围内？外勤打卡");
            onTime.setText("上班时间 " + attendRule.getStartTime());
            offTime.setText("下班时间 " + attendRule.getEndTime());
        }
        // A punch counts as done only when its time string is non-empty. A record with a start
        // time but no end time shows on duty as done and off duty as 未打卡.
        boolean onDone = attendances != null && !TextUtils.isEmpty(attendances.getStartTime());
        boolean offDone = attendances != null && !TextUtils.isEmpty(attendances.getEndTime());
        onPunchTime.setText(onDone ? "打卡时间 " + attendances.getStartTime() : "未打卡");
        onAddress.setText(onDone ? attendances.getAddress() : "");
        addressStartIV.setVisibility(onDone ? View.VISIBLE : View.GONE);
        offPunchTime.setText(offDone ? "打卡时间 " + attendances.getEndTime() : "未打卡");
        offAddress.setText(offDone ? attendances.getEndAddress() : "");
        addressEndIV.setVisibility(offDone ? View.VISIBLE : View.GONE);
        statusStartTv.setText(onDone ? "已打卡" : "未打卡");
        statusEndTv.setText(offDone ? "已打卡" : "未打卡");
        // After the on-duty punch the big clock label switches to the off-duty punch, matching the
        // branch taken in punch().
        punchStatus.setText(onDone ? "下班打卡" : "上班打卡");
        // A non-empty result name from the server replaces the on-duty status text, for example in
        // place of 已打卡.
        if (today != null && !TextUtils.isEmpty(today.getResultName())) {
            statusStartTv.setText(today.getResultName());
        }
        // With a fix already taken, the distance is measured again against the possibly new rule.
        // This is how a rule that arrives after the location still sets inRange.
        if (located) {
            LocationBean location = UserSession.getInstance().getLocation();
            checkDistance(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onDestroy() {
        // Removing pending messages stops the clock handler from ticking on after the activity is
        // gone. The null checks cover a destroy before initData2 created the helpers.
        if (timeHandler != null) timeHandler.removeCallbacksAndMessages(null);
        if (locationHelper != null) locationHelper.stop();
        super.onDestroy();
    }
}
