/*
 * Pages through a company's users, filtered by the name typed in a search field placed in the bar,
 * and returns the users marked as selected. handleIntent reads type, companyId, tag, a
 * single-choice flag, a maximum count and two comma-separated id lists: preselected ids and banned
 * ids. Refresh resets currentPage to the first page and load-more advances it; both go through
 * loadUsers. handleData clears users only for the first page, flags each user from the two id
 * lists and hands the paging numbers to the refresh view. Confirm posts the users whose select
 * type is 1 and closes the screen.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.ChoosePeopleAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.CompanyUserGroup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePeopleActivity extends BaseBarActivity implements OnRefreshListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;


    public ClearEditText searchEdit;

    public int type;
    public boolean singleChoice;
    public String companyId, tag;
    public String[] chosenIds = new String[0], banIds = new String[0];

    /**
     * These are the select-type values on CompanyUserBean: -1 marks a banned user, 0 is
     * normalFlag, and 1 (normalFlag + 1) marks a selected user.
     */
    public final int firstPage = 1;
    public final int excludedFlag = -1;
    public final int normalFlag = 0;
    /**
     * currentPage starts at 0 until onRefresh sets it to firstPage; maxCount stays -1 when the
     * caller passes no "maxCont" extra.
     */
    public int currentPage, maxCount = -1;
    public BaseRecyclerAdapter adapter = null;
    public List<CompanyUserBean> users = new ArrayList<>();

    public static List getUsers(ChoosePeopleActivity activity) {
        return activity.users;
    }

    public static boolean isSingleChoice(ChoosePeopleActivity activity) {
        return activity.singleChoice;
    }

    /**
     * These static helpers expose the live users list, the flags, the selected count and a toast
     * to anything that holds the activity.
     */
    public static int getMaxCount(ChoosePeopleActivity activity) {
        return activity.maxCount;
    }

    public static int countSelected(ChoosePeopleActivity activity) {
        return activity.countSelected();
    }

    public static void showMessage(ChoosePeopleActivity activity, String message) {
        activity.showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public String getTitle2() {
        return "选择人员";
    }

    @Override
    public void handleIntent(Intent intent) {
        // The keys read here ("isSing", "maxCont", "chooseIds", "banIds") must match the ones
        // newIntent writes. This screen uses "isSing", while ChooseDepartmentActivity uses
        // "isSinge".
        this.type = intent.getIntExtra("type", 0);
        this.companyId = intent.getStringExtra("companyId");
        this.tag = intent.getStringExtra("tag");
        this.maxCount = intent.getIntExtra("maxCont", -1);
        this.singleChoice = intent.getBooleanExtra("isSing", false);
        String chosens = intent.getStringExtra("chooseIds");
        if (!TextUtils.isEmpty(chosens)) {
            this.chosenIds = chosens.split(",");
        }
        String bans = intent.getStringExtra("banIds");
        if (!TextUtils.isEmpty(bans)) {
            this.banIds = bans.split(",");
        }
    }

    @Override
    public void initData2() {
        rightTv.setText("确定");
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // The search bar is inflated into barLayout with attachToRoot true, so searchEdit can only
        // be found after this call. loadUsers reads searchEdit and therefore must not run before
        // initData2.
        LayoutInflater.from(this).inflate(R.layout.layout_main_bar_search_edit, barLayout, true);
        searchEdit = findViewById(R.id.searchEdit);
        searchEdit.setOnEditorActionListener(this);
        adapter = new ChoosePeopleAdapter(this, this, R.layout.item_choosepeople, users);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The chosen parameter is stored under "banIds" and becomes the banned list, while chosens
     * becomes the preselected list.
     */
    public static Intent newIntent(Context context, int type, String companyId, String chosens, String chosen, boolean singleChoice, int maxCount, String tag) {
        Intent intent = new Intent(context, ChoosePeopleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("companyId", companyId);
        intent.putExtra("chooseIds", chosens);
        intent.putExtra("tag", tag);
        intent.putExtra("isSing", singleChoice);
        intent.putExtra("banIds", chosen);
        intent.putExtra("maxCont", maxCount);
        return intent;
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object currentUrl) {
        PageBean response = (PageBean) bean.getData();
        List<CompanyUserBean> datas = response.getResult();
        // A first-page response replaces the list and any later page appends. For example, a
        // refresh loads page 1 with 20 users, then load-more moves to page 2 and its 20 users
        // bring the total to 40.
        if (currentPage == firstPage) {
            this.users.clear();
        }
        if (datas != null) {
            // Banned users are flagged with -1, preselected ones with 1
            for (CompanyUserBean userBean : datas) {
                users.add(userBean);
                for (String id : banIds) {
                    if (userBean.getId().equals(id)) {
                        userBean.setSelectType(excludedFlag);
                        break;
                    }
                }
                // The chosen check runs after the ban check, so an id that is in both lists ends
                // with select type 1.
                for (String id : chosenIds) {
                    if (userBean.getId().equals(id)) {
                        userBean.setSelectType(1);
                        break;
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the response's current and end page numbers to the refresh view.
        refshView.setPageData(response.getCurrentPage(), response.getEndPage());
    }

    @OnClick(R.id.right_tv)
    public void onClick() {
        // The button is disabled first, so a second tap cannot post another group while the screen
        // is closing.
        this.rightTv.setEnabled(false);
        List<CompanyUserBean> selectedUsers = new ArrayList<>();
        for (CompanyUserBean userBean : users) {
            // normalFlag + 1 equals 1, the same value countSelected counts, so the confirm result
            // and the count agree.
            if (userBean.getSelectType() == normalFlag + 1) {
                selectedUsers.add(userBean);
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CompanyUserGroup(type, tag, selectedUsers));
        onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
            return true;
        }
        return false;
    }

    /**
     * Counts only the users loaded so far across fetched pages; users on pages not yet loaded are
     * not counted.
     */
    public final int countSelected() {
        int count = 0;
        for (CompanyUserBean userBean : users) {
            if (userBean.getSelectType() == 1) {
                count++;
            }
        }
        return count;
    }

    public final void loadUsers() {
        Map<String, Object> params = new HashMap<>();
        // A null or empty companyId is sent as "" rather than left out.
        params.put("companyId", TextUtils.isEmpty(companyId) ? "" : companyId);
        params.put("fullName", searchEdit.getSubmintText());
        params.put("currentPage", currentPage);
        config.subscribe2(config.getApiService().getCompanyUserPage(params), new BaseObserver(this, this), this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = firstPage;
        loadUsers();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before loading, so the request asks for the next page.
        currentPage++;
        loadUsers();
    }
}
