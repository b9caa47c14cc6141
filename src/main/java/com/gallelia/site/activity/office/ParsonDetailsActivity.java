/*
 * Shows a paged, pull-to-refresh list of one person's attendance records. The records are selected
 * by the userId, day and optional endDay passed in the intent, and a type bar opens a kqzt key
 * list dialog. initData2 puts fullName in both name views, wires the adapter over attendList and
 * loads page 1. onRefresh and onLoadMore set currentPage and call loadData, and handleData
 * replaces or extends attendList. The chosen state lives in attendType, which code outside the
 * class can change through setAttendType.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendDetailsBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.NameView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.attendance.ui.ParsonDetailsAdapter;
import app.attendance.ui.ParsonDetailsKeyListener;
import app.net.BaseObserver;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One person's attendance records for a period, filterable by attendance state (kqzt).
 */
public class ParsonDetailsActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.name_view)
    public NameView nameView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

    /** Period kind passed to the server as num (7 month, 8 range). */
    public int selectType;
    /** Attendance state filter (kqzt). */
    public Integer attendType;
    /**
     * day is always sent; endDay only when it is non-empty.
     */
    public String day;
    public String endDay;
    public String userId;
    public String fullName;
    /**
     * One-based page to request next; handleData clears the list only when it is 1.
     */
    public int currentPage = 1;
    public KeyListDialog keyListDialog = null;
    public BaseRecyclerAdapter adapter = null;
    public List<AttendDetailsBean> attendList = new ArrayList<>();

    public static Intent newIntent(Context context, int selectType, int attendType, String day, String userId,
                                   String fullName, String endDay) {
        Intent intent = new Intent(context, ParsonDetailsActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("attendType", attendType);
        intent.putExtra("day", day);
        intent.putExtra("userId", userId);
        intent.putExtra("fullName", fullName);
        intent.putExtra("endDay", endDay);
        return intent;
    }

    public static List<AttendDetailsBean> getAttendList(ParsonDetailsActivity activity) {
        return activity.attendList;
    }

    /**
     * Changes only the field and reloads nothing, so the new filter applies from the next loadData
     * call.
     */
    public static void setAttendType(ParsonDetailsActivity activity, Integer attendType) {
        activity.attendType = attendType;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras default to 7 for selectType and 8 for attendType; the string extras
        // default to null.
        selectType = intent.getIntExtra("selectType", 7);
        attendType = intent.getIntExtra("attendType", 8);
        day = intent.getStringExtra("day");
        endDay = intent.getStringExtra("endDay");
        userId = intent.getStringExtra("userId");
        fullName = intent.getStringExtra("fullName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_parson_details;
    }

    @Override
    public String getTitle2() {
        return "个人考勤";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        // nameView and nameTv both show fullName, which is null if the extra was missing.
        nameView.setName(fullName);
        nameTv.setText(fullName);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new ParsonDetailsAdapter(this, this, R.layout.item_parson_details, attendList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the adapter is set, because handleData notifies it.
        loadData();
    }

    @OnClick(R.id.type_tv)
    public void onClickView(View view) {
        if (keyListDialog == null) {
            // Created once with key kqzt and reused on later taps.
            keyListDialog = new KeyListDialog(this, "kqzt", new ParsonDetailsKeyListener(this), bindUntilEvent(ActivityEvent.DESTROY));
        }
        // The dialog gets the text currently shown in the type bar.
        keyListDialog.openWithKey(typeTv.getText().toString());
    }

    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", UserSession.getInstance().getCompanyId());
        map.put("userId", userId);
        map.put("day", day);
        // For example, with endDay empty the request holds only companyId, userId, day, num, kqzt
        // and currentPage.
        if (!TextUtils.isEmpty(endDay)) map.put("endDay", endDay);
        // selectType is sent under the name num, and attendType under kqzt.
        map.put("num", selectType);
        map.put("kqzt", attendType);
        map.put("currentPage", currentPage);
        config.subscribe2(config.getApiService().getAttendDetails(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so handleData sees a page above 1 and appends.
        currentPage++;
        loadData();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        PageBean<AttendDetailsBean> page = (PageBean<AttendDetailsBean>) data.getData();
        // Page 1 replaces the list. A null result on a later page adds nothing, but the paging
        // state is still updated.
        if (currentPage == 1) attendList.clear();
        if (page.getResult() != null) attendList.addAll(page.getResult());
        adapter.notifyDataSetChanged();
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }
}
