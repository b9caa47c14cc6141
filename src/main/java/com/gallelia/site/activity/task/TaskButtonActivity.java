/*
 * Shows a form for one action on a task and sends it to the server. The int extra "type" picks
 * both the rows that initData puts in beans and the request that submitRequest sends.
 * collectAndSubmit checks the rows and copies them into the shared params map. When photos are
 * selected it uploads them first, and onUrlsReady adds their urls before submitting. For a task
 * with a workload, afterTextChanged and onCheckedChanged update rows while the user types or
 * picks.
 */
package com.gallelia.site.activity.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.task.adapter.TaskButtonAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.ListOperation;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 任务操作按钮页面
 */

public class TaskButtonActivity extends BaseBarActivity implements TextWatcher, SelectPhotoFragment.SelectCallback, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;

    /**
     * Built in initData2 over the beans list, and later used to refresh single rows by index.
     */
    public BaseRecyclerAdapter adapter = null;


    public static Intent newIntent(Context context, int type, String id, String title) {
        // Sends workload 0, a null unit and 0 completed, so type 3 opened this way gets the plain
        // percentage row instead of the workload rows.
        return createIntent(context, type, id, title, 0, null, 0);
    }

    /**
     * Selects the row layout in initData and the API call plus flags in submitRequest;
     * handleIntent sets it to 0 when the extra is absent, and no case handles 0.
     */
    public int type;

    public String title;

    public String taskId;

    /**
     * Read only by type 3. A value above 0 turns on the amount-plus-progress rows, regex check and
     * live percentage.
     */
    public int workload;

    public String unit;

    public int completeWorkload;

    public List<BaseAddDataBean> beans = new ArrayList<>();
    /**
     * Holds the amount row for type 3 with a workload, or the review-content row for type 7;
     * afterTextChanged and onCheckedChanged use whichever is set.
     */
    public BaseAddDataBean contentBean = null;

    public BaseAddDataBean progressBean = null;

    /**
     * Accepts digits, at most one dot, then digits, so "12..5" does not match and
     * Double.valueOf in afterTextChanged only sees parsable text.
     */
    public String numberPattern = "^[0-9]+\\.?[0-9]*$";

    /**
     * Filled in order: collectAndSubmit, then onUrlsReady ("urls"), then submitRequest ("type",
     * "operationType").
     */
    public HashMap<String, Object> params = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_button;
    }

    @Override
    public void initData2() {
        adapter = new TaskButtonAdapter(TaskButtonActivity.this, this, beans);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs after the adapter is attached so the rows it adds go into the list the adapter was
        // given.
        initData();
    }

    @Override
    public void handleIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        taskId = intent.getStringExtra("taskId");
        title = intent.getStringExtra("title");
        workload = intent.getIntExtra("workload", 0);
        unit = intent.getStringExtra("unit");
        completeWorkload = intent.getIntExtra("completeWorkload", 0);
    }

    public static Intent createIntent(Context context, int type, String taskId, String title, int workload, String unit, int completeWorkload) {
        Intent intent = new Intent(context, TaskButtonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskId", taskId);
        intent.putExtra("title", title);
        intent.putExtra("workload", workload);
        intent.putExtra("unit", unit);
        intent.putExtra("completeWorkload", completeWorkload);
        return intent;
    }

    @Override
    public String getTitle2() {
        return title;
    }

    public final void initData() {
        // Cleared first so the rows are rebuilt from scratch each time.
        beans.clear();
        switch (type) {
            case 2:
            case 4:
                beans.add(new BaseAddDataBean(3, true, "title", "标题"));
                beans.add(new BaseAddDataBean(0));
                beans.add(new BaseAddDataBean(7, false, "content", "任务描述"));
                beans.add(new BaseAddDataBean(6, false, "urls"));
                beans.add(new BaseAddDataBean(12));
                break;
            case 8:
                beans.add(new BaseAddDataBean(7, true, "content", "拒绝理由"));
                beans.add(new BaseAddDataBean(6, false, "urls"));
                beans.add(new BaseAddDataBean(12));
                break;
            case 7:
                beans.add(new BaseAddDataBean(9, true, "operationType", "审核意见"));
                beans.add(new BaseAddDataBean(0));
                contentBean = new BaseAddDataBean(7, false, "content", "审核内容");
                // The position is set to beans.size() before the add, so it equals the row's
                // index; adapter.notifyItemChanged later relies on that.
                contentBean.setPosition(beans.size());
                beans.add(contentBean);
                beans.add(new BaseAddDataBean(6, false, "urls"));
                beans.add(new BaseAddDataBean(12));
                break;
            case 3:
                if (workload > 0) {
                    // Example: workload 40 and completeWorkload 10 give progress 10 and value
                    // (int)(10/40.0*100) = 25. The summary shows 25% and the 10 completed, and
                    // value2 holds "25".
                    int progress = completeWorkload > 0 ? completeWorkload : 0;
                    contentBean = new BaseAddDataBean(3, true, "completeWorkload", "进度", progress > 0 ? String.valueOf(progress) : "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, unit);
                    beans.add(contentBean);
                    beans.add(new BaseAddDataBean(0));
                    progressBean = new BaseAddDataBean(38, true, "schedule", "", "");
                    if (progress > 0) {
                        int value = (int) (progress / (double) workload * 100);
                        progressBean.setValue2(String.valueOf(value));
                        progressBean.setValue("共" + workload + unit + ",已完成" + value + "%(" + completeWorkload + unit + ")");
                    } else {
                        progressBean.setValue("共" + workload + unit);
                    }
                    progressBean.setPosition(beans.size());
                    beans.add(progressBean);
                } else {
                    // With no workload the user types the percentage directly. This row uses
                    // request key "schedule", the same key the type-38 row sends, so both branches
                    // submit a schedule value.
                    beans.add(new BaseAddDataBean(3, true, "schedule", "进度", "", InputType.TYPE_CLASS_NUMBER, "%"));
                }
                beans.add(new BaseAddDataBean(0));
                beans.add(new BaseAddDataBean(7, false, "content", "反馈内容"));
                beans.add(new BaseAddDataBean(6, false, "urls"));
                beans.add(new BaseAddDataBean(12));
                break;
            case 9:
                beans.add(new BaseAddDataBean(7, false, "content", "描述"));
                beans.add(new BaseAddDataBean(6, false, "urls"));
                beans.add(new BaseAddDataBean(12));
                break;
        }
    }


    @Override
    public void handleData(BaseBean object, int requestSign, Object sign) {
        showToast("操作成功!");
        EventBus.getDefault().post(ListOperation.UPDATE);
        finish();
    }

    public final void submitRequest() {
        switch (type) {
            case 2:
                params.put("type", 1);
                // The observer gets this activity and the type. Only type 2 goes to addTaskRecord,
                // with "type" 1; the other cases call operateTask with "type" 2 and their own
                // operationType.
                config.subscribe2(config.getApiService().addTaskRecord(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case 8:
                params.put("type", 2);
                params.put("operationType", 2);
                config.subscribe2(config.getApiService().operateTask(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case 9:
                params.put("type", 2);
                params.put("operationType", 1);
                config.subscribe2(config.getApiService().operateTask(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case 4:
                params.put("type", 2);
                params.put("operationType", 3);
                config.subscribe2(config.getApiService().operateTask(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case 3:
                params.put("type", 2);
                params.put("operationType", 4);
                config.subscribe2(config.getApiService().operateTask(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
            case 7:
                // No operationType is put here, because the type-9 radio row with request key
                // "operationType" already added it in collectAndSubmit.
                params.put("type", 2);
                config.subscribe2(config.getApiService().operateTask(params), new BaseObserver(getContext2(), this, type), bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
                break;
        }
    }

    public final void collectAndSubmit() {
        // Cleared so values from an earlier attempt, such as urls, are not sent again.
        params.clear();
        SelectPhotoFragment fragment = null;
        int position = 0;
        // Rows are checked in list order. The first required field that is empty, or a bad number,
        // shows a toast and returns without sending anything.
        for (int i = 0; i < beans.size(); i++) {
            BaseAddDataBean bean = beans.get(i);
            switch (bean.getType()) {
                case 38:
                    params.put(bean.getReqStr(), bean.getValue2());
                    break;
                case 3:
                    String editString = bean.getEditString();
                    if (bean.isMust() && TextUtils.isEmpty(editString)) {
                        showToast("请填写" + bean.getKey());
                        return;
                    }
                    // The pattern check applies only to type 3 with a workload. Without a workload
                    // the field only has the number input type and is not checked here.
                    if (type == 3 && workload > 0 && !RegexUtils.isMatch(numberPattern, editString)) {
                        showToast("请填写正确的" + bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(), editString);
                    break;
                case 7:
                    if (bean.isMust() && TextUtils.isEmpty(bean.getEditString())) {
                        showToast("请填写" + bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(), bean.getEditString());
                    break;
                case 6:
                    if (bean.getFragment() != null) {
                        fragment = (SelectPhotoFragment) bean.getFragment();
                        if (bean.isMust() && fragment.countSelectedItems() == 0) {
                            showToast("请添加文件");
                            return;
                        }
                        // Keeps the index of the photo row so the list can scroll there while
                        // uploading. If several photo rows exist, the last one wins.
                        position = i;
                        break;
                    }
                    break;
                case 9:
                    params.put(bean.getReqStr(), bean.getRadioCheck());
                    break;
            }
        }
        params.put("userId", user.getId());
        params.put("taskId", taskId);


        // Upload comes first; submission then continues in onUrlsReady, or stops in onPendingCount
        // if any file fails.
        if (fragment != null && fragment.countSelectedItems() > 0) {
            //先上传文件
            showProgress("正在上传文件");
            fragment.upload(this);
            recyclerView.smoothScrollToPosition(position);
        } else {
            submitRequest();
        }

    }

    @Override
    public void onUrlsReady(List<String> urls) {
        updateProgress("正在提交数据...");
        // Joins the urls with commas and removes the trailing one. For example, ["a","b"] becomes
        // "a,b", and an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (String url : urls) {
            sb.append(url + ",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        params.put("urls", sb.toString());
        submitRequest();
    }

    @Override
    public void onPendingCount(int count) {
        dismissProgress();
        // Stops without submitting. Another try through collectAndSubmit rebuilds params from the
        // start.
        showToast(count + "个文件上传失败,请重试!");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Both rows are set only for type 3 with workload > 0. In type 7 progressBean stays null,
        // so typing there changes nothing.
        if (contentBean == null || progressBean == null) {
            return;
        }
        String number = contentBean.getEditString();
        if (RegexUtils.isMatch(numberPattern, number)) {
            // Example: workload 40 and input "12.5" give 12.5/40*100 = 31.25, cut to 31. If the
            // input fails the pattern, the summary goes back to the total only.
            int value = (int) (Double.valueOf(number) / workload * 100);
            progressBean.setValue2(String.valueOf(value));
            progressBean.setValue("共" + workload + unit + ",已完成" + value + "%(" + number + unit + ")");
            if (adapter != null) {
                adapter.notifyItemChanged(progressBean.getPosition());
            }
        } else {
            progressBean.setValue("共" + workload + unit);

            if (adapter != null) {
                adapter.notifyItemChanged(progressBean.getPosition());
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (contentBean == null) {
            return;
        }
        // Choosing rb_can_refuse makes the review content optional, and any other choice makes it
        // required. collectAndSubmit then reads isMust, and the row label is updated now.
        if (id == R.id.rb_can_refuse) {
            contentBean.setMust(false);
        } else {
            contentBean.setMust(true);
        }
        contentBean.getHolder().setText(R.id.tv_key, contentBean.isMust() ? "（必填）" : "（非必填）");
    }
}
