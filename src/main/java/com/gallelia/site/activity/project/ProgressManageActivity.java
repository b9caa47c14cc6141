/*
 * Shows a paged, pull-to-refresh list of progress entries for one project, whose id arrives in the
 * intent under "proId". initData2 wires the refresh view's listeners and an adapter over the
 * shared dataList. Each refresh or load-more sets currentPage and calls requestData, and the page
 * result is taken in handleData. Page 1 replaces the list, later pages append to it, and managers
 * get an extra entry built with 1 after the first page. An AddUpdateType2 event on the EventBus
 * triggers a fresh reload, and animateProgress sweeps a bar from 0 to an entry's schedule.
 */
package com.gallelia.site.activity.project;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageDataBean;
import com.gallelia.site.bean.ProgressDataListBean;
import com.gallelia.site.bean.ProgressManageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.project.ui.ProgressAdapter;
import app.project.ui.ProgressBarAnimatorListener;
import app.bus.AddUpdateType2;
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

/*进度管理*/
public class ProgressManageActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /**
     * Built in initData2 over dataList, so changing dataList and then calling notifyDataSetChanged
     * is what updates the screen.
     */
    public BaseRecyclerAdapter adapter=null;
    /**
     * Page numbers start at 1: onRefresh sets 1 and each onLoadMore adds one before the request
     * goes out.
     */
    public int currentPage;
    /**
     * Shared with the adapter, so the reference is never replaced, only cleared and refilled in
     * handleData.
     */
    public List<ProgressDataListBean> dataList=new ArrayList<>();
    public String projectId;
    public ProgressManageBean progressBean;
    /**
     * Read once in initData2, so a change of role needs the activity recreated before the add
     * entry appears or disappears.
     */
    public boolean showAddItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public String getTitle2() {
        return "进度管理";
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId=intent.getStringExtra("proId");
    }

    @Override
    public void initData2() {
        showAddItem=UserSession.getInstance().isManager();
        // Registration is what lets selectAnswer receive AddUpdateType2 events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.refsh_bg));
        adapter=new ProgressAdapter(this,getContext2(),dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the project id, the page currently held in currentPage and the user id; the
     * subscription is bound to DESTROY, so a response after the activity is destroyed is dropped.
     */
    public final void requestData(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("proId",projectId);
        map.put("currentPage",currentPage);
        map.put("userId",user.getId());
        config.subscribe2(config.getApiService().getProgressList(map),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean t, int type, Object ext) {
        // A missing page or a missing result makes progressBean null, and the early return then
        // leaves both the list and the refresh view's page state unchanged.
        PageDataBean mList=(PageDataBean) t.getData();
        progressBean=mList==null?null:(ProgressManageBean)mList.getResult();
        if(progressBean==null){
            return;
        }
        // Only page 1 clears, so a refresh replaces the rows while load-more appends to them.
        if(currentPage==1)
            dataList.clear();
        if(mList!=null&&mList.getResult()!=null){
            dataList.addAll(progressBean.getDataList());
        }
        // Example: a manager's first page of 10 entries gives 11 rows, the add entry built with 1
        // sitting last.
        if(showAddItem&&currentPage==1){
            dataList.add(new ProgressDataListBean(1));
        }
        if(adapter!=null)
            adapter.notifyDataSetChanged();
        // Hands the current page and the end page to the refresh view after every successful page.
        refshView.setPageData(mList.getCurrentPage(),mList.getEndPage());
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage=1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage+=1;
        requestData();
    }

    /**
     * The extra key must stay "proId" to match what handleIntent reads.
     */
    public static Intent newIntent(Context context,String prjId){
        Intent intent=new Intent(context,ProgressManageActivity.class);
        intent.putExtra("proId",prjId);
        return intent;
    }

    /**
     * Runs on the main thread. If autoRefresh reports that it did not start a refresh, onRefresh
     * is called directly so the list still reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAnswer(AddUpdateType2 event){
        //处理刷新
        if(!refshView.autoRefresh())
            onRefresh(refshView);
    }

    /**
     * Sweeps from 0 to the entry's schedule over 500 ms, handing each step to
     * ProgressBarAnimatorListener together with the bar; a schedule of 60 animates 0 to 60.
     */
    public final void animateProgress(final ProgressBar progressBar, ProgressDataListBean bean){
        int mProgress=bean.getSchedule();
        ValueAnimator animator=ValueAnimator.ofInt(0,mProgress)
                .setDuration(500);
        animator.addUpdateListener(new ProgressBarAnimatorListener(this,progressBar));
        animator.start();
    }
}
