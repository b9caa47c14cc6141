/*
 * Lets a user complete a company join request by picking a department and a post, then sending
 * both with the apply and company ids from the launching intent to approveCompanyUser. Picking
 * opens GroupListActivity or PostListActivity in choose mode. Their choices come back as EventBus
 * events, which is why the activity registers itself in initData2 and fills sectionId and roleId
 * in the two position handlers. A successful response broadcasts RefreshType.REFSH and closes the
 * screen.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.mail.GroupListActivity;
import com.gallelia.site.activity.mail.PostListActivity;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;
import app.bus.GroupSelectEvent;
import app.bus.RefreshType;
import app.bus.RoleHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入公司
 */

public class JoinActivity extends BaseBarActivity {

    @BindView(R.id.industryTv)
    public TextView industryTv;
    @BindView(R.id.parsonsTv)
    public TextView parsonsTv;
    public String applyId;
    public String companyId;
    public String sectionId;
    public String roleId;

    @Override
    public void handleIntent(Intent intent) {
        // Both ids go to the server as given; a missing extra leaves the field null, and it is
        // then put into the request map as a null value.
        applyId = intent.getStringExtra("applyId");
        companyId = intent.getStringExtra("companyId");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_layout;
    }

    @Override
    public String getTitle2() {
        return "加入公司";
    }

    @Override
    public void handleData(BaseBean value, int type, Object obj) {
        // The response payload is not read: any result delivered here shows the success toast,
        // tells other subscribers to refresh, and finishes.
        showToast("操作成功!");
        EventBus.getDefault().post(RefreshType.REFSH);
        finish();
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.industryTv, R.id.parsonsTv, R.id.submitBtn})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.industryTv:
                intent = new Intent(this, GroupListActivity.class);
                intent.putExtra("isChoose", true);
                startActivity(intent);
                break;
            case R.id.parsonsTv:
                intent = new Intent(this, PostListActivity.class);
                intent.putExtra("isChoose", true);
                startActivity(intent);
                break;
            case R.id.submitBtn:
                // The department is checked before the post, so with neither chosen only the
                // department prompt shows; with sectionId set and roleId still null it stops at
                // the post prompt and sends nothing.
                if (TextUtils.isEmpty(sectionId)) {
                    showToast("请选择部门");
                    return;
                }
                if (TextUtils.isEmpty(roleId)) {
                    showToast("请选择职务");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("companyId", companyId);
                map.put("sectionId", sectionId);
                map.put("roleId", roleId);
                map.put("userId", user.getId());
                map.put("applyId", applyId);
                config.subscribe2(config.getApiService().approveCompanyUser(map), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
        }
    }

    /**
     * EventBus picks between the two position methods by parameter type, so a GroupSelectEvent
     * fills the department and a RoleHolder the post; both run on the main thread because they set
     * text on views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void position(GroupSelectEvent holder) {
        industryTv.setText(holder.getName());
        sectionId = holder.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void position(RoleHolder holder) {

        roleId = holder.getRole().getId();
        parsonsTv.setText(holder.getRole().getName());
    }
}
