/*
 * Shows the pending join requests for one company in a pull-to-refresh list and lets each one be
 * refused. Every refresh asks the server for the requests of companyId, whether the user pulls the
 * list or a RefreshType event arrives. handleData then refills applyList, which is the list the
 * adapter was built with in initData2. A refusal goes out through requestRefuse and comes back to
 * handleData with what 1 and the applicant's name, and that opens a RefuseDialog.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyApplyListBean;
import com.gallelia.site.dialog.RefuseDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.RefreshType;
import app.net.BaseObserver;
import app.company.listener.CompanyApplyAdapter;
import app.company.listener.CompanyListRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyListActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public MyRefshView refshView;


    /**
     * Set from the "companyId" extra in handleIntent. getStringExtra gives null when the extra is
     * absent, and that null is then sent as the request parameter.
     */
    public String companyId;
    public static String getCompanyId(CompanyListActivity a){
        return a.companyId;
    }


    /**
     * Stays null until initData2 builds it, which is why handleData checks it before notifying.
     */
    public BaseRecyclerAdapter adapter=null;
    public List<CompanyApplyListBean> applyList=new ArrayList<>();
    /**
     * Returns, as a raw List, the same list object that initData2 hands to the adapter.
     */
    public static List getApplyList(CompanyListActivity a){
        return a.applyList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_list;
    }


    @Override
    public void handleIntent(Intent intent) {
        companyId=intent.getStringExtra("companyId");
    }

    @Override
    public String getTitle2() {
        return "加入公司";
    }

    @Override
    public void handleData(BaseBean responseObject, int what,Object object) {
        switch (what){
            // Every what except 1 is taken as the list response. onRefresh makes that request,
            // with an observer built without a what value.
            default:
                List<CompanyApplyListBean> data=(List<CompanyApplyListBean>)responseObject.getData();
                // The list is cleared and refilled in place, so it stays the object handed to the
                // adapter in initData2, and notifyDataSetChanged then redraws the new rows.
                applyList.clear();
                applyList.addAll(data);
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // object is the name that requestRefuse gave to BaseObserver, and it is placed
                // inside the dialog title.
                new RefuseDialog(this,new CompanyListRefreshListener(this)).showWithTitle("您已拒绝"+object+"的加入");
                break;
        }
    }

    @Override
    public void initData2() {

        // Registering lets onRef receive RefreshType events on the main thread.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        adapter=new CompanyApplyAdapter(this,this,R.layout.list_company_apply_item,applyList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRef(RefreshType msg) {
        // autoRefresh returns false when the layout does not start an animated refresh. In that
        // case the request is made directly, so the event still reloads the list.
        if(!refshView.autoRefresh())
            onRefresh(refshView);
    }


    public final void requestRefuse(String id,String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        // what 1 sends the response to the dialog branch of handleData, and name travels with it
        // as the extra. bindUntilEvent ends the subscription when the activity is destroyed.
        config.subscribe2(config.getApiService().refuseCompanyApply(map), new BaseObserver(getContext2(),this,1,name),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId",companyId);
        config.subscribe2(config.getApiService().getCompanyApplyList(map), new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Static form of requestRefuse that takes the activity as its first argument.
     */
    public static void refuseApply(CompanyListActivity companyListActivity,String id,String name) {
        companyListActivity.requestRefuse(id,name);
    }
}
