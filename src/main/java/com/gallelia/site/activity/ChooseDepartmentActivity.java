/*
 * Lists the sections of one company for selection and reports the choice. handleIntent reads the
 * caller's type, companyId, tag, single-choice flag and comma-separated preselected ids. A refresh
 * requests the company's sections, and handleData rebuilds the sections list, marking the
 * preselected ones. The adapter, the static accessors and the confirm handler all read that same
 * list instance, so it is cleared and refilled in place rather than replaced.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.ChooseDepartmentAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.MailSectionGroup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks departments of one company. Confirming passes the selected sections, with the caller's
 * type and tag, to EventBus.getDefault().post and then closes the screen.
 */
public class ChooseDepartmentActivity extends BaseBarActivity implements TextView.OnEditorActionListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;


    public int type;
    public String companyId, tag;
    public boolean singleChoice;
    /**
     * Defaults to an empty array, so the matching loop in handleData finds nothing when no ids
     * were passed.
     */
    public String[] chosenIds = new String[0];
    public BaseRecyclerAdapter adapter = null;
    public List<MailListBean.SectionListBean> sections = new ArrayList<>();

    /**
     * Returns the same list instance the adapter was built with, so callers see every later
     * refill.
     */
    public static List getSections(ChooseDepartmentActivity activity) {
        return activity.sections;
    }

    public static boolean isSingleChoice(ChooseDepartmentActivity activity) {
        return activity.singleChoice;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public String getTitle2() {
        return "选择部门";
    }

    @Override
    public void handleIntent(Intent intent) {
        this.type = intent.getIntExtra("type", 0);
        this.companyId = intent.getStringExtra("companyId");
        this.tag = intent.getStringExtra("tag");
        // The extra keys ("isSinge", "chooseIds" and the rest) must match the ones newIntent
        // writes, or the values silently fall back to their defaults.
        this.singleChoice = intent.getBooleanExtra("isSinge", false);
        String chosens = intent.getStringExtra("chooseIds");
        if (!TextUtils.isEmpty(chosens)) {
            // "a,b" becomes ["a", "b"]; a missing or empty extra leaves the empty default in
            // place.
            this.chosenIds = chosens.split(",");
        }
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        rightTv.setText("确定");
        refshView.setOnRefreshListener(this);
        // The adapter is given the sections list itself, which is why handleData mutates that list
        // instead of assigning a new one.
        adapter = new ChooseDepartmentAdapter(this, this, R.layout.item_choose_department, sections);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public static Intent newIntent(Context context, int type, String companyId, String choosedIds, boolean singleChoice, String tag) {
        Intent intent = new Intent(context, ChooseDepartmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("companyId", companyId);
        intent.putExtra("chooseIds", choosedIds);
        intent.putExtra("isSinge", singleChoice);
        intent.putExtra("tag", tag);
        return intent;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // When autoRefresh reports false, onRefresh is called directly so the search action
            // still triggers a load.
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        // Sends the companyId from the intent together with a fixed parentId of "0".
        params.put("parentId", "0");
        config.subscribe2(config.getApiService().selectCompanyUser(params), new BaseObserver(this, this), this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object currentUrl) {
        MailListBean response = (MailListBean) bean.getData();
        // The list is cleared before the null check, so a response without a section list leaves
        // the screen empty.
        this.sections.clear();
        if (response.getSectionList() != null) {
            for (MailListBean.SectionListBean section : response.getSectionList()) {
                sections.add(section);
                for (String id : chosenIds) {
                    // A section is marked selected if its id matches any preselected id; the inner
                    // loop stops at the first match.
                    if (section.getId().equals(id)) {
                        section.setSelect(true);
                        break;
                    }
                }
            }
        }
        // Multiple choice lists start with an "all" entry
        if (!singleChoice && sections.size() > 0) {
            // SectionListBean is an inner class, so the entry is built through an outer
            // MailListBean instance; with 3 sections the list becomes 4 items with this entry at
            // index 0.
            MailListBean mailListBean = new MailListBean();
            MailListBean.SectionListBean sectionList = mailListBean.new SectionListBean(1);
            sectionList.setTitle("全部");
            sections.add(0, sectionList);
        }
        // adapter stays null until initData2 runs, so a response that arrives earlier only fills
        // the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.right_tv)
    public void onClick() {
        List<MailListBean.SectionListBean> sectionListBeans = new ArrayList<>();
        for (MailListBean.SectionListBean item : sections) {
            // Type-1 entries are left out; of the remaining entries, only the selected ones are
            // collected.
            if (item.getType() == 1) continue;
            if (item.isSelect()) {
                sectionListBeans.add(item);
            }
        }
        // The type and tag read from the intent travel with the list in the posted
        // MailSectionGroup, and the screen closes right after posting.
        EventBus.getDefault().post(new MailSectionGroup(type, tag, sectionListBeans));
        onBackPressed();
    }

}
