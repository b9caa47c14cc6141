/*
 * Provides a form for creating or editing one attendance rule, with company, project and other
 * variants chosen by plateType. With no id, onRefresh builds the form rows locally. With an id, it
 * requests the stored rule, and handleData rebuilds the rows from the response. Picker results
 * come back through EventBus events and onActivityResult, which write into the row with the
 * matching code and refresh only that row. submitForm walks the rows in order to validate them and
 * build the request. The create or update reply then posts a CreateUpdateType event and closes the
 * screen.
 */
package com.gallelia.site.activity.office;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AttendanceUserBean;
import com.gallelia.site.bean.AttendancesRuleBean;
import com.gallelia.site.bean.AttendancesSetBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CreateAttendanceBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.StringPickerDialog;
import app.bus.AttendanceGroup;
import app.bus.CreateUpdateType;
import app.net.BaseObserver;
import app.attendance.ui.AttendanceRuleLoadListener;
import app.attendance.ui.AttendanceSetAdapter;
import app.session.UserSession;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the pull-to-refresh listener, because initData2 registers it with refshView.
 */
public class AttendanceSetActivity extends BaseBarActivity implements OnRefreshListener {
    
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView    refshView;
    
    //选择的考勤的类型  1 公司考勤  2 项目考勤  3 其他考勤
    public int    plateType;
    //考勤的id
    public String attendanceId;
    /**
     * Stays null until initData2 creates it, which is why the event handlers check it before
     * notifying.
     */
    public BaseRecyclerAdapter adapter               = null;
    /**
     * The adapter receives this same list object, so every handler mutates it in place and then
     * calls a notify method so the list shows the change.
     */
    public List<CreateAttendanceBean> items          = new ArrayList<>();
    // 时间格式
    public  SimpleDateFormat           hourMinuteFormat     = new SimpleDateFormat("HH:mm");
    /**
     * Used in both directions: handleData parses stored "HH:mm:ss" strings into millis, and
     * submitForm formats millis back into the same pattern.
     */
    public  SimpleDateFormat           timeFormat     = new SimpleDateFormat("HH:mm:ss");
    // 定位数据
    public  LocationBean               location          = UserSession.getInstance().getLocation();
    //下拉列表弹窗
    public  StringPickerDialog        choicePopup;
    
    //=========考勤设置的值==========
    
