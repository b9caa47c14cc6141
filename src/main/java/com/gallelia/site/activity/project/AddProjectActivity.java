/*
 * Collects the first page of a project form, either blank for a new project or prefilled from a
 * ProjectDetailsBean passed in the intent for an edit, and forwards the entries as an
 * AddProjectBean to AddProject2Activity. Values that are not plain text live in fields or view
 * tags. Coordinates, area id and address come back from the address picker, and start and end
 * times are kept as millis tags. Leader and participant ids arrive through EventBus events matched
 * by this screen's TAG. Project types are fetched once from the dictionary service, cached in
 * keyList and offered in a picker popup anchored to the type row.
 */
package com.gallelia.site.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AddProjectBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.bean.ProjectDetailsBean;
import com.gallelia.site.dialog.TimeDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.AddUpdateType;
import app.bus.CompanyUserGroup;
import app.net.BaseObserver;
import app.project.ui.AddProjectEndDateListener;
import app.project.ui.AddProjectItemListener;
import app.project.ui.AddProjectStartDateListener;
import app.session.UserSession;
import app.ui.dialog.StringPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加项目
 */
public class AddProjectActivity extends BaseBarActivity {
    final public int defaultType = 1;
    /**
     * leaderType and participantType are sent to ChoosePeopleActivity and come back in
     * CompanyUserGroup.getCode(), which tells onSelectPeople which row the chosen people belong
     * to.
     */
    final public int leaderType = 1;
    final public int participantType = 2;

    @BindView(R.id.mProjectNameEdt)
    public EditText mProjectNameEdt;
    @BindView(R.id.mProjectAddressTv)
    public TextView mProjectAddressTv;
    @BindView(R.id.mProjectStimeTv)
    public TextView mProjectStimeTv;
    @BindView(R.id.mProjectEtimeTv)
    public TextView mProjectEtimeTv;
    @BindView(R.id.mProjectTypeTv)
    public TextView mProjectTypeTv;
    @BindView(R.id.mProjectPriceEdt)
    public EditText mProjectPriceEdt;
    @BindView(R.id.mProjectScaleEdt)
    public EditText mProjectScaleEdt;
    @BindView(R.id.mProjectParsonTv)
    public TextView mProjectParsonTv;
    @BindView(R.id.mProjectJoinTv)
    public TextView mProjectJoinTv;
    @BindView(R.id.mNextTv)
    public TextView mNextTv;

    /**
     * Set from the edit bean or from the address picker result. A zero in either coordinate is
     * read as "no address chosen", both when opening the picker and when validating Next.
     */
    public double latitude, longitude;
    public String areaId;
    public String address;

    /**
     * A new popup is built on each open. keyList stays filled after the first load, so later opens
     * skip the network.
     */
    public StringPickerDialog projectTypePopup;
    public List<KeyListBean> keyList = new ArrayList<>();

    /**
     * Non-null only in edit mode. Its presence locks the name, address and both dates, while type,
     * funds, scale and people stay editable.
     */
    public ProjectDetailsBean projectDetails = null;

