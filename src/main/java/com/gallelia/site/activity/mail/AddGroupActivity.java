/*
 * Creates a department or renames one, depending on the "title" extra (101 add, 102 edit). The
 * edit mode pre-fills the stored name. The confirm button checks that the name is not empty and
 * sends the matching request. Any reply then closes the page with RESULT_OK.
 */
package com.gallelia.site.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class AddGroupActivity extends BaseBarActivity {
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    private String groupId;
    private String groupName;

    private int pageType;

    /**
     * Every reply handled here has the same ending: show the server message, set RESULT_OK and
     * close.
     */
    @Override
    public void handleData(BaseBean baseBean, int flag, Object obj) {
        showToast(baseBean.getMsg());
        setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void initData2() {

        // Both modes use the same label; only edit mode pre-fills the current name.
        switch (pageType) {
            case 101://添加部门
                infoTv.setText("部门名称");
                break;
            case 102://编辑部门
                infoTv.setText("部门名称");
                nameTv.setText(groupName);
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    public String getTitle2() {
        switch (pageType) {
            case 101://添加部门
                return "添加部门";

            case 102://编辑部门
                return "编辑部门";

            default:
                return "";
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // The page mode arrives in the "title" extra; any value other than 101 or 102 leaves the
        // title empty.
        pageType = intent.getIntExtra("title", 0);
        groupId = intent.getStringExtra("id");
        groupName = intent.getStringExtra("name");
    }

    //创建部门
    private void createGroup() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", user.getId());
        // Without an id the parent falls back to the literal "0".
        params.put("parentId", groupId != null ? groupId : "0");
        params.put("title", nameTv.getText().toString());
        config.subscribe2(config.getApiService().addGroup(params), new BaseObserver(this, this),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    //修改部门
    private void updateGroup() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        params.put("title", nameTv.getText().toString());
        config.subscribe2(config.getApiService().updateGroup(params), new BaseObserver(this, this),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @OnClick(R.id.sureTv)
    public void onViewClicked() {
        // Only a zero-length name is rejected; a name of only spaces passes this check.
        if (TextUtils.isEmpty(nameTv.getText().toString())) {
            showToast("请输入名称");
            return;
        }

        switch (pageType) {
            case 101://添加部门
                createGroup();
                break;
            case 102://编辑部门
                updateGroup();
                break;
        }
        showProgress("");
    }
}
