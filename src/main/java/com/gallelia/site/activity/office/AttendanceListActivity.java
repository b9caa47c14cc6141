/*
 * Shows a paged attendance list for the current company, with pull-to-refresh and load-more
 * sharing one page counter. handleIntent sets the list type, which picks the title and goes into
 * every request. initData2 wires the refresh view and the adapter, and adds a floating button for
 * managers. Each refresh or load-more calls loadData, and handleData merges the returned page into
 * the items list the adapter shows. A CreateUpdateType event on the EventBus reloads the list from
 * the first page.
 */
package com.gallelia.site.activity.office;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendanceListBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.AttendanceListAdapter;
import app.attendance.ui.AttendanceListClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.bus.CreateUpdateType;
import app.net.BaseObserver;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤列表
 */
public class AttendanceListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.refsh_view)
    public MyRefshView refshView;
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    /**
     * List type read from the plateType extra. It selects the title and is sent as the type
     * request parameter.
     */
    public int type;

    /**
     * Page to request next. onRefresh resets it to 1 and onLoadMore increments it before loading,
     * so handleData can tell a fresh first page, which it clears then fills, from a later page,
     * which it appends.
     */
    public int currentPage = 1;
    public BaseRecyclerAdapter adapter = null;
    /**
     * List handed to the adapter in initData2. handleData clears and fills this same instance
     * rather than replacing it.
     */
    public List<AttendanceListBean> items = new ArrayList<>();

    public static List<AttendanceListBean> getItems(AttendanceListActivity activity) {
        return activity.items;
    }

    public static int getType(AttendanceListActivity activity) {
        return activity.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_recycler;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public String getTitle2() {
        // handleIntent defaults type to 2, so a missing plateType extra gives the project
        // attendance title. Any value other than 2 or 3 falls through to the generic title.
        switch (type) {
            case 2:
                return "项目考勤";
            case 3:
                return "其他考勤";
            default:
                return "考勤列表";

        }
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new AttendanceListAdapter(this, this, R.layout.item_attendance_plate_list, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (UserSession.getInstance().isManager()) {
            addFloatingButton();
        }
    }

    /**
     * Places the draggable button at the bottom-right of contentLayout, 100dp above the bottom
     * edge. SizeUtils converts that dp value to pixels, so the gap scales with screen density.
     */
    public final void addFloatingButton() {
        DragImageView imageView = new DragImageView(this);
        imageView.setImageResource(R.mipmap.send_img);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(imageView, layoutParams);
        imageView.setOnClickListener(new AttendanceListClickListener(this));
    }


    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("type", type);
        map.put("companyId", UserSession.getInstance().getCompanyId());
        // The request is bound to the DESTROY event, so the subscription is disposed when the
        // activity is destroyed.
        config.subscribe2(config.getApiService().getAttendanceList(map), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }


    @Override
    public void handleIntent(Intent intent) {
        this.type = intent.getIntExtra("plateType", 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a refresh has loaded page 1, the first load-more requests page 2, and
        // handleData appends its rows.
        currentPage++;
        loadData();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadData();
    }

    @Override
    public void handleData(BaseBean body, int type, Object extra) {
        PageBean page = (PageBean) body.getData();
        List<AttendanceListBean> newItems = page.getResult();
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }


    /**
     * Runs on the main thread because it touches the refresh view. It only receives events after
     * the register call in initData2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(CreateUpdateType event) {
        // autoRefresh returns false when it does not start. onRefresh then reloads the list
        // instead.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }
}
