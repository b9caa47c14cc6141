/*
 * Lists the company's job roles and lets them be deleted. In choose mode it also lets one be
 * picked and handed back to the caller over EventBus. Every request goes through config.subscribe2
 * with a BaseObserver tagged by a request code, and handleData switches on that code to either
 * reload the whole roles list or drop one entry. Adding a role starts from a draggable floating
 * button, and when that flow returns RESULT_OK for chooseRequestCode the list refreshes.
 */
package com.gallelia.site.activity.mail;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PostBean;
import com.gallelia.site.bean.RoleBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.mail.AddPostClickListener;
import app.ui.mail.PostListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.RoleHolder;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 职务管理
 */
public class PostListActivity extends BaseBarActivity implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView mRecyclerView;
    @BindView(R.id.refshView)
    public MyRefshView mRefshview;


    /**
     * Shared with PostListAdapter; handleData edits it in place and then notifies the adapter.
     */
    public List<RoleBean> roles = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh reports false when it starts no refresh. In that case onRefresh is called
        // directly so the list still reloads.
        if (requestCode == chooseRequestCode && resultCode == RESULT_OK) {

            if (!mRefshview.autoRefresh()) {
                onRefresh(mRefshview);
            }

        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra means false, the plain management mode. initData2 reads this to decide
        // whether the bar shows the confirm label.
        chooseMode = intent.getBooleanExtra("isChoose", false);
    }

    public boolean chooseMode;

    public BaseRecyclerAdapter adapter;

    @Override
    public MyRefshView getRefreshView() {
        return mRefshview;
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object data) {
        switch (requestCode) {
            case loadRequestCode: {
                roles.clear();
                PostBean t = (PostBean) bean.getData();
                // The role list from the server replaces the old contents.
                roles.addAll(t.getListRole());
            }
            break;
            case deleteRequestCode:
                // Removes by index, so pendingPosition must still point at the row whose delete is
                // being answered. The toast shows the server's message.
                roles.remove(pendingPosition);
                showToast(bean.getMsg());
                break;
        }


        // Runs for every request code, including codes not matched above.
        adapter.notifyDataSetChanged();

    }

    @Override
    public String getTitle2() {
        return "职务设置";
    }

    /**
     * Request codes are passed to BaseObserver and compared in handleData and onActivityResult.
     */
    public final int loadRequestCode = 100;
    public final int deleteRequestCode = 110;
    public final int chooseRequestCode = 1101;

    @OnClick(R.id.right_tv)
    public void onViewClicked(View view) {
        // selectedIndex stays -1 until a row is selected. With no selection or an empty list, a
        // prompt is shown and nothing is posted.
        if (selectedIndex == -1 || roles == null || roles.size() <= 0) {
            showToast("请选择");
            return;
        }
        // The chosen role goes to whichever EventBus subscriber handles RoleHolder, and then this
        // screen closes.
        EventBus.getDefault().post(new RoleHolder(roles.get(selectedIndex)));
        finish();
    }

    @Override
    public void initData2() {
        shadowView.setVisibility(View.GONE);
        mRefshview.setOnRefreshListener(this);
        if (chooseMode) {
            rightTv.setText("确定");
        }
        adapter = new PostListAdapter(this, this, R.layout.item_post_list, roles);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        addFloatingButton();
    }

    /**
     * Places a DragImageView with the add icon at the bottom right of contentLayout, raised 100dp
     * above the bottom edge. A tap is handled by AddPostClickListener.
     */
    public final void addFloatingButton() {
        ImageView draggableView = new DragImageView(this);
        draggableView.setImageResource(R.mipmap.add);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(draggableView, params);
        draggableView.setOnClickListener(new AddPostClickListener(this));
    }

    public int pendingPosition;

    /**
     * Sends the delete with the role id plus the company and user ids, and the reply returns under
     * deleteRequestCode. The progress indicator is shown after subscribing.
     */
    public final void deleteRole(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("companyId", user.getCompanyId());
        params.put("uId", user.getId());
        config.subscribe2(config.getApiService().deleteRole(params), new BaseObserver(this, this, deleteRequestCode), bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRoles();
    }

    /**
     * Fetches roles for the current company and user, and the reply comes back under
     * loadRequestCode.
     */
    public final void loadRoles() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().getRoleList(params), new BaseObserver(this, this, loadRequestCode), bindUntilEvent(ActivityEvent.DESTROY));
    }

    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }
}
