/*
 * Shows a paged, pull-to-refresh list of tasks filtered by selectType and optionally by type,
 * state and project id. onRefresh resets currentPage to 1 and onLoadMore advances it, and both
 * call loadTasks, whose response comes back through handleData. handleData clears taskList only
 * when currentPage is 1, then appends the results and notifies the adapter that initViews built
 * over that same list. selectType comes from the arguments written by newInstance, and setFilter
 * reloads only when one of the other filters really changes. When selectType is 2, a draggable
 * new-task button is laid over the list.
 */
package com.gallelia.site.fragment.cost;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.TaskListBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.ui.refresh.BaseRefreshFragment;
import app.ui.cost.AddTaskClickListener;
import app.ui.cost.TaskListAdapter;
import app.net.BaseObserver;
import app.session.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表
 */
public class TaskListFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    public BaseRecyclerAdapter adapter = null;
    /**
     * Handed to TaskListAdapter by reference and only ever changed in place, never reassigned, so
     * notifyDataSetChanged in handleData shows whatever was added here.
     */
    public List<TaskListBean> taskList = new ArrayList<>();
    /**
     * One-based page sent with each request; handleData treats 1 as a fresh load that replaces the
     * list.
     */
    public int currentPage = 1;
    public int selectType;
    /**
     * type and state are sent only when positive, so 0 means no filter on them; proId is sent only
     * when non-empty.
     */
    public int type;
    public int state;
    public String proId = "";

    /**
     * Stores selectType in the fragment arguments so initData can read it back, including after
     * the fragment is recreated.
     */
    public static TaskListFragment newInstance(int selectType) {
        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        taskListFragment.setArguments(bundle);
        return taskListFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments, selectType keeps its default of 0.
        if (bundle == null) {
            return;
        }
        selectType = bundle.getInt("selectType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * Places a DragImageView at the bottom right of relativeLayout, 100dp above the bottom edge;
     * its click is handled by AddTaskClickListener, which is given this fragment.
     */
    public final void addDragButton(){
        ImageView imageView=new DragImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_new_task);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        relativeLayout.addView(imageView,layoutParams);
        imageView.setOnClickListener(new AddTaskClickListener(this));
    }

    /**
     * 加载任务数据
     */
    public final void loadTasks() {
        Map<String, Object> params = new HashMap();
        params.put("userId", user.getId());
        params.put("currentPage", currentPage);
        params.put("selectType", selectType);
        params.put("companyId", UserSession.getInstance().getCompanyId());
        // Example: type 0, state 3 and an empty proId add state=3 but neither type nor proId.
        if (state > 0) {
            params.put("state", state);
        }
        if (type > 0) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(proId)) {
            params.put("proId", proId);
        }
        // The request is bound to DESTROY_VIEW so its stream ends with the view, and replies reach
        // handleData through BaseObserver.
        appManager.subscribe2(appManager.getApiService().getTaskList(params), new BaseObserver(getContext(), this),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    public void refreshData() {
        // If autoRefresh returns false, the reload is started directly through onRefresh so the
        // data still reloads.
        if (!refshView.autoRefresh())
            onRefresh(refshView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadTasks();
    }

    public static List<TaskListBean> getTaskList(TaskListFragment fragment) {
        return fragment.taskList;
    }

    public void setFilter(int type, int state, String proId) {
        // Compared before the fields are overwritten; if nothing changed, the current list and
        // page are kept.
        boolean refresh = this.type != type || this.state != state || !this.proId.equals(proId);
        this.type = type;
        this.state = state;
        this.proId = proId;
        if (refresh && !refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void initViews(View view) {
        recyclerView.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // The adapter and this fragment share taskList; LinearLayoutManager shows it as a single
        // vertical column.
        adapter = new TaskListAdapter(this, getContext(), R.layout.item_task_list, taskList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (selectType == 2) {
            addDragButton();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 are shown, currentPage becomes 3 and handleData appends
        // page 3's results.
        currentPage++;
        loadTasks();
    }

    @Override
    public void handleData(BaseBean bean, int whichRequest, Object extra) {
        PageBean pageBean = (PageBean) bean.getData();
        List resultList = pageBean.getResult();
        if (currentPage == 1) {
            taskList.clear();
        }
        taskList.addAll(resultList);
        if (adapter != null) adapter.notifyDataSetChanged();
        // refshView gets its paging state from the server's current and end page, not from
        // currentPage.
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }
}
