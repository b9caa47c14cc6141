/*
 * Shows a paged, filterable list of projects with a total count, and reloads it when filters
 * change or when EventBus events arrive. Requests go out through loadProjects, which builds its
 * parameters from the current page, area, state, search text and type filter at call time. Replies
 * come back in handleData, which also serves the one-off type dictionary request tagged with event
 * -1. Refresh resets currentPage to 1 so the list is replaced, while load-more increments it so
 * results are appended. The select listeners and the adapter are each handed this fragment, whose
 * filter fields are public.
 */
package com.gallelia.site.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.ListProjectActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.dialog.AreaDialog;
import com.gallelia.site.dialog.StaeDialog;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddUpdateType;
import app.bus.CreateType;
import app.bus.MemberAction;
import app.callback.OnFilterChangedListener;
import app.ui.dialog.StringPickerDialog;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.base.BaseFragment;
import app.home.views.AreaSelectListener;
import app.home.views.BuildingSelectListener;
import app.home.views.ProjectListAdapter;
import app.home.views.TypeSelectListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh and load-more callbacks of the refresh layout and the search field's
 * clear listener, whose onChange also triggers a reload.
 */
public class ProjectFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ClearEditText.OnClearListener {

    @BindView(R.id.searchEdit)
    public ClearEditText searchEdit;
    @BindView(R.id.hintTv)
    public TextView hintTv;
    @BindView(R.id.buildingRB)
    public TextView buildingRB;
    @BindView(R.id.regionRB)
    public TextView regionRB;
    @BindView(R.id.typeRB)
    public TextView typeRB;
    @BindView(R.id.lineView)
    public View lineView;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    @BindView(R.id.projectTv)
    public TextView projectTv;

    public int fragmentType = 0;//0 filters by the user's company, 1 hides the project entry

    /**
     * Backing list for projectAdapter; handleData mutates it in place, so it must stay the same
     * instance the adapter was built with.
     */
    public List<ProjectListBean> projectList = new ArrayList<>();
    public BaseRecyclerAdapter projectAdapter = null;

    /**
     * Pixel values converted from 3 dp and 8 dp in initViews; they stay zero until then.
     */
    public int smallMargin, leftMargin;
    public LinearLayout.LayoutParams layoutParams = null;

    public int areaId = 0;
    public AreaDialog areaDialog = null;

    /**
     * Sent as the state parameter only when above zero; starts at 1 and is passed to the state
     * dialog as its current selection.
     */
    public int stateFilter = 1;
    public StaeDialog stateDialog = null;

    /**
     * Sent as the type parameter only when non-empty.
     */
    public String typeFilter = "";
    /**
     * Cached type options; once non-empty, fetchKeyListAndShow skips the dictionary request and
     * shows the popup from this list.
     */
    public List<KeyListBean> keyList = new ArrayList<>();
    public StringPickerDialog keyPopup;

    /**
     * 1-based page index; handleData clears the list only when it is 1.
     */
    public int currentPage = 1;

    /**
     * The type travels in the arguments bundle, which Android keeps across fragment recreation;
     * initViews reads it back and defaults to 0.
     */
    public static ProjectFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ProjectFragment fragment = new ProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initViews(final View view) {
        // Registration lets the @Subscribe methods below receive events.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            fragmentType = getArguments().getInt("type", 0);
        }