    @Override
    public void initData2() {
        // Registering here is what lets onAddSuccess and onSelectPeople receive events. The form
        // is filled only if handleIntent already stored a bean.
        EventBus.getDefault().register(this);
        if (projectDetails != null) {
            mProjectNameEdt.setText(projectDetails.getTitle());
            mProjectNameEdt.setFocusable(false);
            mProjectAddressTv.setText(projectDetails.getAddress());
            latitude = projectDetails.getLat();
            longitude = projectDetails.getLon();
            areaId = String.valueOf(projectDetails.getaId());
            address = projectDetails.getAddress();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The time strings are parsed to millis and kept in the tags, because Next and the
            // end-time dialog read the tags rather than the shown text. The text itself is
            // reformatted as yyyy-MM-dd.
            long temp = TimeUtils.string2Millis(projectDetails.getBeginTime());
            mProjectStimeTv.setTag(temp);
            mProjectStimeTv.setText(TimeUtils.millis2String(temp, dateFormat));
            temp = TimeUtils.string2Millis(projectDetails.getEndTime());
            mProjectEtimeTv.setTag(temp);
            mProjectEtimeTv.setText(TimeUtils.millis2String(temp, dateFormat));

            // The tag holds the type id that Next submits. The text holds the name that the picker
            // uses to preselect its row.
            mProjectTypeTv.setTag(projectDetails.getType());
            mProjectTypeTv.setText(projectDetails.getTypeName());

            mProjectPriceEdt.setText(projectDetails.getProjectFunds());
            mProjectScaleEdt.setText(projectDetails.getArea());
            mProjectParsonTv.setText(projectDetails.getProjectLeader());
            // These tags carry the id strings that Next submits and that the people picker
            // receives as the current selection.
            mProjectParsonTv.setTag(projectDetails.getProjectLeaderId());

            mProjectJoinTv.setText(projectDetails.getParticipant());
            mProjectJoinTv.setTag(projectDetails.getParticipantId());
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        projectDetails = (ProjectDetailsBean) intent.getSerializableExtra("bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @Override
    public String getTitle2() {
        return projectDetails == null ? "新增项目" : "修改项目";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 101, started from the address row, is handled. A cancelled pick leaves
        // the previous location untouched, and missing extras fall back to 0.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101: {//地图选择地址
                    latitude = intent.getDoubleExtra("latitude", 0);
                    longitude = intent.getDoubleExtra("longitude", 0);
                    areaId = intent.getStringExtra("areaId");
                    address = intent.getStringExtra("address");
                    mProjectAddressTv.setText(address);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSuccess(AddUpdateType type) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CompanyUserGroup bean) {
        // Events from pickers started by other screens carry a different title, so only selections
        // tagged with this activity's TAG are applied.
        if (!TAG.equals(bean.getTitle())) {
            return;
        }
        StringBuffer names = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        if (bean.getUsers() != null) {
            // Builds parallel comma-separated lists, then drops the trailing comma. For example,
            // users A (id 7) and B (id 9) become text "A,B" and tag "7,9". A null or empty list
            // sets both to empty strings.
            for (CompanyUserBean data : bean.getUsers()) {
                names.append(data.getFullName() + ",");
                ids.append(data.getId() + ",");
            }
        }

        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        switch (bean.getCode()) {
            case leaderType: {//项目负责人
                mProjectParsonTv.setText(names.toString());
                mProjectParsonTv.setTag(ids.toString());
                break;
            }
            case participantType: {//项目参与人
                mProjectJoinTv.setText(names.toString());
                mProjectJoinTv.setTag(ids.toString());
                break;
            }
        }
    }

    @OnClick({R.id.mProjectAddressTv, R.id.mProjectStimeTv, R.id.mProjectEtimeTv, R.id.mProjectTypeTv, R.id.mProjectParsonTv, R.id.mProjectJoinTv, R.id.mNextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mProjectAddressTv: {
                // In edit mode the address and both dates cannot change, so these clicks are
                // swallowed.
                if (projectDetails != null) {
                    return;
                }
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                // The picker opens at the current choice, or at the session's location when no
                // address is set yet.
                if (latitude != 0 && longitude != 0) {
                    intent.putExtra("mLatitude", latitude);
                    intent.putExtra("mLongitude", longitude);
                } else {
                    LocationBean locationBean = UserSession.getInstance().getLocation();
                    intent.putExtra("mLatitude", locationBean.getLatitude());
                    intent.putExtra("mLongitude", locationBean.getLongitude());
                }
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.mProjectStimeTv: {//项目开始时间
                if (projectDetails != null) {
                    return;
                }
                TimeDialog timeDialog = new TimeDialog(this, 0, new AddProjectStartDateListener(this));
                timeDialog.showWithTime(TimeUtils.getNowMills());
                timeDialog.setTitle("开始时间");
                break;
            }
            case R.id.mProjectEtimeTv: {//项目结束时间
                if (projectDetails != null) {
                    return;
                }
                // The end dialog needs the start millis as its limit, so it stays blocked until
                // the start tag exists.
                if (mProjectStimeTv.getTag() == null) {
                    showToast("请先选择开始时间");
                    return;
                }
                TimeDialog timeDialog2 = new TimeDialog(this, 0, new AddProjectEndDateListener(this));
                timeDialog2.showWithLimit(TimeUtils.getNowMills(), false, Long.valueOf(mProjectStimeTv.getTag().toString()));
                timeDialog2.setTitle("结束时间");
                break;
            }
            case R.id.mProjectTypeTv: {//项目类型
                requestKeyListAndShow(view);
                break;
            }
            case R.id.mProjectParsonTv: {//项目负责人
                // The current tag, or "", is passed as the existing selection. TAG is passed so
                // the resulting CompanyUserGroup event can be matched in onSelectPeople.
                startActivity(ChoosePeopleActivity.newIntent(this, leaderType, UserSession.getInstance().getCompanyId(),
                        mProjectParsonTv.getTag() == null ? "" : mProjectParsonTv.getTag().toString(), null, false,
                        -1, TAG));
                break;
            }
            case R.id.mProjectJoinTv: {//项目参与人
                startActivity(ChoosePeopleActivity.newIntent(this, participantType, UserSession.getInstance().getCompanyId(),
                        mProjectJoinTv.getTag() == null ? "" : mProjectJoinTv.getTag().toString(), null, false,
                        -1, TAG));
                break;
            }
            case R.id.mNextTv: {
                // Checks run in form order and stop at the first missing field with one toast.
                // Type, funds, scale and people are optional and are sent as empty strings when
                // unset.
                if (TextUtils.isEmpty(mProjectNameEdt.getText())) {
                    showToast("请填写项目名称");
                    return;
                }
                if (latitude == 0 || longitude == 0) {
                    showToast("请选择项目地址");
                    return;
                }
                if (mProjectStimeTv.getTag() == null) {
                    showToast("请选择项目开始时间");
                    return;
                }
                if (mProjectEtimeTv.getTag() == null) {
                    showToast("请选择项目结束时间");
                    return;
                }
                AddProjectBean bean = new AddProjectBean();
                bean.setProjectName(mProjectNameEdt.getText().toString());
                bean.setLat(latitude);
                bean.setLon(longitude);
                bean.setaId(areaId);
                bean.setProjectAddress(address);
                // Tags are read back through toString and Long.valueOf, which accepts either a
                // Long or its string form.
                bean.setProjectStime(Long.valueOf(mProjectStimeTv.getTag().toString()));
                bean.setProjectEtime(Long.valueOf(mProjectEtimeTv.getTag().toString()));
                bean.setProjectType(mProjectTypeTv.getTag() == null ? "" : mProjectTypeTv.getTag().toString());
                bean.setProjectPrice(mProjectPriceEdt.getText() == null ? "" : mProjectPriceEdt.getText().toString());
                bean.setProjectScale(mProjectScaleEdt.getText() == null ? "" : mProjectScaleEdt.getText().toString());
                bean.setProjectParson(mProjectParsonTv.getTag() == null ? "" : mProjectParsonTv.getTag().toString());
                bean.setProjectJoin(mProjectJoinTv.getTag() == null ? "" : mProjectJoinTv.getTag().toString());

                Intent intent = new Intent(this, AddProject2Activity.class);
                intent.putExtra("bean", bean);
                // detailsBean is null for a new project and carries the loaded bean when editing.
                intent.putExtra("detailsBean", projectDetails);
                startActivity(intent);
                break;
            }
        }
    }

    public final void showProjectTypePopup(View view) {
        List<String> datas = new ArrayList<>();
        // Names are added in keyList order, so a position in the popup matches the same index in
        // keyList.
        for (KeyListBean keyListBean : keyList) {
            datas.add(keyListBean.getName());
        }

        projectTypePopup = new StringPickerDialog(this, datas);
        projectTypePopup.setOnItemSelectedListener(new AddProjectItemListener(this));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The current type name preselects its row. The popup is placed 15dp in from the left and
        // 4dp below the anchor's top edge, in window coordinates.
        projectTypePopup.showWithSelection(mProjectTypeTv.getText().toString(), -2, SizeUtils.dp2px(15), location[1] + SizeUtils.dp2px(4));
    }

    public final void requestKeyListAndShow(View anchor) {
        // A non-empty cache skips the request. An empty server result leaves the cache empty, so
        // the next click asks again.
        if (keyList.size() > 0) {
            showProjectTypePopup(anchor);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "gclx");
        // dataType 1 routes the reply to handleData's type branch, and the anchor is passed along
        // as obj so the popup can be shown beside it. The request is disposed when the activity is
        // destroyed.
        config.subscribe2(config.getApiService().selectDictListByKey(params), new BaseObserver(getContext2(), this, 1, anchor), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void handleData(BaseBean bean, int dataType, Object obj) {
        switch (dataType) {
            case 1: {//项目类型
                onKeyListLoaded(bean, dataType, obj);
                break;
            }
        }
    }

    public final void onKeyListLoaded(BaseBean bean, int dataType, Object obj) {
        List<KeyListBean> datas = (List<KeyListBean>) bean.getData();
        // Clearing before adding means a repeat load leaves no duplicates.
        keyList.clear();
        keyList.addAll(datas);
        showProjectTypePopup((View) obj);
    }

    // Gives the item listener access to the loaded project types
    public static List getKeyList(AddProjectActivity addProjectActivity) {
        // Returns the field itself, so changes made through it reach this activity's cache.
        return addProjectActivity.keyList;
    }
}
