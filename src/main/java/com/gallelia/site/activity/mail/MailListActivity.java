/*
 * Shows the company's member sections in a list and, for managers, a row of three shortcut tiles.
 * initData2 builds the tiles and connects the adapter to the shared sections list. A pull to
 * refresh calls loadSectionList, and its reply arrives in handleData, which swaps the list
 * contents and redraws. Tile taps come back through onItemClick, which opens a screen chosen by
 * the tile's type.
 */
package com.gallelia.site.activity.mail;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.view.HomeLicationView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.mail.MailListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.session.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录
 */
public class MailListActivity extends BaseBarActivity implements OnRefreshListener, HomeLicationView.OnLicationListener {
    @BindView(R.id.view_apply)
    public HomeLicationView viewApply;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshview;

    /**
     * Tile data for viewApply; the types 1 to 3 added in initData2 must match the cases in
     * onItemClick.
     */
    public List<RoleAuthor> roles = new ArrayList<>();

    @Override
    public void onItemClick(RoleAuthor author) {
        // Maps tile type to a screen: 1 opens GroupListActivity, 2 opens PostListActivity without
        // the isChoose extra, so not in choose mode, and 3 opens InviteActivity with argument 1.
        // Any other type does nothing.
        switch (author.getType()) {
            case 1:
                startActivity(new Intent(this, GroupListActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, PostListActivity.class));
                break;
            case 3:
                startActivity(InviteActivity.createIntent(this, 1));
                break;
        }
    }


    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * The adapter built in initData2 holds this same list. handleData refills it in place rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    public List<MailListBean.SectionListBean> sections = new ArrayList<>();
    @BindView(R.id.line)
    public View line;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_list;
    }

    @Override
    public String getTitle2() {
        return "通讯录";
    }

    public BaseRecyclerAdapter adapter;

    @Override
    public void handleData(BaseBean t, int requestCode, Object data) {

        // The request carries no request code, so every reply is treated as a section list and
        // fully replaces the previous one.
        sections.clear();
        MailListBean bean = (MailListBean) t.getData();
        sections.addAll(bean.getSectionList());
        adapter.notifyDataSetChanged();

    }


    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }

    @Override
    public void initData2() {
        refshview.setOnRefreshListener(this);
        // Only managers see the tile row and its divider. The tiles are still built below for
        // every user.
        if (UserSession.getInstance().isManager()) {
            viewApply.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            viewApply.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        roles.add(new RoleAuthor(1, "部门管理", R.mipmap.qudao));
        roles.add(new RoleAuthor(2, "职务设置", R.mipmap.zhiwu));
        roles.add(new RoleAuthor(3, "添加成员", R.mipmap.addmember));
        // Three columns, so the three tiles sit on one row.
        viewApply.setSpanCount(3);
        viewApply.setListData(roles);
        viewApply.setLicationListener(this);
        adapter = new MailListAdapter(this, this, R.layout.item_mail_list, sections);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadSectionList();
    }

    /**
     * Asks for the company's users with parentId fixed at "0". The BaseObserver routes the reply
     * to handleData, and the subscription ends when the activity is destroyed.
     */
    public final void loadSectionList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("parentId", "0");
        config.subscribe2(config.getApiService().selectCompanyUser(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));

    }
}
