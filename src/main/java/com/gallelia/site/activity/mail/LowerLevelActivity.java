/*
 * Shows one department's sub-departments and members, built from a MailListBean.SectionListBean
 * passed in the "bean" extra, and lets managers open add screens from a popup menu. A refresh
 * calls loadSections, whose response under tag 102 rebuilds items: sections with type 1, a
 * placeholder BaseRecyBean(0) when there are none, then users with type 2. deleteUser answers
 * under tag 101 and removes the row at removeIndex. 101 is also the request code openPage uses,
 * and a RESULT_OK return with it reloads the list.
 */
package com.gallelia.site.activity.mail;

import com.gallelia.site.R;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.BaseRecyBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.mail.LowerLevelPickListener;
import app.ui.mail.LowerLevelAdapter;
import app.adapter.MultiTypeAdapter;
import app.net.BaseObserver;
import app.ui.dialog.StringPickerDialog;
import app.session.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//二级部门列表
public class LowerLevelActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshview;

    public MultiTypeAdapter adapter;
    /**
     * Must be non-null from handleIntent on, because getTitle2 and openPage dereference it.
     */
    public MailListBean.SectionListBean section;
    public StringPickerDialog popupMenu;
    public String companyId;//公司Id
    public String parentId;//父亲id
    public String userId;//用户Id
    public int removeIndex;
    public List<BaseRecyBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    public String getTitle2() {
        return section.getTitle();
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }

    @Override
    public void handleIntent(Intent intent) {
        // section is used at once below, so a missing "bean" extra fails here with a
        // NullPointerException.
        section = (MailListBean.SectionListBean) intent.getSerializableExtra("bean");
        companyId = section.getCompanyId();
        parentId = section.getId();
    }

    @Override
    public void initData2() {
        refshview.setOnRefreshListener(this);

        // Only managers see the right bar button, but its text and colour are set either way.
        if (UserSession.getInstance().isManager()) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
        rightTv.setText("添加部门");
        rightTv.setTextColor(getResources().getColor(R.color.theme_color_dark_blue));


        List<String> contents = new ArrayList<>();
        contents.add("添加部门");
        contents.add("添加人员");
        // The two entries appear in this order, and LowerLevelPickListener receives the chosen
        // one.
        popupMenu = new StringPickerDialog(this, contents);
        popupMenu.setOnItemSelectedListener(new LowerLevelPickListener(this));

        adapter = new LowerLevelAdapter(this, this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    //加载组织结构
    public final void loadSections() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("parentId", parentId);
        config.subscribe2(config.getApiService().selectCompanyUser(params), new BaseObserver(this, this, 102), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加回调
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (!refshview.autoRefresh()) {
                onRefresh(refshview);
            }
        }
    }


    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Places the popup using the button's top in the window plus 4 dp as y and 15 dp
                // as x offset, with the button's current text passed as the selection.
                popupMenu.showWithSelection(rightTv.getText().toString(), -2, SizeUtils.dp2px(15), location[1] + SizeUtils.dp2px(4));
                break;
        }
    }


    //删除人员
    public final void deleteUser(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("userId", userId);
        params.put("uId", user.getId());
        params.put("type", 1);

        // Tag 101 has the same value as openPage's request code, but the two travel different
        // paths: BaseObserver to handleData, and onActivityResult.
        config.subscribe2(config.getApiService().deleteUserByCompanyAndUser(params), new BaseObserver(this, this, 101), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }


    @Override
    public void handleData(BaseBean bean, int flag, Object ob) {
        switch (flag) {
            case 101:
                showToast("删除成功");
                // removeIndex must be set to the deleted row before deleteUser is called, since
                // removal is by position.
                items.remove(removeIndex);
                adapter.notifyDataSetChanged();
                break;
            case 102://加载二级部门
                items.clear();
                MailListBean mailListBean = (MailListBean) bean.getData();
                for (int i = 0; i < mailListBean.getSectionList().size(); i++) {
                    MailListBean.SectionListBean sectionListBean = mailListBean.getSectionList().get(i);
                    // Type 1 marks sections and type 2 marks users, next to the 0 of the
                    // placeholder row.
                    sectionListBean.setType(1);
                    items.add(sectionListBean);
                }

                // The placeholder is added only when there are no sections and goes before the
                // users, so 0 sections and 3 users give 4 rows: the placeholder, then the users.
                if (items.size() == 0) {
                    items.add(new BaseRecyBean(0));
                }

                for (int i = 0; i < mailListBean.getUserList().size(); i++) {
                    MailListBean.UserListBean bean1 = mailListBean.getUserList().get(i);
                    bean1.setType(2);
                    items.add(bean1);
                }

                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadSections();
    }

    public final void openPage(int title, Class c) {
        Intent intent = new Intent(this, c);
        intent.putExtra("title", title);
        intent.putExtra("id", parentId);
        intent.putExtra("parsonId", userId);
        intent.putExtra("group", section.getTitle());

        // Request code 101 makes a RESULT_OK return from the started page reload this list in
        // onActivityResult.
        startActivityForResult(intent, 101);
    }
}
