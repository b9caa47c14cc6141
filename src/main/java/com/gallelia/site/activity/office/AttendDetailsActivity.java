/*
 * Shows a paged attendance-detail list for one day, filtered by the status and rule the caller
 * passed in and optionally by a department. createIntent puts the extras that handleIntent reads;
 * onRefresh resets to page 1 and onLoadMore advances the page, both ending in loadData, and
 * handleData replaces or extends items depending on currentPage. The department button opens
 * ChooseDepartmentActivity, whose choice comes back as a MailSectionGroup event tagged with TAG;
 * the status button opens a KeyListDialog over the "kqzt" key list.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseDepartmentActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendDetailsBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.attendance.ui.AttendDetailsAdapter;
import app.attendance.ui.AttendDetailsKeyListener;
import app.adapter.BaseRecyclerAdapter;
import app.bus.MailSectionGroup;
import app.net.BaseObserver;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendDetailsActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {

    private BaseRecyclerAdapter adapter = null;
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

    @BindView(R.id.department_rb)
    RadioButton departmentRB;
    @BindView(R.id.type_rb)
    public RadioButton typeRB;

    /**
     * handleData changes this list in place; the adapter was built over the same instance.
     */
    public List<AttendDetailsBean> items = new ArrayList<>();

    /**
     * Request filters: sectionId stays null until a department is chosen and ruleId may be absent
     * from the intent, and loadData leaves either key out when empty.
     */
    public String day, ruleId, sectionId, aName;
    /**
     * selectType is sent as "num" and aType as "kqzt"; when the extras are missing they default to
     * 10 and 0.
     */
    public int selectType, aType;

    /**
     * Built on first use and reused for every later open.
     */
    private KeyListDialog keyListDialog = null;

    @Override
    public void handleIntent(Intent intent) {
        selectType = intent.getIntExtra("selectType", 10);
        aType = intent.getIntExtra("aType", 0);
        aName = intent.getStringExtra("aName");
        day = intent.getStringExtra("day");
        ruleId = intent.getStringExtra("ruleId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.bar_base_layout;
    }

    @Override
    public String getTitle2() {
        return "考勤明细";
    }

    @Override
    public void initData2() {
        // Registration is what lets onSelectDepartment receive department choices.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new AttendDetailsAdapter(this, this, R.layout.item_attend_details, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The status button starts out showing the name passed by the caller.
        typeRB.setText(aName);
    }

    @Override
    public void onPreInit() {
        LayoutInflater.from(this).inflate(R.layout.layout_attend_head, barLayout, true);
    }

    @OnClick({R.id.department_rb, R.id.type_rb})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.department_rb:
                // TAG is passed to the chooser so onSelectDepartment can ignore selections made
                // for other screens.
                Intent intent = ChooseDepartmentActivity.newIntent(this, 0, UserSession.getInstance().getCompanyId(), null, true, TAG);
                startActivity(intent);
                break;
            case R.id.type_rb:
                showKeyList(aName);
                break;
        }
    }

    private void showKeyList(String key) {
        if (keyListDialog == null) {
            // Created once per activity with the "kqzt" key, a listener holding this activity and
            // a DESTROY-bound lifecycle transformer.
            keyListDialog = new KeyListDialog(this, "kqzt", new AttendDetailsKeyListener(this), bindUntilEvent(ActivityEvent.DESTROY));
        }
        keyListDialog.openWithKey(key);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDepartment(MailSectionGroup event) {
        if (!TAG.equals(event.getTitle())) { //不符合本次选择的
            return;
        }
        if (event.getSections() == null || event.getSections().size() == 0) { //当未选择部门
            return;
        }
        // Only the first selected section is used, and the cast requires the chooser to send
        // MailListBean.SectionListBean items.
        MailListBean.SectionListBean bean = (MailListBean.SectionListBean) event.getSections().get(0);
        sectionId = bean.getId();
        departmentRB.setText(bean.getTitle());
        // When autoRefresh reports it did not start a refresh, onRefresh is called directly so the
        // new department still triggers a page-1 reload.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    public static Intent createIntent(Context context, String ruleId, int selectType, int aType, String aName, String day) {
        Intent intent = new Intent(context, AttendDetailsActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("aType", aType);
        intent.putExtra("aName", aName);
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("day", day);
        return intent;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so handleData sees a value above 1 and appends
        // instead of replacing.
        currentPage++;
        loadData();
    }

    @Override
    public void handleData(BaseBean bean, int type, Object obj) {
        // The response data must be a PageBean; its getResult items are added in the order
        // returned.
        PageBean growthBean = (PageBean) bean.getData();
        // The first page replaces the whole list; later pages are appended to it.
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(growthBean.getResult());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the server's current and end page to the refresh view.
        refshView.setPageData(growthBean.getCurrentPage(), growthBean.getEndPage());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes handleData clear the list before adding the reply.
        currentPage = 1;
        loadData();
    }

    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it.
     */
    private int currentPage = 1;

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", UserSession.getInstance().getCompanyId());
        map.put("day", day);
        map.put("num", selectType);
        // Empty or null filters are left out rather than sent blank; before any department is
        // picked there is no "sectionId" key at all.
        if (!TextUtils.isEmpty(sectionId)) {
            map.put("sectionId", sectionId);
        }
        if (!TextUtils.isEmpty(ruleId)) {
            map.put("ruleId", ruleId);
        }
        map.put("kqzt", aType);
        map.put("currentPage", currentPage);

        // Bound to DESTROY, so no reply is handled after the activity is destroyed.
        config.subscribe2(config.getApiService().getAttendDetails(map), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }
}
