/*
 * Builds a fixed form for adding a capital record to a project, shows it in a list, and on submit
 * sends the entered values to the server. initData2 creates the adapter over dataList and then
 * fills the rows, so the adapter exists before buildItems notifies it. submitData walks the same
 * dataList to build the request parameters, and handleData closes the screen once the server
 * replies.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.project.ui.CapitalAddAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateOnlyType;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CapitalAddActivity extends BaseBarActivity {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    public BaseRecyclerAdapter adapter = null;
    public List<BaseAddDataBean> dataList = new ArrayList<>();
    public String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_top;
    }

    @Override
    public void initData2() {
        adapter = new CapitalAddAdapter(this,this,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        buildItems();
    }

    /**
     * Rebuilds the form from scratch by clearing dataList first, so calling it again never
     * duplicates rows. The rows with only a type code carry no key or label, and submitData has no
     * case for them, so they add nothing to the request.
     */
    public final void buildItems() {
        dataList.clear();

        dataList.add(new BaseAddDataBean(9, true, "type", "新增类型"));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(3, true, "title", "资金说明"));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(19, true, "money", "金额(元)", 2,""));
        dataList.add(new BaseAddDataBean(0));
        // The time row starts with the current time as its value, so submitting without touching
        // it still sends a time.
        dataList.add(new BaseAddDataBean(4, true, "payTime", "时间",
                TimeUtils.getNowString()));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(12));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Read under the same "proId" key that is later sent as the project parameter; if the
        // extra is missing this stays null and null is sent.
        projectId = intent.getStringExtra("proId");
    }

    @Override
    public String getTitle2() {
        return "新增资金管理";
    }

    public static void submitFromActivity(final CapitalAddActivity activity) {
        activity.submitData();
    }

    public final void submitData() {
        // The user id and project id go in first, and form rows then add their own keys to the
        // same map.
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("proId",projectId);

        for (int i = 0; i < dataList.size(); i++) {
            BaseAddDataBean data = dataList.get(i);
            // Rows are read differently by type code: the text rows (3 and 19) give their edited
            // text, type 9 gives its radio choice, and type 4 gives its stored value. Rows of any
            // other type are skipped.
            switch (data.getType()) {
                case 3:case 19:
                    // Stops at the first required text row left empty, shows a prompt naming that
                    // row's key, and returns before any request is built or sent.
                    if (data.isMust() && TextUtils.isEmpty(data.getEditString())) {
                        showToast("请填写" + data.getKey());
                        return;
                    }
                    params.put(data.getReqStr(), data.getEditString());
                    break;
                case 9:
                    params.put(data.getReqStr(), data.getRadioCheck());
                    break;
                case 4:
                    params.put(data.getReqStr(), data.getValue());
                    break;
            }
        }

        // The request is tied to the activity's DESTROY event, so its result is dropped if the
        // screen is destroyed first.
        config.subscribe2(config.getApiService().addCapital(params),
                new BaseObserver(getContext2(), this),
                bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    public static List getDataList(final CapitalAddActivity activity) {
        return activity.dataList;
    }

    @Override
    public void handleData(BaseBean result, int code, Object logi) {
        showToast(result.getMsg());
        EventBus.getDefault().post(UpdateOnlyType.UPDATE);
        finish();
    }
}
