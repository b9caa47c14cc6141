/*
 * Builds and submits a form whose rows depend on the integer type passed in the launching intent.
 * handleIntent reads type and proId, and initData2 fills the shared items list through buildItems
 * and shows it with AddDataAdapter. On submit, collectData checks the required rows, copies their
 * values into the shared params map and starts the file upload with this activity as callback.
 * onUrlsReady adds the joined file URLs and sends params to one of three API calls chosen by type.
 * handleData then posts a refresh event and closes the screen, while onSelectPeople fills the
 * people row from a group posted on EventBus.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.fragment.project.InspectionFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.CompanyUserGroup;
import app.bus.IntEvent;
import app.bus.UpdateOnlyType2;
import app.bus.UpdateType;
import app.net.BaseObserver;
import app.project.ui.AddDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDataActivity extends BaseBarActivity implements SelectPhotoFragment.SelectCallback{

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    /**
     * Created in initData2, so buildItems and the callbacks that notify it must not run before
     * that.
     */
    public BaseRecyclerAdapter adapter = null;
    /**
     * Row models passed to the adapter and read by collectData and onSelectPeople; buildItems
     * clears and refills this list, then notifies the adapter.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    /**
     * Read from the intent with a default of 0, which yields no rows, an empty title and no submit
     * call.
     */
    public int type;// 1.安全资料 2.安全检查 3.质量资料 4.质量检查 5.材料管理 6.合同管理
    public String proId;

    /**
     * Request body built by collectData and completed with file URLs in onUrlsReady; it must
     * outlive the asynchronous upload between those two steps.
     */
    public HashMap<String,Object> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_data;
    }

    @Override
    public void initData2() {
        // Registered here so onSelectPeople receives people selections.
        EventBus.getDefault().register(this);
        adapter = new AddDataAdapter(this,this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // buildItems calls adapter.notifyDataSetChanged, so it has to follow the adapter's
        // creation.
        buildItems();
    }

    @Override
    public String getTitle2() {
        switch (type){
            case 1: return "安全资料";
            case 2: return "安全检查";
            case 3: return "质量资料";
            case 4: return "质量检查";
            case 5: return "材料管理";
            case 6: return "合同管理";
        }
        return "";
    }

    /**
     * The first constructor argument is a row kind that collectData switches on, the boolean marks
     * a required row, and the next string is the request key. Kinds 0, 1, 4 and 12 are not handled
     * by collectData and are never sent, so the time and uploader rows of kind 4, filled here from
     * the clock and the logged-in user, are display only.
     */
    public void buildItems(){
        // Cleared first so a repeated call does not append a second set of rows.
        items.clear();
        switch (type){
            case 1:
            case 3: {
                items.add(new BaseAddDataBean(3,true,"title","资料名称"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传时间",TimeUtils.getNowString()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传人",user.getFullName()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(5,true,"userIds","可见范围"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(6,true,"url"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(7,false,"content"));
                items.add(new BaseAddDataBean(12));
                break;
            }
            case 2:
            case 4:{
                items.add(new BaseAddDataBean(3,true,"title","资料名称"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传时间", TimeUtils.getNowString()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传人",user.getFullName()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(5,true,"userIds","通知人"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(8,true,"inspectType","检查类型"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(9,true,"inspectResult","检查结果"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(6,true,"url"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(7,false,"content"));
                items.add(new BaseAddDataBean(12));
                break;
            }
            case 5: {
                items.add(new BaseAddDataBean(3,true,"title","材料名称"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(19,true,"model","规格型号"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(11,true,"enterTime","进场时间"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(20,true,"num","数量",2, ""));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(9,true,"type","验收结果"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(6,true,"url"));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(7,false,"content"));
                items.add(new BaseAddDataBean(12));
                break;
            }
            case 6: {
                items.add(new BaseAddDataBean(3,true,"title","合同名称"));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传时间", TimeUtils.getNowString()));
                items.add(new BaseAddDataBean(0));
                items.add(new BaseAddDataBean(4,true,"","上传人",user.getFullName()));
                items.add(new BaseAddDataBean(1));
                items.add(new BaseAddDataBean(6,true,"url"));
                items.add(new BaseAddDataBean(1));
                // Only the contract form makes the content row required and gives it a hint.
                BaseAddDataBean bean = new BaseAddDataBean(7,true,"content");
                bean.setHint("请填写合同文件概要");
                items.add(bean);
                items.add(new BaseAddDataBean(12));
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // Caches as many off-screen views as there are rows, so RecyclerView keeps each row's view
        // instead of rebinding it when scrolled back into place.
        recyclerView.setItemViewCacheSize(items.size());
    }

    public final void collectData(){
        // Cleared so a retry after failed validation or upload starts without stale keys; the
        // three fixed keys are then always present.
        params.clear();
        params.put("userId",user.getId());
        params.put("proId",proId);
        params.put("plate",type);
        SelectPhotoFragment selectPhotoFragment = null;
        int postion = 0;
        // Rows are checked in list order, and the first required row left empty shows a toast and
        // stops the whole submit, leaving params partly filled and no upload started.
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean bean = items.get(i);
            switch (bean.getType()){
                case 11:{
                    // A time of 0 counts as not picked; a picked time is sent as a string
                    // formatted by millis2String.
                    if(bean.isMust() && bean.getTime() == 0){
                        showToast("请选择"+bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(),TimeUtils.millis2String(bean.getTime()));
                    break;
                }
                case 5:{
                    if(bean.isMust() && TextUtils.isEmpty(bean.getValue())){
                        showToast("请选择"+bean.getKey());
                        return;
                    }
                    // The check looks at the displayed names, but the request gets the
                    // comma-joined ids that onSelectPeople stored alongside them.
                    params.put(bean.getReqStr(),bean.getPeopleIds());
                    break;
                }
                case 8:{
                    InspectionFragment fragment = (InspectionFragment)bean.getFragment();
                    // A row whose fragment does not exist yet is skipped without validation and
                    // adds no key.
                    if(fragment == null){
                        continue;
                    }
                    if(bean.isMust() && fragment.isEmptySelection()){
                        showToast("请选择"+bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(),fragment.getSelectedValues());
                    break;
                }
                case 9:{
                    // Radio rows have no required check; whatever getRadioCheck returns is sent.
                    params.put(bean.getReqStr(),bean.getRadioCheck());
                    break;
                }
                case 6:{
                    if(bean.getFragment() == null){
                        continue;
                    }
                    // Only the file row's fragment is kept here; its URLs are added later in
                    // onUrlsReady. With more than one file row, the last one in the list wins.
                    selectPhotoFragment = (SelectPhotoFragment)bean.getFragment();
                    if(bean.isMust() && selectPhotoFragment.countSelectedItems() == 0){
                        showToast("请添加文件");
                        return;
                    }
                    // Remembered so the list scrolls to the file row when the upload starts.
                    postion = i;
                    break;
                }
                case 7:{
                    if(bean.isMust() && TextUtils.isEmpty(bean.getEditString())){
                        showToast("请填写"+bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(),bean.getEditString());
                    break;
                }
                case 3:
                case 19:
                case 20:{
                    if(bean.isMust() && TextUtils.isEmpty(bean.getEditString())){
                        showToast("请填写"+bean.getKey());
                        return;
                    }
                    params.put(bean.getReqStr(),bean.getEditString());
                    break;
                }
            }
        }
        // Files are uploaded first; the form is submitted once their URLs arrive in onUrlsReady
        if(selectPhotoFragment != null){
            showProgress("正在上传文件");
            selectPhotoFragment.upload(this);
            recyclerView.smoothScrollToPosition(postion);
        }
    }

    /**
     * Runs on the main thread; groups whose title differs from this activity's TAG belong to other
     * screens and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CompanyUserGroup group){
        if(!TAG.equals(group.getTitle())){
            return;
        }
        // Names and ids are joined in the same order, e.g. users A (id 7) and B (id 9) give "A,B"
        // and "7,9" once the trailing comma is removed. A null or empty user list gives two empty
        // strings, which clears the row.
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        if(group.getUsers() != null){
            for (CompanyUserBean bean : group.getUsers()) {
                stringBuffer.append(bean.getFullName() + ",");
                ids.append(bean.getId() + ",");
            }
        }
        if(stringBuffer.length() > 0){
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        if(ids.length() > 0){
            ids.deleteCharAt(ids.length() - 1);
        }
        // Only the first people row (kind 5) is updated, and only that row is redrawn.
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean bean = items.get(i);
            if(bean.getType() == 5){
                bean.setPeopleIds(ids.toString());
                bean.setValue(stringBuffer.toString());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The extra keys must match those read in handleIntent.
     */
    public static Intent createIntent(Context context, int type, String proId) {
        Intent intent = new Intent(context,AddDataActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("proId",proId);
        return intent;
    }



    @Override
    public void handleIntent(Intent intent) {
        type = intent.getIntExtra("type",0);
        proId = intent.getStringExtra("proId");
    }

    @Override
    public void handleData(BaseBean baseBean, int requestCode, Object object) {
        showToast(baseBean.getMsg());
        switch (type){
            case 1:
            case 2:
            case 3:
            case 4: {
                // Types 1 to 4 post an event carrying their type number, while materials and
                // contracts post fixed update events.
                EventBus.getDefault().post(new IntEvent(type));
                break;
            }
            case 5:{
                EventBus.getDefault().post(UpdateOnlyType2.UPDATE);
                break;
            }
            case 6:{
                EventBus.getDefault().post(UpdateType.UPDATE);
                break;
            }
        }
        finish();
    }

    @Override
    public void onPendingCount(int count) {
        dismissProgress();
        showToast(count + "个文件上传失败,请重试!");
    }

    @Override
    public void onUrlsReady(List<String> urls) {
        updateProgress("正在提交数据...");
        StringBuffer buffer = new StringBuffer();
        for (String url : urls) {
            buffer.append(url + ',');
        }
        if(buffer.length() > 0){
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // Types 1 to 4 share addPlateData and send the URLs under "urls", while materials and
        // contracts use their own calls with the key "url". Each request is bound to the DESTROY
        // event, so its stream ends when the activity is destroyed.
        switch (type){
            case 1:
            case 2:
            case 3:
            case 4:{
                params.put("urls",buffer.toString());
                config.subscribe2(config.getApiService().addPlateData(params),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
                break;
            }
            case 5:{
                params.put("url",buffer.toString());
                config.subscribe2(config.getApiService().addMaterial(params),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
                break;
            }
            case 6:{
                params.put("url",buffer.toString());
                config.subscribe2(config.getApiService().addContract(params),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
                break;
            }
        }
    }
}
