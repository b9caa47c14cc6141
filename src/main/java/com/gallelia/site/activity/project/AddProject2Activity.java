/*
 * Second step of adding or editing a project, where the construction, contractor and supervision
 * units and a description are entered. The first step's data arrives as an AddProjectBean under
 * "bean". A ProjectDetailsBean under "detailsBean" switches the screen into edit mode, prefills
 * the fields and selects updateProject over addProject. onViewClicked checks each unit group,
 * joins the filled groups into one unitStr, adds the first step's fields and sends the request.
 * handleData shows the server message, closes the screen and posts ADD or UPDATE on the EventBus.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.AddProjectBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ProjectDetailsBean;
import com.gallelia.site.bean.ProjectUnitsBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.AddUpdateType;
import app.net.BaseObserver;
import app.project.ui.AddProject2TextWatcher;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 项目的单位的录入
 */
public class AddProject2Activity extends BaseBarActivity {

	@BindView(R.id.buildNameEdt)
	public EditText mBuildNameEdt;
	@BindView(R.id.partyNameEdt)
	public EditText mPartyNameEdt;
	@BindView(R.id.partyPhoneEdt)
	public EditText mPartyPhoneEdt;
	@BindView(R.id.constructionNameEdt)
	public EditText mConstructionNameEdt;
	@BindView(R.id.managerNameEdt)
	public EditText mManagerNameEdt;
	@BindView(R.id.managerPhoneEdt)
	public EditText mManagerPhoneEdt;
	@BindView(R.id.supervisoNameEdt)
	public EditText mSupervisoNameEdt;
	@BindView(R.id.zjNameEdt)
	public EditText mZjNameEdt;
	@BindView(R.id.zjPhoneEdt)
	public EditText mZjPhoneEdt;
	@BindView(R.id.projectInfoEdt)
	public EditText mProjectInfoEdt;
	@BindView(R.id.txtcont_tv)
	public TextView mTxtcontTv;
	@BindView(R.id.suerTv)
	public TextView mSuerTv;

	/**
	 * Non-null only in edit mode; it decides the title, the prefill, the API call and the event
	 * posted.
	 */
	public ProjectDetailsBean projectDetails = null;
	/**
	 * Data from the first step; without it the submit button only shows an error toast.
	 */
	public AddProjectBean projectBean = null;

	@Override
	public void handleIntent(Intent intent) {
		// Both casts yield null when the extra is absent.
		projectBean = (AddProjectBean) intent.getSerializableExtra("bean");
		projectDetails = (ProjectDetailsBean) intent.getSerializableExtra("detailsBean");
	}

	@Override
	public void handleData(BaseBean baseBean, int id, Object bean) {
		showToast(baseBean.getMsg());
		finish();
		// ADD for a new project, UPDATE when an existing one was edited.
		EventBus.getDefault().post(projectDetails==null?AddUpdateType.ADD:AddUpdateType.UPDATE);
	}

	@Override
	public void initData2() {
		mProjectInfoEdt.addTextChangedListener(new AddProject2TextWatcher(this));
		if (null != projectDetails) {
			if (null != projectDetails.getProjectUnits()) {
				List<ProjectUnitsBean> progressList = projectDetails.getProjectUnits();
				for (ProjectUnitsBean bean_ : progressList) {
					// Unit type 1 fills the construction-unit group, 2 the contractor group and 3
					// the supervision group; other types are ignored.
					switch (bean_.getType()){
						case 1:
							mBuildNameEdt.setText(bean_.getTitle());
							mPartyNameEdt.setText(bean_.getNickName());
							mPartyPhoneEdt.setText(bean_.getPhone());
							break;
						case 2:
							mConstructionNameEdt.setText(bean_.getTitle());
							mManagerNameEdt.setText(bean_.getNickName());
							mManagerPhoneEdt.setText(bean_.getPhone());
							break;
						case 3:
							mSupervisoNameEdt.setText(bean_.getTitle());
							mZjNameEdt.setText(bean_.getNickName());
							mZjPhoneEdt.setText(bean_.getPhone());
							break;
					}
				}
			}
			mProjectInfoEdt.setText(projectDetails.getDescribe());
			// Moves the cursor to the end of the restored description.
			mProjectInfoEdt.setSelection(mProjectInfoEdt.getText().length());
		}
	}

	@Override
	public String getTitle2() {
		return projectDetails==null ? "新增项目" : "修改项目";
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_addproject2_layout;
	}

