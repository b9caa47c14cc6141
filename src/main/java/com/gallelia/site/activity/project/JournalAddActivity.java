/*
 * Builds, fills and sends the form for a journal (type 0) or a report (any other type), held as a
 * list of BaseAddDataBean rows that a JournalAddAdapter shows. handleIntent reads the type and the
 * two ids, and initData2 sets up the adapter and the rows. For a journal with a company id, the
 * rows come from a detail request instead. Picker results reach the rows through onActivityResult
 * and the CompanyUserGroup event. submit checks the rows into the shared params map and either
 * uploads photos first, finishing in onUrlsReady, or sends at once. Replies come back through
 * handleData by stamp: 0 journal saved, 1 report saved, 2 weather, 3 journal detail.
 */
package com.gallelia.site.activity.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.bean.JournalDetailsBean;
import com.gallelia.site.bean.KeyValueBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.bean.WeatherBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.project.ui.JournalAddAdapter;
import app.project.ui.JournalSelectListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.ui.dialog.StringPickerDialog;
import app.bus.AddAction;
import app.bus.AddOnlyType;
import app.bus.CompanyUserGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增日志页面
 */

public class JournalAddActivity extends BaseBarActivity implements SelectPhotoFragment.SelectCallback {

    /**
     * The view binding class assigns this in its constructor and sets it back to null in unbind.
     */
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    /**
     * Stays null until initData2 creates it, so buildItems and the pickers must not run earlier.
     */
    public BaseRecyclerAdapter adapter = null;
    /**
     * The form rows, in display order. Each picker result and handleData branch finds its target
     * by scanning for the first row whose type matches, so only one row of each such type is
     * updated.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    /**
     * Report kinds with key ids 1 to 5, offered by showPopup. Their order sets the index the
     * picker returns.
     */
    public List<KeyValueBean> types=new ArrayList<>();

    //当前传入的类型-0日志，1汇报
    public int type;

    /**
     * For a journal, a non-empty value switches to edit mode: it changes the title, loads the
     * detail, and is sent as "id". For a report it is sent as "companyId".
     */
    public String companyId;
    public String projectId;

    //提交的数据
    public HashMap<String, Object> params = new HashMap<>();

    //供适配器和选择回调使用的访问方法
    public static List accessItems(JournalAddActivity activity) {
        return activity.items;
    }

    /**
     * Runs the full check-and-send path, which may start a file upload instead of sending.
     */
    public static void accessSubmit(JournalAddActivity activity) {
        activity.submit();
    }

    public static UserBean accessUser(JournalAddActivity activity) {
        return activity.user;
    }

    public static List accessTypes(JournalAddActivity activity) {
        return activity.types;
    }

    public static BaseRecyclerAdapter accessAdapter(JournalAddActivity activity) {
        return activity.adapter;
    }

    public static void accessShowPopup(JournalAddActivity activity, int position, View anchor, String key) {
        activity.showPopup(position, anchor, key);
    }

