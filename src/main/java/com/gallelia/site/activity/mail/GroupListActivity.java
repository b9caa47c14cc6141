/*
 * Lists the departments under a parent id and lets the user pick one, delete one, or add one
 * through a floating button. A refresh calls loadGroups. handleData fills groupList for loadCode
 * or removes the entry at removeIndex for deleteCode, then notifies the adapter in either case. In
 * choose mode the right bar button reads "确定", and clicking it posts a GroupSelectEvent for the
 * selected row. This activity also subscribes to that event on the main thread and finishes when
 * it arrives. A successful return with request code addCode triggers a reload.
 */
package com.gallelia.site.activity.mail;

import com.gallelia.site.R;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.GroupListBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.mail.GroupListAdapter;
import app.ui.mail.GroupListAddListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.GroupSelectEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListActivity extends BaseBarActivity implements OnRefreshListener {

    public List<GroupListBean> groupList = new ArrayList<>();
    public boolean isChoose;
    /**
     * -1 means nothing is selected; onViewClicked also checks that the index is below
     * groupList.size().
     */
    public int selectedIndex = -1;
    public BaseRecyclerAdapter adapter;
    public String parentId;
    /**
     * Index of the row being deleted; it must be set before deleteGroup's response arrives,
     * because handleData removes that position.
     */
    public int removeIndex;
    @BindView(R.id.recycler_view)
    public MyRecyclerView mRecyclerView;
    @BindView(R.id.refshview)
    public MyRefshView mRefshview;

    /**
     * Tags for BaseObserver responses; addCode is also the request code checked in
     * onActivityResult.
     */
    public final int loadCode = 100;
    public final int deleteCode = 110;
    public final int addCode = 101;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    public String getTitle2() {
        return "部门管理";
    }

    @Override
    public MyRefshView getRefreshView() {
        return mRefshview;
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        // The size check guards against a selectedIndex left over after a reload made the list
        // shorter.
        if (selectedIndex != -1 && groupList != null && selectedIndex < groupList.size()) {
            GroupSelectEvent event = new GroupSelectEvent(groupList.get(selectedIndex).getId(), groupList.get(selectedIndex).getTitle());
            // This activity registers for GroupSelectEvent in initData2, so posting the event here
            // also leads to finish(GroupSelectEvent) on this screen.
            EventBus.getDefault().post(event);
        } else {
            showToast("请选择");
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        parentId = intent.getStringExtra("parentId");
        isChoose = intent.getBooleanExtra("isChoose", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(GroupSelectEvent event) {
        finish();
    }

    @Override
    public void initData2() {
        // Registration lets finish(GroupSelectEvent) receive a selection, whether it is posted
        // from this screen or from another one.
        EventBus.getDefault().register(this);

        shadowView.setVisibility(View.GONE);
        mRefshview.setOnRefreshListener(this);
        if (isChoose) {
            rightTv.setText("确定");
        }


        adapter = new GroupListAdapter(this, this, R.layout.item_group_list, groupList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        initAddButton();
    }


    //设置添加按钮
    public final void initAddButton() {
        DragImageView button = new DragImageView(this);
        button.setImageResource(R.mipmap.send_img);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Pins the button to the bottom right of contentLayout, raised 100 dp from the bottom,
        // with dp converted to pixels by SizeUtils.
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(button, params);

        button.setOnClickListener(new GroupListAddListener(this));
    }


    //加载部门
    public final void loadGroups() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        // With no parentId extra, 0 is sent in its place.
        params.put("parentId", parentId == null ? 0 : parentId);
        config.subscribe2(config.getApiService().getGroups(params), new BaseObserver(this, this, loadCode), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加回调
        if (requestCode == addCode && resultCode == RESULT_OK) {
            // If autoRefresh reports false, onRefresh is called directly so the list still
            // reloads.
            if (!mRefshview.autoRefresh()) {
                onRefresh(mRefshview);
            }
        }
    }


    //删除部门
    public final void deleteGroup(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("id", groupId);


        config.subscribe2(config.getApiService().deleteGroup(params), new BaseObserver(this, this, deleteCode), bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }


    @Override
    public void handleData(BaseBean bean, int flag, Object ob) {

        switch (flag) {
            case deleteCode:
                // Removes by position, not by id, so removeIndex must still point at the deleted
                // row.
                groupList.remove(removeIndex);
                showToast(bean.getMsg());
                break;
            case loadCode://获取列表
                groupList.clear();
                // The response data is cast without a check to a list of GroupListBean.
                groupList.addAll((List<GroupListBean>) bean.getData());
                break;
        }

        // Runs after every flag, including unknown ones, so the view always reflects groupList.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadGroups();
    }
}
