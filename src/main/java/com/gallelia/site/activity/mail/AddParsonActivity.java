/*
 * Adds a staff member (page type 105) or shows and edits an existing one (any other type). Edit
 * mode first loads the member's details, which fill the fields and the role's menu list.
 * Department and role are picked on other screens and sent back as EventBus events. Saving checks
 * the fields in order, sends an add or update request, and closes on the reply. Users who are not
 * managers see a read-only page unless the create flag is set.
 */
package com.gallelia.site.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ListMenuBean;
import com.gallelia.site.bean.ParsonDetailsBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.GroupSelectEvent;
import app.bus.RoleHolder;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.mail.AddParsonAdapter;
import app.util.DateFormatUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class AddParsonActivity extends BaseBarActivity {
    @BindView(R.id.groupTv)
    TextView groupTv;
    @BindView(R.id.postTv)
    TextView postTv;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.txt)
    TextView txt;

    /**
     * Menu entries of the chosen role, shared with the adapter; the entries are replaced when the
     * role changes and appended when details load.
     */
    private List<ListMenuBean> menuList;
    private BaseRecyclerAdapter memberAdapter;

    private String sectionId;//部门id
    private String groupName;//部门名称

    private String personId;//人员id
    private String roleId;

    private int pageType;

    private String initialName;//初始化默认名称
    private String initialPhone;//初始化默认手机号
    private boolean createMode;

    @Override
    public void handleData(BaseBean baseBean, int flag, Object obj) {
        // Flag 101 is the detail reply and 102 the save reply, matching the flags given to
        // BaseObserver.
        switch (flag) {
            case 101://获取人员信息
                ParsonDetailsBean data = (ParsonDetailsBean) baseBean.getData();
                phoneTv.setText(data.getPhone());
                nameTv.setText(data.getFullName());
                postTv.setText(data.getRole().getName());
                roleId = data.getRole().getId();
                // The detail reply appends its menus to what the list already holds, and its phone
                // and name overwrite any values passed in.
                menuList.addAll(data.getListMenu());
                memberAdapter.notifyDataSetChanged();
                break;
            case 102://添加或编辑
                setResult(Activity.RESULT_OK);
                finish();
                showToast(baseBean.getMsg());
                break;


        }

    }

    @Override
    public void initData2() {
        // menuList is created before the detail request starts, because the reply adds to it.
        EventBus.getDefault().register(this);
        menuList = new ArrayList<>();

        if (pageType!=105){
            loadMemberDetail();
        }

        if (!TextUtils.isEmpty(groupName)) {
            groupTv.setText(groupName);
        }
        // Read-only only when both conditions hold. The menu grid and save button are hidden, the
        // picker arrows are cleared, and the pickers are disabled.
        if (!UserSession.getInstance().isManager()&&!createMode) {
            recyclerView.setVisibility(View.GONE);
            sureTv.setVisibility(View.GONE);
            //drawableEnd
            setDrawableEnd(R.mipmap.none_shape_icon, groupTv, false);
            setDrawableEnd(R.mipmap.none_shape_icon, postTv, false);
            groupTv.setEnabled(false);
            postTv.setEnabled(false);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            sureTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(initialPhone)) {
            phoneTv.setText(initialPhone);
        }
        if (!TextUtils.isEmpty(initialName)) {
            nameTv.setText(initialName);
        }
        memberAdapter = new AddParsonAdapter(this, this, R.layout.item_addparson, menuList);
        // The role's menus are shown four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(memberAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_parson;


    }

    @Override
    public String getTitle2() {
        if (pageType == 105) {
            return "添加人员";
        } else {
            return "编辑人员";
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Like AddGroupActivity, the mode arrives in the "title" extra; only 105 means add.
        pageType = intent.getIntExtra("title", 0);
        sectionId = intent.getStringExtra("id");
        groupName = intent.getStringExtra("group");
        personId = intent.getStringExtra("parsonId");
        initialName = intent.getStringExtra("name");
        initialPhone = intent.getStringExtra("phone");
        createMode=intent.getBooleanExtra("isCreate",false);

        intent.putExtra("name",initialPhone);
        intent.putExtra("phone",initialName);

    }

    private void saveMember() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("sectionId", sectionId);
        params.put("nickName", nameTv.getText().toString());
        params.put("phone", phoneTv.getText().toString());
        // roleId is null unless details loaded or a role was picked, but the save check only tests
        // the post text.
        params.put("roleId", roleId);

        if (pageType == 105) {
            //新建人员
            config.subscribe2(config.getApiService().addMember(params), new BaseObserver(this, this,
                    102), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            //修改
            params.put("userId", personId);
            params.put("uId", user.getId());
            config.subscribe2(config.getApiService().updateMember(params), new BaseObserver(this, this,
                    102), bindUntilEvent(ActivityEvent.DESTROY));
        }
        showProgress("");
    }

    /*人员详情*/
    private void loadMemberDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", personId);
        config.subscribe2(config.getApiService().getMemberDetail(params), new BaseObserver(this, this,
                        101),
                bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void position(GroupSelectEvent event) {
        groupTv.setText(event.getName());
        sectionId=event.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void position(RoleHolder event) {
        roleId = event.getRole().getId();
        postTv.setText(event.getRole().getName());
        menuList.clear();
        menuList.addAll(event.getRole().getListMenu());
        memberAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.groupTv, R.id.postTv, R.id.sureTv, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.groupTv://部门
                Intent intent = new Intent(this, GroupListActivity.class);
                intent.putExtra("isChoose",true);
                startActivity(intent);
                break;
            case R.id.postTv://职位
                Intent intent2 = new Intent(this, PostListActivity.class);
                intent2.putExtra("isChoose",true);
                startActivity(intent2);
                break;
            case R.id.sureTv:
                // Checks run in this order, and the first failure shows its message and stops:
                // name, department, post, empty phone, then mobile format.
                if (TextUtils.isEmpty(nameTv.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(groupTv.getText().toString())) {
                    showToast("请选择部门");
                    return;
                }

                if (TextUtils.isEmpty(postTv.getText().toString())) {
                    showToast("请选择职务");
                    return;
                }

                if (TextUtils.isEmpty(phoneTv.getText().toString())) {
                    showToast("请输入电话");
                    return;
                }

                if (!RegexUtils.isMobileExact(phoneTv.getText())) {
                    showToast("请输入正确的手机号");
                    return;
                }


                saveMember();
                break;
            case R.id.iv_photo:
                //图标点击
                if (!RegexUtils.isMobileExact(phoneTv.getText())) {
                    showToast("无效手机号");
                    return;
                }
                DateFormatUtil.callPhone(phoneTv.getText().toString());
                break;
        }
    }

    /**
     * With showDrawablsEnd false all compound drawables are cleared, so the loaded drawable is
     * unused in that branch.
     */
    private void setDrawableEnd(int drawablesId, TextView textView, boolean showDrawablsEnd) {
        Drawable drawable = getResources().getDrawable(drawablesId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (showDrawablsEnd) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Returns the live list itself, so changes made by a caller show up in the adapter's data.
     */
    public static List getMenuList(AddParsonActivity info) {
        return info.menuList;
    }
}