    /**
     * The project id travels under the key "proId", and handleIntent reads it back from that key.
     */
    public static Intent newIntent(Context context, int type, String projectId, String companyId ){
        Intent intent = new Intent(context,JournalAddActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("companyId",companyId);
        intent.putExtra("proId",projectId);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing type falls back to 0, which gives the journal form.
        this.type = intent.getIntExtra("type",0);
        this.projectId = intent.getStringExtra("proId");
        this.companyId = intent.getStringExtra("companyId");
    }

    @Override
    public void initData2() {
        // Registration is what lets onSelectPeople receive CompanyUserGroup events.
        EventBus.getDefault().register(this);

        // The adapter must exist before buildItems, which calls notifyDataSetChanged on it.
        adapter = new JournalAddAdapter(this,this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        buildItems();

        types.clear();
        types.add(new KeyValueBean(1,"日报"));
        types.add(new KeyValueBean(2,"周报"));
        types.add(new KeyValueBean(3,"月报"));
        types.add(new KeyValueBean(4,"季报"));
        types.add(new KeyValueBean(5,"年报"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_journal_report;
    }

    @Override
    public String getTitle2() {
        // A journal with an empty companyId shows the new-journal title, and with one shows the
        // edit title. Every non-zero type shows the new-report title.
        return type==0?(TextUtils.isEmpty(companyId)?"新增日志":"编辑日志"):"新增汇报";
    }

    /**
     * 根据类型组建UI 数据
     */
    public void buildItems(){
        items.clear();
        if(type==0){

            // Edit path: the detail request uses stamp 3. The return skips the default rows,
            // because handleData adds rows filled from the detail instead.
            if (!TextUtils.isEmpty(companyId)){

                HashMap<String,Object>params = new HashMap<>();
                params.put("id",companyId);
                params.put("userId",user.getId());
                config.subscribe2(config.getApiService().getJournalDetail(params),
                        new BaseObserver(getContext2(),JournalAddActivity.this,3),
                        bindUntilEvent(ActivityEvent.DESTROY));

                return;
            }

            //日志 名称必填
            items.add(new BaseAddDataBean(3, true, "title", "日志名称"));
            items.add(new BaseAddDataBean(0));
            //天气，今天天气
            items.add(new BaseAddDataBean(13, true, "weather", "天气"));
            items.add(new BaseAddDataBean(0));
            //内容
            items.add(new BaseAddDataBean(14, true, "content", "内容"));
            items.add(new BaseAddDataBean(0));
            //人员
            items.add(new BaseAddDataBean(5, false, "userIds", "日志接收人"));

            //加载天气并设置默认天气
            loadProjectInfo();

        }else{

            //汇报 名称必填
            items.add(new BaseAddDataBean(3, true, "title", "汇报名称"));
            items.add(new BaseAddDataBean(0));
            //汇报类型
            items.add(new BaseAddDataBean(21, true, "typeId", "汇报类型"));
            items.add(new BaseAddDataBean(0));
            //所属项目
            items.add(new BaseAddDataBean(22, false, "projectId", "所属项目"));
            items.add(new BaseAddDataBean(0));
            //内容
            items.add(new BaseAddDataBean(14, true, "content", "内容"));
            items.add(new BaseAddDataBean(0));
            //汇报接收人 必填
            items.add(new BaseAddDataBean(5, true, "acceptList", "汇报接收人"));
        }

        // Trailing rows shared by both forms: a type 1 row, the photo row whose key is "urls", and
        // a final type 12 row.
        items.add(new BaseAddDataBean(1));
        //日志图纸,可以为空
        items.add(new BaseAddDataBean(6,false,"urls"));
        items.add(new BaseAddDataBean(12));

        adapter.notifyDataSetChanged();
        // With the cache as large as the row count, RecyclerView can keep a detached view per row
        // instead of recycling it.
        recyclerView.setItemViewCacheSize(items.size());
    }

    /**
     * 加载天气，设置默认值
     */
    public final void loadProjectInfo(){
        // The reply comes back with stamp 2, and applyWeather then fills the weather row with
        // today's value.
        HashMap<String,Object> params = new HashMap<>();
        params.put("projectId",projectId);
        config.subscribe2(config.getApiService().getRealWeather(params),
                new BaseObserver(getContext2(),JournalAddActivity.this,2),
                bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    /**
     * 处理内容、天气、项目的选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every row unchanged.
        if(resultCode!= Activity.RESULT_OK)return;

        switch (requestCode){

            // The chosen text goes into the value of the first type 14 row, which is the value
            // submit sends for that row.
            case 1001:
                //选择的内容
                String content = data.getStringExtra("content");
                for(int i = 0;i<items.size();i++){
                    BaseAddDataBean baseAddDataBean = items.get(i);
                    if(baseAddDataBean.getType()==14){
                        baseAddDataBean.setValue(content);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;

            case 1002:
                //选择的天气
                String weather = data.getStringExtra("name");
                for(int i = 0;i<items.size();i++){
                    BaseAddDataBean baseAddDataBean = items.get(i);
                    if(baseAddDataBean.getType()==13){
                        baseAddDataBean.setValue(weather);
                        baseAddDataBean.setValue2(weather);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;

            case 1003:
                //选择的项目
                String proId = data.getStringExtra("id");
                String proName = data.getStringExtra("name");
                for(int i = 0;i<items.size();i++){
                    BaseAddDataBean baseAddDataBean = items.get(i);
                    if(baseAddDataBean.getType()==22){
                        //选择项目
                        baseAddDataBean.setValue(proName);
                        baseAddDataBean.setValue2(proId);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * 选择人员后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CompanyUserGroup companyUserGroup){
        // Only events whose title equals this screen's TAG are handled, so selections made for
        // other screens are ignored.
        if(!TAG.equals(companyUserGroup.getTitle()))return;
        // Joins the names and ids with commas. For example, users A (id 7) and B (id 9) give "A,B"
        // and "7,9".
        StringBuffer userNames = new StringBuffer();
        StringBuffer userIds = new StringBuffer();
        if(companyUserGroup.getUsers()!=null){
            List<CompanyUserBean>users = companyUserGroup.getUsers();
            for(CompanyUserBean user:users){
                userNames.append(user.getFullName()+",");
                userIds.append(user.getId()+",");
            }
        }
        //去掉最后的逗号
        if(userNames.length()>0){
            userNames.deleteCharAt(userNames.length()-1);
        }
        if(userIds.length()>0){
            userIds.deleteCharAt(userIds.length()-1);
        }

        for(int i = 0;i<items.size();i++){
            BaseAddDataBean baseAddDataBean = items.get(i);
            // peopleIds is what submit sends, while value is the shown text that the required
            // check tests.
            if(baseAddDataBean.getType()==5){
                //填写人员
                baseAddDataBean.setPeopleIds(userIds.toString());
                baseAddDataBean.setValue(userNames.toString());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 提交数据
     */
    public final void submit(){
        //提交的数据
        params.clear();
        //必然会有的
        params.put("userId",user.getId());
        // Every request carries userId. A journal adds the project id, and a report adds the
        // company id.
        if(type==0){
            params.put("proId",projectId);
        }else{
            params.put("companyId",companyId);
        }

        //日志图纸
        SelectPhotoFragment sourceFragment = null;
        // Index of the photo row, so the list can scroll to it while files upload.
        int position = 0;

        // Walks the rows in order. At the first required row that is empty, it shows a toast and
        // returns without sending. params is cleared at the top of the next submit.
        for(int i = 0;i<items.size();i++){
            BaseAddDataBean baseAddDataBean = items.get(i);
            switch (baseAddDataBean.getType()){
                case 3:
                    //汇报或者日志名称
                    if(baseAddDataBean.isMust()&&TextUtils.isEmpty(baseAddDataBean.getEditString())){
                        showToast("请填写"+baseAddDataBean.getKey());
                        return;
                    }
                    params.put(baseAddDataBean.getReqStr(),baseAddDataBean.getEditString());
                    break;

                case 13:
                case 21:
                    // For weather and report-type rows, value2 is sent. An unset optional value
                    // goes out as an empty string, never null.
                    if(baseAddDataBean.isMust()&&TextUtils.isEmpty(baseAddDataBean.getValue2())){
                        showToast("请选择"+baseAddDataBean.getKey());
                        return;
                    }
                    params.put(baseAddDataBean.getReqStr(),TextUtils.isEmpty(baseAddDataBean.getValue2())?"":baseAddDataBean.getValue2());

                    break;

                case 14:
                    if(baseAddDataBean.isMust()&&TextUtils.isEmpty(baseAddDataBean.getValue())){
                        showToast("请填写"+baseAddDataBean.getKey());
                        return;
                    }
                    params.put(baseAddDataBean.getReqStr(),baseAddDataBean.getValue());
                    break;

                //所属项目
                case 22:
                    if(baseAddDataBean.isMust()&&TextUtils.isEmpty(baseAddDataBean.getValue2())){
                        showToast("请选择"+baseAddDataBean.getKey());
                        return;
                    }
                    params.put(baseAddDataBean.getReqStr(),TextUtils.isEmpty(baseAddDataBean.getValue2())?"":baseAddDataBean.getValue2());
                    break;

                case 5:
                    // The required check uses the shown names, but the ids are sent only when
                    // non-empty, so an optional recipient list with nobody chosen adds no key.
                    if(baseAddDataBean.isMust()&&TextUtils.isEmpty(baseAddDataBean.getValue())){
                        showToast("请选择"+baseAddDataBean.getKey());
                        return;
                    }

                    if(!TextUtils.isEmpty(baseAddDataBean.getPeopleIds()))
                        params.put(baseAddDataBean.getReqStr(),baseAddDataBean.getPeopleIds());

                    break;
                case 6:
                    //请选择图片
                    if(baseAddDataBean.getFragment()!=null){

                        // The photo row only contributes through its fragment. A row without a
                        // fragment is skipped.
                        sourceFragment = (SelectPhotoFragment) baseAddDataBean.getFragment();

                        if(baseAddDataBean.isMust()&&sourceFragment.countSelectedItems()==0){
                            showToast("请添加文件");
                            return;
                        }

                        position = i;
                    }
                    break;
            }
        }

        //上传文件
        if(sourceFragment!=null&&sourceFragment.countSelectedItems()>0){
            //上传日志图纸
            showProgress("正在上传文件");
            // The upload runs without blocking. It ends in onUrlsReady, which sends params with
            // the URLs added, or in onPendingCount when files fail.
            sourceFragment.upload(JournalAddActivity.this);

            recyclerView.smoothScrollToPosition(position);
            return;
        }
        //发送数据
        if(type==0){
            // Reached only when there are no files to upload, so no "urls" key is added on this
            // path.
            if(!TextUtils.isEmpty(companyId))
                params.put("id",companyId);
            // Stamp 0 sends the reply to the journal-saved branch of handleData.
            config.subscribe2(config.getApiService().addJournal(params),
                    new BaseObserver(getContext2(),JournalAddActivity.this,0),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }else{
            // Stamp 1 sends the reply to the report-saved branch of handleData.
            config.subscribe2(config.getApiService().addReport(params),
                    new BaseObserver(getContext2(),JournalAddActivity.this,1),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }
    }

    /**
     * 弹出汇报类型选择框
     */
    public final void showPopup(final int position, View anchor, String key){
        // Titles follow the order of types, so a picked index lines up with the same entry in
        // types. JournalSelectListener also gets the row position.
        List<String>titles = new ArrayList<>();
        for(KeyValueBean kv:types){
            titles.add(kv.getVaule());
        }

        StringPickerDialog dialog = new StringPickerDialog(getContext2(),titles);
        dialog.setOnItemSelectedListener(new JournalSelectListener(this,position));

        int []location = new int[2];
        // Reads the anchor's window position. The dialog's vertical offset is the anchor's top
        // plus 4dp.
        anchor.getLocationInWindow(location);
        dialog.showWithSelection(key, ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(15),location[1] + SizeUtils.dp2px(4));
    }

    @Override
    public void onPendingCount(int count) {
        // Reports how many files failed and sends nothing. The user has to tap submit again, which
        // rebuilds params.
        dismissProgress();
        showToast(count+"个文件上传失败,请重试!");
    }

    @Override
    public void onUrlsReady(List<String> urls) {
        updateProgress("正在提交数据...");

        // Joins the URLs with commas. For example, ["a","b"] gives "a,b", and an empty list gives
        // "".
        StringBuffer picBuffer = new StringBuffer();
        for(String url:urls){
            picBuffer.append(url+",");
        }
        if(picBuffer.length()>0){
            picBuffer.deleteCharAt(picBuffer.length()-1);
        }

        // The URL string goes under "urls" for a journal and under "url" for a report.
        if(type==0){

            if(!TextUtils.isEmpty(companyId))
                params.put("id",companyId);

            //日志
            params.put("urls",picBuffer.toString());
            // Stamp 0 for a journal and 1 for a report, as the submit without files passes.
            config.subscribe2(config.getApiService().addJournal(params),
                    new BaseObserver(getContext2(),JournalAddActivity.this,0),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }else{
            //汇报
            params.put("url",picBuffer.toString());
            config.subscribe2(config.getApiService().addReport(params),
                    new BaseObserver(getContext2(),JournalAddActivity.this,1),
                    bindUntilEvent(ActivityEvent.DESTROY));
        }
    }

    @Override
    public void handleData(BaseBean content,int stamp,Object extra) {
        //设置默认天气
        if(stamp==2){
            applyWeather(content);
        }else if(stamp==0){
            //发布日志
            showToast(content.getMsg());

            // Posts AddAction.ADD so subscribers can react to the new journal before this screen
            // closes.
            EventBus.getDefault().post(AddAction.ADD);
            finish();
        }else if(stamp==1){
            showToast(content.getMsg());
            //发布汇报
            EventBus.getDefault().post(AddOnlyType.ADD);
            finish();
        }else if(stamp==3){

            //编辑日志，按详情填充
            JournalDetailsBean detailsBean = (JournalDetailsBean) content.getData();
            items.add(new BaseAddDataBean(3,true,"title","日志名称",detailsBean.getTitle()));
            items.add(new BaseAddDataBean(0));
            //天气，今天天气
            items.add(new BaseAddDataBean(13,true, "weather", "天气", detailsBean.getWeather(), detailsBean.getWeather()));
            items.add(new BaseAddDataBean(0));
            //内容
            items.add(new BaseAddDataBean(14,true,"content","内容",detailsBean.getContent(),detailsBean.getContent()));
            items.add(new BaseAddDataBean(0));
            //人员
            items.add(new BaseAddDataBean(5, false, "userIds", "日志接收人"));

            items.add(new BaseAddDataBean(1));
            //日志图纸,可以为空
            items.add(new BaseAddDataBean(6,false,"urls",detailsBean.getFiles()));
            items.add(new BaseAddDataBean(12));

            adapter.notifyDataSetChanged();
            recyclerView.setItemViewCacheSize(items.size());
        }
    }

    /**
     * 设置默认天气
     */
    public final void applyWeather(BaseBean content) {
        // Writes the weather type into both value and value2 of the first type 13 row. The report
        // form has no such row, so there it changes nothing.
        WeatherBean weatherBean = (WeatherBean) content.getData();

        for(int i = 0;i<items.size();i++){
            BaseAddDataBean baseAddDataBean = items.get(i);
            if(baseAddDataBean.getType()==13){
                baseAddDataBean.setValue(weatherBean.getType());
                baseAddDataBean.setValue2(weatherBean.getType());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