	@OnClick({R.id.suerTv})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.suerTv) {
			if (null == projectBean) {
				showToast("请求异常请返回重试");
				return;
			}
			// Collects each filled unit group as a JSON object followed by "&".
			StringBuffer unitStrBuffer = new StringBuffer();
			HashMap<String, Object> mapParam = new HashMap<>();
			mapParam.put("userId", UserSession.getInstance().getUserId());
			mapParam.put("companyId", UserSession.getInstance().getCompanyId());
			String buildName = mBuildNameEdt.getText().toString();
			String partyName = mPartyNameEdt.getText().toString();
			String partyPhone = mPartyPhoneEdt.getText().toString();
			// Each group is optional but all-or-nothing: if any of its three fields has text, all
			// three must, or the first empty one is named in a toast and nothing is sent.
			if (!TextUtils.isEmpty(buildName) || !TextUtils.isEmpty(partyName) || !TextUtils.isEmpty(partyPhone)) {
				if (TextUtils.isEmpty(buildName)) {
					showToast("请填写建设单位名称");
					return;
				}
				if (TextUtils.isEmpty(partyName)) {
					showToast("请填写甲方代表");
					return;
				}
				if (TextUtils.isEmpty(partyPhone)) {
					showToast("请填写建设单位联系电话");
					return;
				}
				// Serialized as {"type":1,"title":...,"nickName":...,"phone":...}; groups 2 and 3
				// below use the same shape.
				JsonObject unitJson1 = new JsonObject();
				unitJson1.addProperty("type", 1);
				unitJson1.addProperty("title", buildName);
				unitJson1.addProperty("nickName", partyName);
				unitJson1.addProperty("phone", partyPhone);
				unitStrBuffer.append(unitJson1.toString() + "&");
			}

			String constructionName = mConstructionNameEdt.getText().toString();
			String managerName = mManagerNameEdt.getText().toString();
			String managerPhone = mManagerPhoneEdt.getText().toString();
			if (!TextUtils.isEmpty(constructionName) || !TextUtils.isEmpty(managerName) || !TextUtils.isEmpty(managerPhone)) {
				if (TextUtils.isEmpty(constructionName)) {
					showToast("请填写施工单位名称");
					return;
				}
				if (TextUtils.isEmpty(managerName)) {
					showToast("请填写项目经理");
					return;
				}
				if (TextUtils.isEmpty(managerPhone)) {
					showToast("请填写施工单位联系电话");
					return;
				}
				JsonObject unitJson2 = new JsonObject();
				unitJson2.addProperty("type", 2);
				unitJson2.addProperty("title", constructionName);
				unitJson2.addProperty("nickName", managerName);
				unitJson2.addProperty("phone", managerPhone);
				unitStrBuffer.append(unitJson2.toString() + "&");
			}

			String supervisorName = mSupervisoNameEdt.getText().toString();
			String zjName = mZjNameEdt.getText().toString();
			String zjPhone = mZjPhoneEdt.getText().toString();
			if (!TextUtils.isEmpty(supervisorName) || !TextUtils.isEmpty(zjName) || !TextUtils.isEmpty(zjPhone)) {
				if (TextUtils.isEmpty(supervisorName)) {
					showToast("请填写监理单位名称");
					return;
				}
				if (TextUtils.isEmpty(zjName)) {
					showToast("请填写总监名称");
					return;
				}
				if (TextUtils.isEmpty(zjPhone)) {
					showToast("请填写监理单位联系电话");
					return;
				}
				JsonObject unitJson3 = new JsonObject();
				unitJson3.addProperty("type", 3);
				unitJson3.addProperty("title", supervisorName);
				unitJson3.addProperty("nickName", zjName);
				unitJson3.addProperty("phone", zjPhone);
				unitStrBuffer.append(unitJson3.toString() + "&");
			}
			// Drops the trailing "&"; e.g. with groups 1 and 3 filled unitStr becomes "{...type
			// 1...}&{...type 3...}", and with none filled it is empty.
			if (unitStrBuffer.length() > 0) {
				unitStrBuffer.deleteCharAt(unitStrBuffer.length() - 1);
			}
			mapParam.put("unitStr", unitStrBuffer.toString());

			mapParam.put("describe", mProjectInfoEdt.getText().toString());
			mapParam.put("title", projectBean.getProjectName());

			// Start and end times from the first step are millisecond values sent as "yyyy-MM-dd
			// HH:mm:ss" strings in the device's default time zone.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			mapParam.put("beginTime", TimeUtils.millis2String(projectBean.getProjectStime(), formatter));
			mapParam.put("endTime", TimeUtils.millis2String(projectBean.getProjectEtime(), formatter));

			mapParam.put("aId", projectBean.getaId());
			mapParam.put("address", projectBean.getProjectAddress());
			mapParam.put("lon", projectBean.getLon());
			mapParam.put("lat", projectBean.getLat());
			mapParam.put("type", projectBean.getProjectType());
			mapParam.put("projectFunds", projectBean.getProjectPrice());
			mapParam.put("area", projectBean.getProjectScale());
			mapParam.put("projectLeaderId", projectBean.getProjectParson());
			mapParam.put("participantId", projectBean.getProjectJoin());
			// Edit mode adds the existing project id and calls updateProject; otherwise addProject
			// gets the same map without an id.
			if (null != projectDetails) {
				mapParam.put("id", projectDetails.getId());
				config.subscribe2(config.getApiService().updateProject(mapParam), new BaseObserver(getContext2(),this), bindUntilEvent(ActivityEvent.DESTROY));
			} else {
				config.subscribe2(config.getApiService().addProject(mapParam), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
			}
			// The progress indicator is shown after the request is subscribed, and handleData is
			// reached on success.
			showProgress("");
		}
	}

}
