/*
 * Lists resources page by page, filtered by a first-level type, a second-level type, an industry
 * and a keyword typed into the search field. handleIntent reads search mode and an initial type.
 * initData2 registers the activity on EventBus and sets up the views. The filter events received
 * through EventBus store the new filters and trigger a refresh. Every refresh goes through
 * onRefresh, which either resets to page 1 and calls loadResList or, in search mode with no
 * keyword, just empties the list. handleData then fills resList from each page.
 */
package com.gallelia.site.activity.resources;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.ChooseResActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ResListBean;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.resources.ResListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.KeyListPair;
import app.net.BaseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资源列表
 */
public class ResListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener, ClearEditText.OnClearListener {

    /**
     * Returns the activity's own list object, the same one the adapter was built over, not a copy.
     */
    public static List<ResListBean> getResList(ResListActivity x) {
        return x.resList;
    }

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.edittext)
    public ClearEditText editText;
    @BindView(R.id.type_button)
    public RadioButton typeButton;
    @BindView(R.id.industry_button)
    public RadioButton industryButton;
    @BindView(R.id.line_view)
    public View lineView;

    public BaseRecyclerAdapter adapter = null;

    public List<ResListBean> resList = new ArrayList<>();

    public int page = 1;
    public String typeId;// 一级类型
    public String typeName;// 一级类型
    public String subTypeId;// 二级类型
    public String subTypeName;// 二级类型
    public String industryId;// 行业id
    public String industryName;// 行业

    /**
     * Set only from the isSearch intent extra. In search mode the filter buttons are hidden, and
     * an empty keyword shows an empty list instead of loading.
     */
    public boolean searchMode = false;// 是否为搜索模式

    @Override
    public int getLayoutId() {
        return R.layout.activity_res_list;
    }

    @Override
    public String getTitle2() {
        return "资源";
    }

    @Override
    public void onPreInit() {
        LayoutInflater.from(this).inflate(R.layout.bar_layout_search, barLayout, true);
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        editText.setClearListener(this);
        // Shows the type name passed in the intent on the type button. With no name, the button
        // keeps its layout text.
        if(!TextUtils.isEmpty(typeName)) {
            typeButton.setText(typeName);
        }
        if(searchMode) {
            radioGroup.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        }
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new ResListAdapter(this, this, R.layout.item_res_list2, resList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(KeyListBean bean) {
        // list选择后的事件
        industryId = bean.getId();
        industryName = bean.getName();
        // A null or empty name puts back the default label 行业分类 ("industry category").
        industryButton.setText(TextUtils.isEmpty(industryName) ? "行业分类":industryName);
        // When autoRefresh returns false it has not started a refresh, so onRefresh is called
        // directly to reload with the new industry.
        if(!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseResEvent(KeyListPair pair) {
        // A missing first or second choice becomes an empty id, which loadResList then leaves out
        // of the request, so that filter is dropped.
        if(pair.getFirst() != null) {
            typeId = pair.getFirst().getId();
            typeName = pair.getFirst().getName();
        } else {
            typeId = "";
            typeName = "";
        }
        if(pair.getSecond() != null) {
            subTypeId = pair.getSecond().getId();
            subTypeName = pair.getSecond().getName();
        } else {
            subTypeId = "";
            subTypeName = "";
        }
        // 资源选择后的事件
        if(!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
        // The button shows the most specific name: the subtype name if set, otherwise the type
        // name. If both are empty, the old text stays.
        if(!TextUtils.isEmpty(subTypeName)) {
            typeButton.setText(subTypeName);
        } else if(!TextUtils.isEmpty(typeName)) {
            typeButton.setText(typeName);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        searchMode = intent.getBooleanExtra("isSearch", false);
        typeId = intent.getStringExtra("reType1Id");
        typeName = intent.getStringExtra("reType1Name");
    }

    public final void loadResList() {
        HashMap<String, Object> map = new HashMap<>();
        // Type, subtype and industry are sent only when non-empty, while the title key is always
        // added.
        map.put("currentPage", page);// 当前页
        if(!TextUtils.isEmpty(typeId)) {
            map.put("resourceTypeId", typeId);// 一级类型id
        }
        if(!TextUtils.isEmpty(subTypeId)) {
            map.put("ejResourceTypeId", subTypeId);// 二级类型id
        }
        if(!TextUtils.isEmpty(industryId)) {
            map.put("industryTypeId", industryId);// 行业id
        }
        map.put("title", editText.getSubmintText());// 关键字
        // No tag is passed here, and handleData ignores TAG, reading every reply as a page of
        // results.
        config.subscribe2(config.getApiService().getResList(map), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean data, int TAG, Object action) {
        PageBean bean = (PageBean) data.getData();
        List<ResListBean> resList = bean.getResult();
        // Page 1 replaces the list and later pages append. For example, a refresh and then one
        // load-more of 20 items each leaves 40.
        if(page == 1) {
            this.resList.clear();
        }
        this.resList.addAll(resList);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // 搜索模式下没有关键字时只清空列表
        if(searchMode && TextUtils.isEmpty(editText.getSubmintText())) {
            resList.clear();
            adapter.notifyDataSetChanged();
            // No request is made on this path, so the open header or footer is closed here.
            refreshlayout.closeHeaderOrFooter();
        } else {
            page = 1;
            loadResList();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Filters and keyword are read from the fields when loadResList runs, so a change made
        // since the last refresh also applies to later pages.
        page++;
        loadResList();
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onChange(String key) {
        // A change to the search text takes the same refresh path as a filter change. In search
        // mode, an emptied keyword therefore clears the list.
        if(!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @OnClick(value = {R.id.type_button, R.id.industry_button})
    public void onClickView(View view) {
        switch(view.getId()) {
            case R.id.type_button:
                // Opens the type chooser, passing 0 and the current type and subtype ids.
                startActivity(ChooseResActivity.createIntent(this, 0, typeId, subTypeId));
                break;
            case R.id.industry_button:
                // The industry chooser gets extras for key, title and an isAll flag set to true.
                Intent intent = new Intent(this, ChooseIndustryActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("key", "gshy");
                intent.putExtra("title", "行业分类");
                intent.putExtra("isAll", true);
                startActivity(intent);
                break;
        }
    }
}
