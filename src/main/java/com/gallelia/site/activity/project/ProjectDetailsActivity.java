/*
 * Shows one project's details as a list of labelled rows, taking the project id from the intent
 * under "projectId". onRefresh requests the details, and handleData rebuilds dataList from the
 * returned ProjectDetailsBean. Name, address and period rows are always added, other fields only
 * when non-empty, then one row per project unit and the description last. Managers see a "修改"
 * button in the title bar that opens AddProjectActivity with the current bean. An AddUpdateType
 * event on the EventBus triggers a reload.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ProjectDetailsBean;
import com.gallelia.site.bean.ProjectUnitsBean;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddUpdateType;
import app.net.BaseObserver;
import app.project.ui.ProjectDetailsAdapter;
import app.session.UserSession;
import app.util.DateFormatUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailsActivity extends BaseBarActivity implements OnRefreshListener{
    @BindView(R.id.refshView)
    public MyRefshView mRefshview;
    @BindView(R.id.recyclerView)
    public MyRecyclerView mRecyclerView;

    public String projectId;
    public BaseRecyclerAdapter adapter;
    public List<RecyProjectBean> dataList=new ArrayList<>();
    /**
     * Row kinds stored in each RecyProjectBean. typeText rows hold a label and value, typeAddress
     * adds an icon resource, and typeUnit holds a unit label, title, nickname and phone.
     */
    public final int typeText=0;
    public final int typeUnit=1;
    public final int typeDescribe=2;
    public final int typeParticipant=3;
    public final int typeAddress=4;
    public boolean canEdit=false;
    /**
     * Stays null until a response carries data, and is reset to null when one does not;
     * onClickView checks it before opening the edit screen.
     */
    public ProjectDetailsBean detailsBean=null;

    @Override
    public void handleIntent(Intent intent) {
        projectId=intent.getStringExtra("projectId");
    }

    @Override
    public String getTitle2() {
        return "项目详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initData2() {
        mRefshview.setOnRefreshListener(this);
        EventBus.getDefault().register(this);
        // The adapter wraps dataList itself, so handleData only mutates the list and then
        // notifies.
        adapter=new ProjectDetailsAdapter(this,this,dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void handleData(BaseBean t, int type, Object ext) {
        mRecyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        detailsBean=(ProjectDetailsBean) t.getData();
        dataList.clear();
        // The edit button appears only when data arrived and the user is a manager, so an empty
        // response also hides it.
        if(detailsBean!=null&&UserSession.getInstance().isManager()){
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("修改");
        }else
            rightTv.setVisibility(View.GONE);
        // Notifying even when there is no data clears rows left over from an earlier load.
        if(detailsBean==null){
            adapter.notifyDataSetChanged();
            return;
        }

        // These three rows are added unconditionally, even when a field comes back empty.
        dataList.add(new RecyProjectBean(typeText,"项目名称",detailsBean.getTitle()));
        dataList.add(new RecyProjectBean(typeAddress,"项目地址",detailsBean.getAddress(),R.mipmap.address));
        // Period row reads "begin - end", each side formatted by DateFormatUtil.
        dataList.add(new RecyProjectBean(typeText,"项目周期",
                DateFormatUtil.format(detailsBean.getBeginTime())+" - "+DateFormatUtil.format(detailsBean.getEndTime())));
        if(!TextUtils.isEmpty(detailsBean.getTypeName())){
            dataList.add(new RecyProjectBean(typeText,"工程类型",detailsBean.getTypeName()));
        }
        if(!TextUtils.isEmpty(detailsBean.getProjectFunds())){
            dataList.add(new RecyProjectBean(typeText,"工程造价",detailsBean.getProjectFunds()));
        }
        if(!TextUtils.isEmpty(detailsBean.getArea())){
            dataList.add(new RecyProjectBean(typeText,"项目规模",detailsBean.getArea()));
        }
        if(!TextUtils.isEmpty(detailsBean.getProjectLeader())){
            dataList.add(new RecyProjectBean(typeText, "项目负责人",detailsBean.getProjectLeader()));
        }
        if(!TextUtils.isEmpty(detailsBean.getParticipant())){
            dataList.add(new RecyProjectBean(typeParticipant,"参与人员",detailsBean.getParticipant()));
        }

        // Each unit becomes one row; its label comes from getUnitTypeName, so a unit of type 3 is
        // shown as "监理单位".
        if(detailsBean.getProjectUnits()!=null&&detailsBean.getProjectUnits().size()>0){
            for (ProjectUnitsBean projectUnitBean : detailsBean.getProjectUnits()) {
                dataList.add(new RecyProjectBean(typeUnit,getUnitTypeName(projectUnitBean.getType()),
                        projectUnitBean.getTitle(),projectUnitBean.getNickName(),projectUnitBean.getPhone()));
            }
        }

        // Description is added after all units, so it always ends the list.
        if(!TextUtils.isEmpty(detailsBean.getDescribe()))
            dataList.add(new RecyProjectBean(typeDescribe,"项目描述",detailsBean.getDescribe()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the project id is sent; the response goes through BaseObserver and is taken in
        // handleData.
        HashMap<String,Object> params=new HashMap<>();
        params.put("id",projectId);
        config.subscribe2(config.getApiService().getProjectDetails(params),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Maps the unit type codes 1, 2 and 3 to their labels; any other code gives an empty label
     * rather than an error.
     */
    public final String getUnitTypeName(int type){
        switch (type){
            case 1:
                return "建设单位";
            case 2:
                return "施工单位";
            case 3:
                return "监理单位";
        }
        return "";
    }

    @Override
    public MyRefshView getRefreshView() {
        return mRefshview;
    }

    /**
     * The extra key must stay "projectId" to match handleIntent.
     */
    public static Intent newIntent(Context context,String prjId){
        Intent intent=new Intent(context,ProjectDetailsActivity.class);
        intent.putExtra("projectId",prjId);
        return intent;
    }

    /**
     * Clicks arrive through the binding's listener; without loaded details a toast is shown
     * instead of opening an empty edit form.
     */
    @OnClick(R.id.right_tv)
    public void onClickView(View view){
        if(view.getId()==R.id.right_tv){
            if(detailsBean==null){
                showToast("未获取到项目数据");
                return;
            }
            Intent intent=new Intent(this,AddProjectActivity.class);
            intent.putExtra("bean",detailsBean);
            startActivity(intent);
        }
    }

    /**
     * ADD and UPDATE (the 修改 form's save) both trigger a reload. If autoRefresh starts nothing,
     * onRefresh is called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSuccess(AddUpdateType addUpdateType){
        if(!mRefshview.autoRefresh())
            onRefresh(mRefshview);
    }

}
