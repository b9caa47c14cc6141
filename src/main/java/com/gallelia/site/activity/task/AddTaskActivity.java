/*
 * Shows a task form as a refreshable list of typed row beans, used to create, change or reassign a
 * task. Pulling to refresh either fills empty default rows, when there is no task id, or fetches
 * the task details and fills the rows from them; the adapter draws and edits the same dataList.
 * submitForm walks the rows, checks them and collects their values into requestParams, then either
 * saves at once or uploads the chosen files first, and onUrlsReady adds the file URLs before
 * saving. handleData tells the replies apart by request code: -1 fills the form from the details,
 * and 1 confirms the save, posts a list event and closes the screen.
 */
package com.gallelia.site.activity.task;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.TaskDetailsBean;
import com.gallelia.site.bean.TaskUsersBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.task.adapter.TaskAdapter;
import app.task.adapter.UnitSelectListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.ListOperation;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddTaskActivity extends BaseBarActivity implements OnRefreshListener, SelectPhotoFragment.SelectCallback {

    @BindView(R.id.rv_list)
    public MyRecyclerView recyclerView;
    @BindView(R.id.f_refreshview)
    public MyRefshView refshView;

    /**
     * Null until initData2 runs, which is why both row builders check it before notifying.
     */
    public BaseRecyclerAdapter adapter=null;
    /**
     * Shared with the adapter, so every rebuild must clear and refill this same list instead of
     * replacing it.
     */
    public List<BaseAddDataBean> dataList=new ArrayList<>();
    public TaskDetailsBean taskDetails=null;
    /**
     * Cleared at the start of each submit and read again in onUrlsReady, so it must stay untouched
     * while files upload.
     */
    public HashMap<String, Object> requestParams=new HashMap<>();
    /**
     * Created on the first showKeyList call and reused after that.
     */
    public KeyListDialog keyListDialog=null;

    /**
     * Kept as fields, with each bean holding its own list index, so code can reach the time rows
     * without searching dataList.
     */
    public BaseAddDataBean startTimeBean;
    public BaseAddDataBean endTimeBean;

    public boolean isUpdate;//是否为修改任务
    public String taskId;//重派,修改任务时有值,新建任务时为空

    /**
     * The extra keys "id" and "isUpdate" must match the ones read in handleIntent.
     */
    public static Intent createIntent(Context context, String taskId, boolean isUpdate){
        Intent intent=new Intent(context,AddTaskActivity.class);
        intent.putExtra("id",taskId);
        intent.putExtra("isUpdate",isUpdate);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId=intent.getStringExtra("id");
        isUpdate=intent.getBooleanExtra("isUpdate",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_refresh;
    }

    @Override
    public String getTitle2() {
        // isUpdate takes priority; a task id without isUpdate means reassign, and no id means a
        // new task.
        return isUpdate ? "修改任务" : (TextUtils.isEmpty(taskId)? "新建任务" : "重派任务");
    }

    @Override
    public void initData2() {
        refshView.setOnRefreshListener(this);
        adapter = new TaskAdapter(this,this,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemViewCacheSize(dataList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new task needs no network call, so the header is closed here and the default rows are
        // loaded at once.
        if(TextUtils.isEmpty(taskId)){
            refshView.closeHeaderOrFooter();
            loadDefaultItems();
        }else{
            requestDetails();
        }
    }

    /*
    填入默认定义的条目
     */
    public final void loadDefaultItems(){
        // Rows built with only a type (0, 1, 12) have no case in submitForm and send nothing.
        dataList.clear();
        dataList.add(new BaseAddDataBean(5,false,"proId","项目"));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(3,true,"title","任务标题"));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(7,true,"content","任务描述"));
        startTimeBean =new BaseAddDataBean(33,true,"startTime","任务开始时间");
        // The size is read before add, so it is the index the bean will take: the start time lands
        // at 5, after the project, title and content rows and their two spacers.
        startTimeBean.setPosition(dataList.size());
        dataList.add(startTimeBean);
        dataList.add(new BaseAddDataBean(0));
        endTimeBean =new BaseAddDataBean(34,true,"endTime","任务结束时间");
        endTimeBean.setPosition(dataList.size());
        dataList.add(endTimeBean);
        dataList.add(new BaseAddDataBean(0));
        BaseAddDataBean workloadBean=new BaseAddDataBean(35,false,"workload","工作量");
        // The keyboard allows decimals, but submitForm still checks the text with a regex.
        workloadBean.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dataList.add(workloadBean);
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(9,true,"type","优先级"));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(6,false,"files"));
        dataList.add(new BaseAddDataBean(1));
        // The leader row is required and the participant row is optional; submitForm reads both
        // through their SelectPeopleFragment.
        dataList.add(new BaseAddDataBean(36, true, "leadingUserId", "负责人"));
        dataList.add(new BaseAddDataBean(37, false, "partakeUserIds", "参与人"));
        dataList.add(new BaseAddDataBean(12));
        if(adapter!=null) adapter.notifyDataSetChanged();
    }

    public final void fillItemsFromDetails(){
        dataList.clear();
        // Keeps the same row order and types as loadDefaultItems, so the stored time indexes match
        // in both modes.
        dataList.add(new BaseAddDataBean(5,false,"proId","项目",taskDetails.getProName(),taskDetails.getProId()));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(3,true,"title","任务标题",taskDetails.getTitle()));
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(7,true,"content","任务描述",taskDetails.getContent()));
        startTimeBean=new BaseAddDataBean(33,true,"startTime","任务开始时间");
        // The display value is formatted down to minutes, while value2 keeps the server's time
        // string, which is what submitForm sends.
        long long1 = TimeUtils.string2Millis(taskDetails.getStartTime());
        startTimeBean.setTime(long1);
        startTimeBean.setValue(TimeUtils.millis2String(long1, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        startTimeBean.setValue2(taskDetails.getStartTime());
        startTimeBean.setPosition(dataList.size());
        dataList.add(startTimeBean);
        dataList.add(new BaseAddDataBean(0));
        endTimeBean=new BaseAddDataBean(34,true,"endTime","任务结束时间");
        long long2 = TimeUtils.string2Millis(taskDetails.getEndTime());
        endTimeBean.setTime(long2);
        endTimeBean.setValue(TimeUtils.millis2String(long2, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        endTimeBean.setValue2(taskDetails.getEndTime());
        endTimeBean.setPosition(dataList.size());
        dataList.add(endTimeBean);
        dataList.add(new BaseAddDataBean(0));
        BaseAddDataBean workloadBean=new BaseAddDataBean(35,false,"workload","工作量");
        workloadBean.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        workloadBean.setValue(String.valueOf(taskDetails.getWorkload()));
        // submitForm's workload case reads the unit id from value2, so a loaded task passes the
        // unit check without being picked again.
        workloadBean.setValue2(taskDetails.getWorkloadUnitId());
        workloadBean.setUnit(taskDetails.getWorkloadUnit());
        dataList.add(workloadBean);
        dataList.add(new BaseAddDataBean(0));
        BaseAddDataBean radioBean1=new BaseAddDataBean(9,true,"type","优先级");
        radioBean1.setObject(taskDetails.getType());
        dataList.add(radioBean1);
        dataList.add(new BaseAddDataBean(0));
        dataList.add(new BaseAddDataBean(6,false,"files",taskDetails.getTaskFileList()));
        dataList.add(new BaseAddDataBean(1));
        List<TaskUsersBean> leaders=new ArrayList<>();
        List<TaskUsersBean> partakes=new ArrayList<>();
        // Users of type 1 become leaders and type 2 participants; any other type is dropped.
        for(TaskUsersBean b : taskDetails.getTaskUsers()){
            if(b.getType()==1){
                leaders.add(b);
            }else if(b.getType()==2){
                partakes.add(b);
            }
        }
        BaseAddDataBean bean1=new BaseAddDataBean(36,true,"leadingUserId","负责人");
        bean1.setObject(leaders);
        dataList.add(bean1);
        BaseAddDataBean bean2=new BaseAddDataBean(37,false,"partakeUserIds","参与人");
        bean2.setObject(partakes);
        dataList.add(bean2);
        dataList.add(new BaseAddDataBean(12));
        if(adapter!=null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return here, before data is read.
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            // Carries the chosen project's id and name; only the first type-5 row is updated, and
            // only that item is redrawn.
            case 1001:
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                for(int i=0;i<dataList.size();i++){
                    BaseAddDataBean bean = dataList.get(i);
                    if(bean.getType()== 5){
                        bean.setValue(name);
                        bean.setValue2(id);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onPendingCount(int count) {
        dismissProgress();
        showToast(count+"个文件上传失败,请重试!");
    }

    @Override
    public void onUrlsReady(List<String> urls) {
        showProgress("正在提交数据...");
        // Joins with commas, then drops the last comma, e.g. ["a","b"] gives "a,b,", then "a,b";
        // an empty list gives "".
        StringBuffer sb=new StringBuffer();
        for(String url : urls){
            sb.append(url+",");
        }
        if(sb.length()>0) sb.deleteCharAt(sb.length()-1);
        requestParams.put("files",sb.toString());
        // requestParams already holds the checked form fields from submitForm; only the file list
        // is added here.
        config.subscribe2(config.getApiService().saveTask(requestParams),
                new BaseObserver(getContext2(),AddTaskActivity.this,1),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    public final void submitForm(){
        // Clearing drops keys left from an earlier attempt, such as "id" or "workloadUnitId".
        requestParams.clear();
        boolean isPassed=true;
        SelectPhotoFragment photoFragment=null;
        int photPosition=0;
        // Stops at the first row that fails, so only one toast is shown.
        for(int i=0;i<dataList.size();i++){
            BaseAddDataBean bean = dataList.get(i);
            switch (bean.getType()){
                case 3://文本输入
                    String textContent = bean.getEditString();
                    // An optional text left empty is still sent, as an empty string.
                    if(bean.isMust() && TextUtils.isEmpty(textContent)){
                        isPassed=false;
                        showToast("请填写"+bean.getKey());
                    }else{
                        requestParams.put(bean.getReqStr(), textContent);
                    }
                    break;
                case 7://多行文本
                    String longtext = bean.getEditString();
                    if(bean.isMust() && TextUtils.isEmpty(longtext)){
                        isPassed=false;
                        showToast("请填写"+bean.getKey());
                    }else{
                        requestParams.put(bean.getReqStr(), longtext);
                    }
                    break;
                // These rows are checked on their display value but send value2.
                case 5://列表选择:映射value2
                case 33://时间选择:映射value2
                case 34:
                    if(bean.isMust() && (TextUtils.isEmpty(bean.getValue()))){
                        isPassed=false;
                        showToast("请选择"+bean.getKey());
                    }else{
                        requestParams.put(bean.getReqStr(), bean.getValue2());
                    }
                    break;
                case 36://人员选择
                case 37:
                    // Assumes the adapter has already attached a SelectPeopleFragment to this row.
                    SelectPeopleFragment fragment=(SelectPeopleFragment)bean.getFragment();
                    String userIds = fragment.getSelectedIds();
                    if(bean.isMust() && TextUtils.isEmpty(userIds)){
                        isPassed=false;
                        showToast("请选择"+bean.getKey());
                    }else{
                        requestParams.put(bean.getReqStr(), userIds);
                    }
                    break;
                case 35://数字 + 单位
                    String numstr=bean.getEditString();
                    String unitId=bean.getValue2();
                    if(!TextUtils.isEmpty(numstr)){
                        // Accepts digits with at most one dot, e.g. "12", "12." and "12.5" pass,
                        // while ".5" and "1.2.3" fail.
                        if(!RegexUtils.isMatch("^[0-9]+\\.?[0-9]*$",numstr)){
                            isPassed=false;
                            showToast("请填写正确的"+bean.getKey());
                        }else {
                            requestParams.put(bean.getReqStr(), numstr);
                            // The number is stored first, but a missing unit still fails the form.
                            if (TextUtils.isEmpty(unitId)) {
                                isPassed=false;
                                showToast("请选择单位");
                            }else {
                                requestParams.put("workloadUnitId", unitId);
                            }
                        }
                    }else{
                        //数字+单位 要么都为空，要么都不为空，不存在只填单位不填数字
                        if(!TextUtils.isEmpty(unitId)){
                            isPassed=false;
                            showToast("请填写"+bean.getKey());
                        }
                    }
                    break;
                // Priority has no required check and is always sent.
                case 9:
                    String radioCheck = bean.getRadioCheck();
                    requestParams.put(bean.getReqStr(), radioCheck);
                    break;
                case 6://图片选择
                    photPosition = i;
                    photoFragment = (SelectPhotoFragment)bean.getFragment();
                    // A photo row with no fragment yet leaves photoFragment null, so the form is
                    // saved without uploading.
                    if(photoFragment==null) continue;
                    if(bean.isMust() && photoFragment.countSelectedItems()==0){
                        isPassed = false;
                        showToast("请添加文件");
                    }
                    break;
            }
            if(!isPassed) break;
        }

        // Shared fields are added only after every row passes; operationType is 2 for a change and
        // 1 for a new or reassigned task.
        if(isPassed) {
            requestParams.put("companyId", UserSession.getInstance().getCompanyId());
            requestParams.put("userId", user.getId());
            requestParams.put("operationType", isUpdate ? 2 : 1);
            // Only a change sends the task id; a reassign sends none.
            if(isUpdate) requestParams.put("id",taskId);
            if(photoFragment!=null){//先提交图片
                int photocount=photoFragment.countSelectedItems();
                // Uploading runs in the background; the flow goes on in onUrlsReady on success or
                // in onPendingCount on failure.
                if(photocount>0) {//图片选取了就先提交图片,然后再提交数据
                    showProgress("正在上传文件");
                    photoFragment.upload(this);
                    recyclerView.smoothScrollToPosition(photPosition);
                }else{
                    //没有文件被选择
                    config.subscribe2(config.getApiService().saveTask(requestParams),
                            new BaseObserver(getContext2(),AddTaskActivity.this,1),
                            bindUntilEvent(ActivityEvent.DESTROY));
                    showProgress("");
                }
            }else{
                config.subscribe2(config.getApiService().saveTask(requestParams),
                        new BaseObserver(getContext2(),AddTaskActivity.this,1),
                        bindUntilEvent(ActivityEvent.DESTROY));
                showProgress("");
            }
        }
    }

    /**
     * The first call fixes the dialog's "gzldw" group and the unit listener; each call opens it
     * with the given key.
     */
    public final void showKeyList(String dataGroup){
        if(keyListDialog==null){
            keyListDialog=new KeyListDialog(this,"gzldw",new UnitSelectListener(AddTaskActivity.this),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }
        keyListDialog.openWithKey(dataGroup);
    }

    /**
     * Tagged -1 so that handleData fills the form from the reply.
     */
    public final void requestDetails(){
        final HashMap<String,Object> params=new HashMap<>();
        params.put("id",taskId);
        params.put("userId",user.getId());
        config.subscribe2(config.getApiService().getTaskDetails(params),new BaseObserver(this,this,-1),bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean response, int requestCode, Object transParam) {
        switch (requestCode){
            case -1://请求详情
                // Assumes the details reply carries a TaskDetailsBean; the rows are then rebuilt
                // from it.
                taskDetails = (TaskDetailsBean)response.getData();
                fillItemsFromDetails();
                break;
            case 1://提交表单
                // A change posts UPDATE, while both a new and a reassigned task post ADD; in every
                // case the screen closes.
                if(isUpdate){
                    showToast("修改成功!");
                    EventBus.getDefault().post(ListOperation.UPDATE);
                }else if(TextUtils.isEmpty(taskId)){
                    showToast("新增成功!");
                    EventBus.getDefault().post(ListOperation.ADD);
                }else{
                    showToast("重派成功!");
                    EventBus.getDefault().post(ListOperation.ADD);
                }
                finish();
                break;
        }
    }
}
