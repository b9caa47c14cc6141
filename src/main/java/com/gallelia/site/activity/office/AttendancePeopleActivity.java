/*
 * Lets the user pick attendance staff from a paged, searchable list of company users and posts the
 * chosen users back over the EventBus. handleIntent reads the type, tag and optional rule id that
 * createIntent stores. initData2 adds a search box to the bar and wires refresh, load-more and the
 * adapter. handleData turns each user's existence flag into a selection state. Confirming collects
 * the users whose selectType is 1, posts them with the same type and tag, and closes the screen.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendanceUserBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.AttendancePeopleAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.AttendanceGroup;
import app.net.BaseObserver;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择考勤人员
 */
public class AttendancePeopleActivity extends BaseBarActivity implements OnRefreshListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;
    /**
     * Inflated into barLayout in initData2 rather than bound, so it stays null until then and
     * loadData must not run earlier.
     */
    public ClearEditText searchEdit;

    public int type;
    public String tag;
    public final int firstPage = 1;
    /**
     * Starts at 0. onRefresh sets it to firstPage, and onLoadMore increments it before loading.
     */
    public int currentPage;

    public BaseRecyclerAdapter adapter = null;


    public List<AttendanceUserBean> users = new ArrayList<>();

    public String ruleId;
    /**
     * Marks a user who cannot be chosen. handleData assigns it for existence 1, and onClick never
     * collects it because only selectType 1 counts.
     */
    public final int unselectedType = -1;
    public final int defaultType = 0;


    public static List<AttendanceUserBean> getUsers(AttendancePeopleActivity activity) {
        return activity.users;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_recycler;
    }

    @Override
    public String getTitle2() {
        return "选择人员";
    }

    @Override
    public void initData2() {
        rightTv.setText("确定");
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // attachToRoot is true, so the search layout becomes a child of barLayout and the
        // following findViewById can find search_edit.
        LayoutInflater.from(this).inflate(R.layout.layout_search, barLayout, true);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener(this);
        adapter = new AttendancePeopleAdapter(this, this, R.layout.item_project_member, users);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = firstPage;
        loadData();
    }


    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The search text is sent with every page request, load-more included.
        map.put("fullName", searchEdit.getSubmintText());
        map.put("currentPage", currentPage);
        // TextUtils.isEmpty covers both null and empty, so without an id extra neither ruleId nor
        // attendanceStatus is sent.
        if (!TextUtils.isEmpty(ruleId)) {
            map.put("ruleId",ruleId);
            map.put("attendanceStatus",1);
        }
        config.subscribe2(config.getApiService().getAttendanceUsers(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean body, int type, Object extra) {
        PageBean page = (PageBean) body.getData();
        List<AttendanceUserBean> newItems = page.getResult();
        // A first-page response replaces the list, so starting a new search drops any selections
        // made on earlier results.
        if (currentPage == firstPage) {
            users.clear();
        }
        if (newItems != null) {
            for (AttendanceUserBean user : newItems) {
                users.add(user);
                // Example: users with existence 1, 2 and 0 get selectType -1 and 1, and the third
                // keeps the value it arrived with, so only the second starts out selected.
                int existence = user.getExistence();

                switch (existence) {
                    //1=>不可选择 2=>已选中
                    case 1:
                        user.setSelectType(unselectedType);
                        break;
                    case 2:
                        user.setSelectType(1);
                        break;
                    default:
                        break;
                }

            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }


    @Override
    public void handleIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        tag = intent.getStringExtra("tag");
        ruleId = intent.getStringExtra("id");
    }


    @OnClick(R.id.right_tv)
    public void onClick() {
        // Disabled first, so a second tap cannot post the group again before the screen closes.
        rightTv.setEnabled(false);
        List<AttendanceUserBean> newUsers = new ArrayList<>();
        // Scans only the users loaded since the last first-page response, across all pages fetched
        // after it.
        for (AttendanceUserBean user : users) {
            if (user.getSelectType() == 1) {
                newUsers.add(user);
            }
        }
        // Sends back the type and tag from the launching intent together with the selected users.
        EventBus.getDefault().post(new AttendanceGroup(type, tag, newUsers));
        onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true for the search action consumes it. Other actions return false and get the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
            return true;
        }
        return false;
    }


    /**
     * Keys must match handleIntent. The rule id goes under "id", and a missing type reads back as
     * 0.
     */
    public static Intent createIntent(Context context, int type, String ruleId,String tag) {
        Intent intent = new Intent(context, AttendancePeopleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", ruleId);
        intent.putExtra("tag",tag);
        return intent;
    }

}
