/*
 * Lets a user add a new post or edit an existing one by choosing menus, loading the role's menu
 * list from the server and sending the choice back. The intent supplies mode, the name and the
 * post id. Pulling to refresh calls loadRole, whose response arrives in handleData under loadCode
 * and rebuilds menuList with a leading row, the menus and a trailing row. addSubRole and
 * updateRole both encode the list with getMenuIds and, once their response comes back under
 * createCode or updateCode, set RESULT_OK and finish. roleId is set by the load response, and
 * addSubRole sends it as parentId.
 */
package com.gallelia.site.activity.mail;

import com.gallelia.site.R;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import butterknife.BindView;

import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ListMenuBean;
import com.gallelia.site.bean.RoleBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.mail.AddPostAdapter;
import app.adapter.MultiTypeAdapter;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加岗位
public class AddPostActivity extends BaseBarActivity implements OnRefreshListener {


    @BindView(R.id.recycler_view)
    public MyRecyclerView mRecyclerView;
    @BindView(R.id.refshview)
    public MyRefshView mRefshview;

    /**
     * Read from the "title" extra: 107 selects the add title, and any other value, including the
     * default 0, selects the edit title.
     */
    public int mode;

    public MultiTypeAdapter adapter;
    public EditText nameEdit;

    public List<ListMenuBean> menuList = new ArrayList<>();
    public String roleName;//职位名称
    public String roleId;//职位id
    public String postId;

    /**
     * Request tags passed to BaseObserver; handleData switches on them to tell which call
     * answered.
     */
    public final int loadCode = 100;
    public final int createCode = 110;


    /**
     * Shares layout R.layout.layout_refresh_recycler with the other list screens, which is why the
     * same recycler and refresh ids are bound.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    public void handleIntent(Intent intent) {
        mode = getIntent().getIntExtra("title", 0);
        // A missing "name" or "postId" extra leaves the matching field null.
        roleName = intent.getStringExtra("name");
        postId = intent.getStringExtra("postId");
    }

    @Override
    public void initData2() {
        mRefshview.setOnRefreshListener(this);

        // The adapter shares menuList, so handleData only has to change the list and notify.
        adapter = new AddPostAdapter(this, this, menuList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitle2() {
        if (mode == 107) {
            return "添加职务";
        } else {
            return "编辑职务";
        }
    }

    @Override
    public MyRefshView getRefreshView() {
        return mRefshview;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRole();
    }


    //菜单id;编辑状态，以逗号分隔
    public final String getMenuIds() {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < menuList.size(); i++) {
            ListMenuBean bean = menuList.get(i);
            // Only rows with getSecition() 0 and level 1 are encoded, each as id;isEdit plus a
            // comma; for example, ids 5 and 8 with isEdit 1 and 0 give "5;1,8;0," before the
            // trailing comma is cut.
            if (bean.getSecition() == 0 && bean.getLevel() == 1) {
                stringBuffer.append(bean.getId() + ";" + bean.getIsEdit() + ",");
            }
        }

        // Drops the last comma; with no matching rows the buffer stays empty and an empty string
        // is returned.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer.toString();
    }


    //加载菜单
    public final void loadRole() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", user.getId());
        // bindUntilEvent(DESTROY) ends the request together with the activity, so the observer
        // does not call back into a destroyed screen.
        config.subscribe2(config.getApiService().getRole(params), new BaseObserver(this, this, loadCode), bindUntilEvent(ActivityEvent.DESTROY));
    }


    //岗位添加
    public final void addSubRole(String name) {

        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        // roleId is null until a load response has set it in handleData.
        params.put("parentId", roleId);
        params.put("companyId", user.getCompanyId());
        params.put("menuIds", getMenuIds());

        config.subscribe2(config.getApiService().addRole(params), new BaseObserver(this, this, createCode), bindUntilEvent(ActivityEvent.DESTROY));

    }


    /**
     * Tag for the update response; handleData treats it the same as createCode.
     */
    public final int updateCode = 111;

    //编辑岗位
    public final void updateRole(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("uId", user.getId());
        params.put("name", name);
        // postId comes from the intent extra and identifies the post being edited.
        params.put("id", postId);
        params.put("menuIds", getMenuIds());


        config.subscribe2(config.getApiService().updateRole(params), new BaseObserver(this, this, updateCode), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean bean, int flag, Object ob) {


        switch (flag) {
            case createCode:
            case updateCode:
                // Both save paths report RESULT_OK to the caller and close this screen.
                setResult(RESULT_OK);
                finish();
                break;
            case loadCode://加载菜单
                menuList.clear();

                // The server menus are wrapped in a leading ListMenuBean(1) and a trailing
                // ListMenuBean(3).
                menuList.add(new ListMenuBean(1));

                RoleBean roleBean = (RoleBean) bean.getData();
                roleId = roleBean.getId();
                for (int i = 0; i < roleBean.getListMenu().size(); i++) {
                    // Level-1 menus with isEdit 0 get showEdit false; all others get showEdit
                    // true, so a level-1 menu with isEdit 1 and a level-2 menu with isEdit 0 both
                    // show.
                    if (roleBean.getListMenu().get(i).getLevel() == 1 && roleBean.getListMenu().get(i).getIsEdit() == 0) {
                        roleBean.getListMenu().get(i).setShowEdit(false);
                    } else {
                        roleBean.getListMenu().get(i).setShowEdit(true);
                    }
                }


                menuList.addAll(roleBean.getListMenu());

                menuList.add(new ListMenuBean(3));


                adapter.notifyDataSetChanged();
                break;

        }
    }


}
