/*
 * Lists attendance categories for the user's company: a refresh requests office attendance with
 * type 1 and the company id, and handleData rebuilds a fixed four-row list whose second row
 * carries the returned text. A CreateUpdateType event posted on EventBus triggers that refresh, so
 * other screens can make this list reload.
 */
package com.gallelia.site.activity.office;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendanceListBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.AttendanceActivityAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.CreateUpdateType;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceActivity extends BaseBarActivity implements OnRefreshListener {

    private BaseRecyclerAdapter adapter = null;
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    MyRefshView refshView;

    /**
     * The adapter was built over this instance, so handleData refills it in place.
     */
    public List<AttendanceListBean> items = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bar_base_layout;
    }

    @Override
    public String getTitle2() {
        return "设置考勤";
    }

    @Override
    public void initData2() {
        // Registration lets chooseEvent receive CreateUpdateType events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);

        adapter = new AttendanceActivityAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(CreateUpdateType event) {
        // If autoRefresh does not start a refresh, onRefresh is called directly so the event still
        // reloads the list.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("companyId", user.getCompanyId());
        // Bound to DESTROY, so no reply is handled after the activity is destroyed.
        config.subscribe2(config.getApiService().getOfficeAttendance(map), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean bean, int type, Object obj) {
        // The response data must be a String; it goes only into row 1, while rows 0, 2 and 3 are
        // rebuilt with constant text each time.
        AttendanceListBean bean0 = new AttendanceListBean(0, "");
        AttendanceListBean bean1 = new AttendanceListBean(1, (String) bean.getData(), "办公室考勤");
        AttendanceListBean bean2 = new AttendanceListBean(2, "项目考勤");
        AttendanceListBean bean3 = new AttendanceListBean(3, "其他考勤");
        // Clearing first keeps the list at exactly four rows however many refreshes complete.
        items.clear();
        items.add(bean0);
        items.add(bean1);
        items.add(bean2);
        items.add(bean3);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }
}
