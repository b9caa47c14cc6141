/*
 * Shows a paged list of company notices with pull-to-refresh, load-more and a floating add button.
 * initData2 connects the refresh view to this activity's onRefresh and onLoadMore, which set page
 * and call loadNotices. The response reaches handleData, which replaces or extends the notices
 * list that the adapter renders. An AddType event posted on the EventBus triggers a refresh, so
 * the list reloads from page 1.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.NoticeListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddType;
import app.net.BaseObserver;
import app.session.UserSession;
import app.project.ui.NoticeAddClick;
import app.project.ui.NoticeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: NoticeListActivity
 * @Description: 公司公告
 */

public class NoticeListActivity extends BaseBarActivity  implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    /**
     * Created in initData2 and null before then, which is why handleData checks it before
     * notifying.
     */
    public BaseRecyclerAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, so handleData edits it in place rather than
     * replacing it, and the adapter sees the change.
     */
    public List<NoticeListBean> notices = new ArrayList<>();
    /**
     * One-based page number sent as currentPage. onRefresh resets it to 1 and onLoadMore
     * increments it before each request.
     */
    public int page = 1;

    /**
     * Static accessor that returns the live notices list, not a copy, to code that holds an
     * activity reference.
     */
    public static List getNotices(NoticeListActivity activity) {
        return activity.notices;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_notice_list;
    }

    @Override
    public String getTitle2() {
        return "公司公告";
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        // Registration lets onAddEvent receive AddType posts from elsewhere in the app.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // The adapter gets this activity and the shared notices list, with holder_notice2 as its
        // row layout.
        adapter = new NoticeListAdapter(this, this, R.layout.holder_notice2, notices);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addFloatButton();//悬浮添加按钮
    }

    /**
     * 添加悬浮按钮
     */
    public final void addFloatButton() {
        ImageView imageView = new DragImageView(this);
        imageView.setImageResource(R.drawable.float_add);
        // The button is anchored to the bottom-right of contentLayout and lifted 100dp, converted
        // to pixels for the current screen density, off the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(imageView, params);
        NoticeAddClick noticeAddClick = new NoticeAddClick(this);//添加
        // Clicks go to a NoticeAddClick built with this activity.
        imageView.setOnClickListener(noticeAddClick);
    }

    /**
     * 获取列表
     */
    public final void loadNotices() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());//公司id
        // The current value of page selects which slice the server returns, so callers must set
        // page before calling this.
        params.put("currentPage", page);
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so a late
        // response does not reach a dead activity.
        config.subscribe2(config.getApiService().selectNoticeList(params), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean baseBean, int requestType, Object obj) {
        PageBean<NoticeListBean> objBean = (PageBean<NoticeListBean>) baseBean.getData();
        List<NoticeListBean> datas = objBean.getResult();
        // Page 1 replaces the list and later pages append. For example, after pages 1 and 2 have
        // loaded, page 3's items are added after the existing ones.
        if (page == 1) {
            notices.clear();
        }
        notices.addAll(datas);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // Passes the server's current and end page to the refresh view.
        refshView.setPageData(objBean.getCurrentPage(), objBean.getEndPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(AddType addType) {
        // autoRefresh returns false when the refresh view does not start a refresh. In that case
        // onRefresh is called directly, so the list still reloads from page 1.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadNotices();
    }

}