        if (fragmentType == 1) {
            projectTv.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        smallMargin = SizeUtils.dp2px(3);
        leftMargin = SizeUtils.dp2px(8);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;

        searchEdit.setClearListener(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // The adapter receives this fragment as well as the shared projectList.
        projectAdapter = new ProjectListAdapter(this, getContext(), projectList);
        recyclerView.setAdapter(projectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(CreateType type) {
        // autoRefresh returns false when it does not start a refresh; the direct onRefresh call
        // makes sure the list still reloads.
        if (!refshView.autoRefresh())
            onRefresh(refshView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSuccess(AddUpdateType type) {
        // Only additions reload; other AddUpdateType values are ignored.
        if (type == AddUpdateType.ADD) {
            if (!refshView.autoRefresh())
                onRefresh(refshView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(MemberAction memberAction) {
        // CHANGE and SELECT reload; any other action falls through the switch with no effect.
        switch (memberAction) {
            case CHANGE:
            case SELECT:
                if (!refshView.autoRefresh())
                    onRefresh(refshView);
                break;
        }
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onChange(String filter) {
        // The filter argument is not used; loadProjects reads the search text itself through
        // getSubmintText.
        if (!refshView.autoRefresh())
            onRefresh(refshView);
    }

    @OnClick(R.id.projectTv)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.projectTv:
                startActivity(new Intent(getContext(), ListProjectActivity.class));
                break;
        }
    }

    @OnClick({R.id.buildingRB, R.id.regionRB, R.id.typeRB})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buildingRB:
                view.getWidth();
                int height = view.getHeight();
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Created on the first click and reused afterwards, so it keeps its state between
                // clicks.
                if (stateDialog == null) stateDialog = new StaeDialog(getContext(), pickerListener);
                // Anchored 15 dp from the left and vertically at the button's middle minus 8 dp;
                // e.g. a button at y 400 px that is 120 px tall gives 460 px minus 8 dp.
                stateDialog.showWithSelection(stateFilter, SizeUtils.dp2px(15), location[1] + height / 2 - SizeUtils.dp2px(8));
                break;
            case R.id.regionRB:
                // Built once with a fixed city name and kept for later clicks.
                if (areaDialog == null) areaDialog = new AreaDialog(getContext(), "重庆市", new AreaSelectListener(this));
                areaDialog.show();
                break;
            case R.id.typeRB:
                fetchKeyListAndShow(view);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleData replace the list instead of appending to it.
        currentPage = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the page asked for is one past the last loaded.
        currentPage++;
        loadProjects();
    }

    public final void onKeyListLoaded(BaseBean bean, int event, Object extra) {
        // Rebuilds keyList with a leading all-entry ahead of the server results; extra is cast
        // back to the View passed in fetchKeyListAndShow, which anchors the popup.
        List<KeyListBean> resultList = (List<KeyListBean>) bean.getData();
        keyList.clear();
        keyList.add(new KeyListBean("全部"));
        keyList.addAll(resultList);
        showKeyPopup((View) extra);
    }

    @Override
    public void handleData(BaseBean bean, int event, Object extra) {
        // -1 marks the key list request
        if (event == -1) {
            onKeyListLoaded(bean, event, extra);
            return;
        }
        // Every event other than -1 is treated as a page of projects.
        PageBean pageBean = (PageBean) bean.getData();
        List<ProjectListBean> dataList = pageBean.getResult();
        hintTv.setText("共" + pageBean.getCount() + "个项目");

        // Page 1 replaces the list; later pages are appended after what is already there.
        if (currentPage == 1) projectList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ProjectListBean projectListBean = dataList.get(i);
            // Within each batch the first item is marked type 0 and the rest type 1; e.g. three
            // results on page 1 give types 0, 1, 1, and then the footer below adds a 2.
            projectListBean.setType(i == 0 ? 0 : 1);
            projectList.add(projectListBean);
        }
        // A type 2 footer entry is added only when the list holds at least one project.
        if (projectList.size() > 0) projectList.add(new ProjectListBean(2));

        projectAdapter.notifyDataSetChanged();

        // Reports the server's current and last page to the refresh view.
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }

    /**
     * A field initializer runs at construction, before initViews, so the state dialog can receive
     * this listener on its first click.
     */
    public OnFilterChangedListener pickerListener = new BuildingSelectListener(this);

    public final void fetchKeyListAndShow(View view) {
        if (keyList.size() > 0) {
            showKeyPopup(view);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "gclx");
            // Event -1 and the clicked view travel with the observer so handleData can route the
            // reply to onKeyListLoaded; the subscription ends when the fragment's view is
            // destroyed.
            appManager.subscribe2(appManager.getApiService().selectDictListByKey(map), new BaseObserver(getContext(), this, -1, view), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            showLoading("");
        }
    }

    public final void showKeyPopup(View view) {
        // A new picker is built on every call from the current key names.
        List<String> mlist = new ArrayList<>();
        for (KeyListBean bean : keyList) mlist.add(bean.getName());
        keyPopup = new StringPickerDialog(getContext(), mlist);
        keyPopup.setOnItemSelectedListener(new TypeSelectListener(this));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Preselects by buildingRB's current text and places the picker 15 dp from the left and 4
        // dp below the clicked view's top.
        keyPopup.showWithSelection(buildingRB.getText().toString(), -2, SizeUtils.dp2px(15), location[1] + SizeUtils.dp2px(4));
    }

    public final void loadProjects() {
        HashMap<String, Object> mMap = new HashMap<>();
        // Only parameters that differ from their empty values are sent; e.g. type 0 on page 2 with
        // state 1 and nothing else set sends companyId, currentPage 2 and state 1.
        if (fragmentType == 0) mMap.put("companyId", UserSession.getInstance().getCompanyId());
        mMap.put("currentPage", currentPage);
        if (areaId > 0) mMap.put("aId", areaId);
        if (stateFilter > 0) mMap.put("state", stateFilter);
        if (!TextUtils.isEmpty(searchEdit.getSubmintText())) mMap.put("title", searchEdit.getSubmintText());
        if (!TextUtils.isEmpty(typeFilter)) mMap.put("type", typeFilter);
        // The reply lands in handleData; the subscription is dropped when the view is destroyed.
        appManager.subscribe2(appManager.getApiService().selectProjectList(mMap), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }
}