    //编辑时从后台获取的考勤信息
    public         AttendancesSetBean ruleSet     = null;
    //当前的状态是否是创建状态
    public         boolean            creating    = false;
    /**
     * These are final int fields with constant initializers, so they are compile-time constants
     * and can be used as case labels in getTitle2.
     */
    public final   int                typeCompany = 1;
    public final   int                typeProject = 2;
    public final   int                typeOther   = 3;
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(KeyListBean event) {
        // Only events carrying this screen's TAG are handled; launchChooser sends the same TAG as
        // its "tag" extra.
        if (!TAG.equals(event.getTag())) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            CreateAttendanceBean bean = items.get(i);
            // Only the first row with code 6 is updated (submitForm sends it as "range"). If no
            // such row exists, the event changes nothing.
            if (bean.getCode() == 6) {
                bean.setValue(event.getName());
                bean.setIds(event.getId());
                if (null != adapter) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }
    
    @Override
    public String getTitle2() {
        // An unknown plateType, such as the 0 that handleIntent gives when the extra is missing,
        // produces an empty title.
        switch (plateType) {
            case typeCompany:
                return "公司考勤";
            case typeProject:
                return "项目考勤";
            case typeOther:
                return "其他考勤";
            default:
                return "";
        }
    }
    
    /**
     * 编辑状态 右上角的考勤选项点击按钮
     */
    @OnClick(R.id.right_iv)
    public void onClickView(View view) {
        // The popup is built once, with a single option, and reused on later clicks.
        if (choicePopup == null) {
            List<String> data = new ArrayList<>();
            data.add("修改");
            choicePopup = new StringPickerDialog(AttendanceSetActivity.this, data);
            choicePopup.setOnItemSelectedListener(new AttendanceRuleLoadListener(this));
        }
        // This local array shadows the location field; it only holds the clicked view's window x
        // and y.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        //显示选择框
        choicePopup.showWithSelection(rightTv.getText().toString(), WindowManager.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(10), location[1] + SizeUtils.dp2px(4));
    }
    
    // 获得考勤人员
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(AttendanceGroup event) {
        // Ignores events for other screens and events with no user list.
        if (!TAG.equals(event.getTitle())) {
            return;
        }
        if (event.getUsers() == null) {
            return;
        }
        
        StringBuffer sbContent = new StringBuffer();
        StringBuffer sbId      = new StringBuffer();
        
        // Builds parallel comma-joined strings; users "A" (id 3) and "B" (id 8) give "A,B" and
        // "3,8" once the trailing commas are removed.
        for (AttendanceUserBean user : event.getUsers()) {
            sbContent.append(user.getFullName() + ",");
            sbId.append(user.getId() + ",");
        }
        // An empty user list leaves both strings empty, so the people row is cleared and
        // submitForm later rejects it with the people toast.
        if (sbContent.length() > 0) {
            sbContent.deleteCharAt(sbContent.length() - 1);
        }
        
        if (sbId.length() > 0) {
            sbId.deleteCharAt(sbId.length() - 1);
        }
        
        for (int i = 0; i < items.size(); i++) {
            CreateAttendanceBean bean = items.get(i);
            
            // Code 4 is the row that submitForm sends as "personList".
            if (bean.getCode() == 4) {
                
                bean.setValue(sbContent.toString());
                bean.setIds(sbId.toString());
                
                if (null != adapter) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the rows keep their previous values.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            // Missing coordinates default to 0, which submitForm treats as "no address chosen".
            location.setLongitude(data.getDoubleExtra("longitude", 0));
            location.setLatitude(data.getDoubleExtra("latitude", 0));
            location.setProvince(data.getStringExtra("Province"));
            location.setCity(data.getStringExtra("City"));
            location.setArea(data.getStringExtra("area"));
            location.setAreaId(data.getStringExtra("areaId"));
            // The session is updated before the rows are searched, so the stored location changes
            // even if the form has no code 5 row.
            UserSession.getInstance().setLocation(location);
            
            for (int i = 0; i < items.size(); i++) {
                CreateAttendanceBean bean = items.get(i);
                if (bean.getCode() == 5) {
                    bean.setValue(data.getStringExtra("address"));
                    bean.setLat(location.getLatitude());
                    bean.setLon(location.getLongitude());
                    
                    if (null != adapter) {
                        adapter.notifyItemChanged(i);
                    }
                    // Only the first code 5 row is updated.
                    return;
                }
            }
            return;
        }
        // The project picker result sets the code 7 row's display name and id; submitForm later
        // sends them as "title" and "pId".
        if (requestCode == 2001) {
            final String id   = data.getStringExtra("id");
            final String name = data.getStringExtra("name");
            for (int i = 0; i < items.size(); i++) {
                CreateAttendanceBean bean = items.get(i);
                if (bean.getCode() == 7) {
                    bean.setValue(name);
                    bean.setIds(id);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
            return;
        }
    }
    
    
    /**
     * 创建考勤  编辑考勤 提交表单
     */
    public final void submitForm() {
        // Company and user ids go first; each row's code then decides which keys it adds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", user.getId());
    
        // Rows are checked in list order, so the first invalid row shows its toast and the method
        // returns before any request is made. Rows whose codes are not listed here add nothing.
        for (int i = 0; i < items.size(); i++) {
            CreateAttendanceBean bean = items.get(i);
            switch (bean.getCode()) {
                case 1: {
                    if (TextUtils.isEmpty(bean.getEditStr())) {
                        showToast("请输入考勤名称");
                        return;
                    }
                    params.put("title", bean.getEditStr());
                    break;
                }
                case 7: {
                    if (TextUtils.isEmpty(bean.getIds())) {
                        showToast("请选择考勤项目");
                        return;
                    }
                    // Codes 1 and 7 both write "title", so the request uses whichever of them
                    // appears later in the list.
                    params.put("title", bean.getValue());
                    params.put("pId", bean.getIds());
                    break;
                }
                case 2: {
                    String week = bean.getChecks();
                    
                    if (TextUtils.isEmpty(week)) {
                        showToast("请选择考勤时间");
                        return;
                    }
                    params.put("week", week);
                    break;
                }
                case 3: {
                    // Long.MAX_VALUE is treated as "time not chosen".
                    if (bean.getStartTime() == Long.MAX_VALUE) {
                        showToast("请选择上班时间");
                        return;
                    }
                    if (bean.getEndTime() == Long.MAX_VALUE) {
                        showToast("请选择下班时间");
                        return;
                    }
                    params.put("startTime", TimeUtils.millis2String(bean.getStartTime(), timeFormat));
                    params.put("endTime", TimeUtils.millis2String(bean.getEndTime(), timeFormat));
                    break;
                }
                case 5: {
                    // A zero latitude or longitude counts as missing, which matches the 0 defaults
                    // used by request 101.
                    if (bean.getLat() == 0 || bean.getLon() == 0) {
                        showToast("请选择考勤地址");
                        return;
                    }
                    params.put("address", bean.getValue());
                    params.put("lon", bean.getLon());
                    params.put("lat", bean.getLat());
                    break;
                }
                case 6: {
                    if (TextUtils.isEmpty(bean.getValue())) {
                        showToast("请选择考勤范围");
                        return;
                    }
                    
                    params.put("range", bean.getValue());
                    break;
                }
                case 4: {
                    if (TextUtils.isEmpty(bean.getIds())) {
                        showToast("请选择考勤人员");
                        return;
                    }
    
                    params.put("personList", bean.getIds());
                    break;
                }
            }
        }
        params.put("type", plateType);
        // An empty id means create mode. Observer code 2 or 3 tells handleData which reply it is,
        // and bindUntilEvent drops the call when the activity is destroyed.
        if (TextUtils.isEmpty(attendanceId)) {
            config.subscribe2(config.getApiService().createAttendanceRule(params), new BaseObserver(getContext2(), this, 2), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            params.put("id", attendanceId);
            config.subscribe2(config.getApiService().updateAttendanceRule(params), new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
        }
        showProgress("");
    }
    
    /**
     * 打开数据选择的界面
     */
    public final void launchChooser(final int type, final String key, final String value) {
        // Uses startActivity rather than startActivityForResult, so no onActivityResult call
        // follows; chooseEvent filters KeyListBean events by the TAG passed here.
        Intent intent = new Intent(this, ChooseIndustryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", TAG);
        intent.putExtra("key", key);
        intent.putExtra("title", value);
        this.startActivity(intent);
    }
   
    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }
    
    /**
     * Pass a null or empty id to open the form in create mode, or an existing rule id to load and
     * edit that rule.
     */
    public static Intent createIntent(Context context, int typePlate, String id) {
        Intent intent = new Intent(context, AttendanceSetActivity.class);
        intent.putExtra("plateType", typePlate);
        intent.putExtra("id", id);
        return intent;
    }
    
    @Override
    public void handleIntent(Intent intent) {
        // A missing plateType becomes 0, which matches none of the three type constants.
        plateType = intent.getIntExtra("plateType", 0);
        attendanceId = intent.getStringExtra("id");
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }
    
    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Create mode makes no request, so the refresh header is closed at once. A list that is
        // already filled is left as is, so repeated pulls do not add the rows twice.
        if (TextUtils.isEmpty(attendanceId)) {
            refshView.closeHeaderOrFooter();
            if (items.size() > 0) {
                return;
            }
            //设置为创建状态
            creating = true;
            rightIv.setVisibility(View.VISIBLE);
            
            // Project attendance starts with the project-name row in place of the free-text name
            // row.
            if (plateType == typeProject) {
                // 项目考勤
                items.add(new CreateAttendanceBean(5, 7, "项目考勤名称", "", R.mipmap.project_choose_icon));
            } else {
                items.add(new CreateAttendanceBean(3, 1, "考勤名称"));
            }
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(10, 2, "考勤时间"));
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(11, 3, "上下班时间"));
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(5, 4, "考勤人员", "", R.mipmap.project_choose_icon));
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(5, 5, "考勤地址", "", R.mipmap.create_company_address));
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(5, 6, "有效考勤范围", "", R.mipmap.project_choose_icon));
            items.add(new CreateAttendanceBean(0));
            items.add(new CreateAttendanceBean(12, 12));
            // Depends on initData2 having already created the adapter over items.
            adapter.notifyDataSetChanged();
        } else {
            //请求数据
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", attendanceId);
            params.put("type", plateType);
            params.put("CompanyId", UserSession.getInstance().getCompanyId());//公司id
            //获取请求过来 model  设置修改界面
            config.subscribe2(config.getApiService().getAttendanceRule(params), new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
        }
    }
    
    @Override
    public void initData2() {
        // Subscribes the chooseEvent and onSelectPeople handlers to EventBus events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        // The adapter receives this activity twice, along with the shared items list.
        adapter = new AttendanceSetAdapter(this,this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    
    @Override
    public void handleData(BaseBean bean, int requestCode, Object extra) {
        // requestCode is the number given to BaseObserver: 1 for load, 2 for create, 3 for update.
        switch (requestCode) {
            case 1: {
                rightIv.setVisibility(View.VISIBLE);
                ruleSet = (AttendancesSetBean) bean.getData();
                AttendancesRuleBean result = ruleSet.getRuleInfo();
                // The rows are cleared first, so a repeated refresh replaces them instead of
                // adding more.
                items.clear();
                /**
                 * 将数据转化为界面需要的数据
                 */
                if (plateType == typeProject) {
                    // 项目编辑状态
                    items.add(new CreateAttendanceBean(4, 7, "项目考勤名称", result.getTitle()));
                } else {
                    items.add(new CreateAttendanceBean(4, 1, "考勤名称", result.getTitle()));
                }
                
                items.add(new CreateAttendanceBean(0));
                // 时间编辑
                items.add(new CreateAttendanceBean(10, 2, "考勤时间", result.getWeek()));
                items.add(new CreateAttendanceBean(0));
                // The stored "HH:mm:ss" strings are parsed with timeFormat, so "08:30:00" becomes
                // millis that submitForm formats back into "08:30:00".
                items.add(new CreateAttendanceBean(11, 3, "上下班时间", TimeUtils.string2Millis(result.getStartTime(), timeFormat), TimeUtils.string2Millis(result.getEndTime(), timeFormat)));
                
                items.add(new CreateAttendanceBean(0));
                //  考勤人员
                items.add(new CreateAttendanceBean(5, 4, "考勤人员", ruleSet.getUserName(), result.getPersonList(), R.mipmap.icon_array_right));
                items.add(new CreateAttendanceBean(0));
                
                // 考勤地点
                items.add(new CreateAttendanceBean(4, 5, "考勤地址", result.getAddress(), result.getLon(), result.getLat(), 0));
                
                items.add(new CreateAttendanceBean(0));
                //有效考勤范围
                items.add(new CreateAttendanceBean(4, 6, "有效考勤范围", String.valueOf(result.getRange())));
                
                items.add(new CreateAttendanceBean(0));
                adapter.notifyDataSetChanged();
                break;
            }
    
            // 创建考勤
            case 2: {
                showToast(bean.getMsg());
                // Listeners of CreateUpdateType learn that a rule was created before this screen
                // closes.
                EventBus.getDefault().post(CreateUpdateType.CREATE);
                onBackPressed();
            }
            break;
    
            // 修改考勤
            case 3: {
                showToast(bean.getMsg());
                // Same as creation, but posts UPDATE so listeners can tell an edit from a new
                // rule.
                EventBus.getDefault().post(CreateUpdateType.UPDATE);
                onBackPressed();
            }
            break;
        }
    }
}
