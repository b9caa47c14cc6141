/*
 * Shows one company's profile as a list of typed rows in a RecyclerView and lets it be edited and
 * saved when the details mark isCreate as 2. A pull to refresh requests the details. Every server
 * reply comes back through handleData, keyed by the code given to its BaseObserver: 1 for details,
 * 2 for a saved update, -1 for a logo upload, -2 and -3 for leaving or cancelling the company, and
 * -4 for the user's company counts. buildDetailItems turns companyDetails and editing into rows,
 * and submitCompanyInfo reads edited text back out of those rows.
 */
package com.gallelia.site.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyDetailsBean;
import com.gallelia.site.bean.JoinCompanyBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.UploadBean;
import com.gallelia.site.dialog.PhotoDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.company.listener.CompanyDetailsAdapter;
import app.company.listener.CompanyDetailsDialogListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.net.UploadClient;
import app.bus.MemberAction;
import app.bus.FinishType;
import app.ui.dialog.LoadingDialog;
import app.session.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyDetailsActivity extends BaseBarActivity implements OnRefreshListener {
	@BindView(R.id.recycler)
	public MyRecyclerView recyclerView;
	@BindView(R.id.refsh_view)
	public MyRefshView refshView;

	/**
	 * Rows shown by the adapter. The list is cleared and refilled in place rather than replaced,
	 * so the instance passed to the adapter in initData2 stays the one being changed.
	 */
	public List<BaseAddDataBean> addDataList = new ArrayList<>();
	/**
	 * Row kinds stored in each BaseAddDataBean. TYPE_INDUSTRY and TYPE_STAFF_SIZE also match the
	 * type carried by KeyListBean events in chooseEvent, and TYPE_LOGO and TYPE_ADDRESS are the
	 * rows updated from onActivityResult.
	 */
	public final int TYPE_LOGO = 1;
	public final int TYPE_TEXT = 2;
	public final int TYPE_TITLE = 3;
	public final int TYPE_WEBSITE = 4;
	public final int TYPE_EMAIL = 5;
	public final int TYPE_PHONE = 6;
	public final int TYPE_DIVIDER = 7;
	public final int TYPE_SPACE = 8;
	public final int TYPE_INDUSTRY = 9;
	public final int TYPE_STAFF_SIZE = 10;
	public final int TYPE_ADDRESS = 11;
	public final int TYPE_PHONE_VIEW = 12;
	public final int TYPE_QRCODE = 13;
	public final int TYPE_EXIT_COMPANY = 14;
	public final int TYPE_CANCEL_COMPANY = 15;
	public BaseRecyclerAdapter adapter;
	public String companyId;
	public LoadingDialog photoHelper;
	public PhotoDialog photoDialog = null;
	/**
	 * Holds the last loaded details plus local edits; a non-empty path on it marks a picked logo
	 * image not yet uploaded.
	 */
	public CompanyDetailsBean companyDetails = null;
	/**
	 * Chooses between the editable and read-only row sets in buildDetailItems.
	 */
	public boolean editing = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_company_details;
	}

	@Override
	public void initData2() {
		EventBus.getDefault().register(this);
		refshView.setOnRefreshListener(this);
		adapter = new CompanyDetailsAdapter(this, this, addDataList);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	public void handleIntent(Intent intent) {
		companyId = intent.getStringExtra("companyId");
	}

	@Override
	public void handleData(BaseBean responseObj, int method, Object obj) {
		switch (method) {
			case 1:
				companyDetails = (CompanyDetailsBean) responseObj.getData();
				// A reply without data leaves the current rows and button state untouched.
				if (companyDetails == null) return;
				// An isCreate of 2 shows the right button that toggles editing; buildDetailItems
				// uses the same test to offer cancelling instead of leaving the company.
				if (companyDetails.getIsCreate() == 2) {
					rightTv.setVisibility(View.VISIBLE);
				} else {
					rightTv.setVisibility(View.GONE);
				}
				buildDetailItems();
				break;
			case 2:
				// The save succeeded, so the read-only rows are rebuilt from companyDetails, which
				// submitCompanyInfo already updated with the sent values.
				editing = false;
				buildDetailItems();
				showToast("修改成功!");
				EventBus.getDefault().post(MemberAction.UPDATE);
				break;
			case -1:
				handleLogoUploaded(responseObj, obj);
				break;
			// Leaving and cancelling end the same way: the user's company counts are fetched again
			// and handled as -4.
			case -2:
			case -3:
				refreshUserCompany();
				break;
			case -4:
				JoinCompanyBean joinCompanyBean = (JoinCompanyBean) responseObj.getData();
				UserSession.getInstance().setApplyAndJoinNum(joinCompanyBean.getApplyNum(), joinCompanyBean.getJoinNum());
				// If the refreshed join count is above 0, OUT is posted and only this screen
				// closes. Otherwise the stored company is cleared and the next screen depends on
				// the apply count, e.g. join 0 and apply 1 opens PropagandaActivity, while join 0
				// and apply 0 opens ChooseGroupActivity.
				if (UserSession.getInstance().getJoinNum() > 0) {
					EventBus.getDefault().post(MemberAction.OUT);
					finish();
				} else {
					if (UserSession.getInstance().getApplyNum() > 0) {
						startActivity(new Intent(this, PropagandaActivity.class));
					} else {
						startActivity(new Intent(this, ChooseGroupActivity.class));
					}
					user.setCompanyId("");
					user.setCompanyName("");
					UserSession.getInstance().saveUser();
					EventBus.getDefault().post(FinishType.FINISH);
					finish();
				}
				break;
		}
	}

	@Override
	public String getTitle2() {
		return "企业名片";
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void chooseEvent(KeyListBean bean) {

		// Both name and id are stored: the row shows the name, while submitCompanyInfo sends the
		// id as industry or staffSize.
		switch (bean.getType()) {
			case TYPE_INDUSTRY:
				companyDetails.setIndustryName(bean.getName());
				companyDetails.setIndustry(bean.getId());
				updateItemValue(TYPE_INDUSTRY, bean.getName());
				break;
			case TYPE_STAFF_SIZE:
				companyDetails.setStaffSizeName(bean.getName());
				companyDetails.setStaffSize(bean.getId());
				updateItemValue(TYPE_STAFF_SIZE, bean.getName());
				break;
		}
	}

	@OnClick(R.id.right_tv)
	public void onClick() {
		// The same button enters edit mode on the first tap and starts saving on the next; editing
		// stays true until the code 2 reply arrives.
		if (editing) {
			uploadLogo();
		} else {
			editing = true;
			buildDetailItems();
		}
	}

	public final void requestCancelCompany() {
		Map<String, Object> map = new HashMap<>();
		map.put("companyId", companyId);
		map.put("userId", user.getId());
		// The reply is handled as -3, and the stream is bound to end at the activity's DESTROY
		// event.
		config.subscribe2(config.getApiService().cancelCompany(map), new BaseObserver(this, this, -3), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
	}

	public final void requestQuitCompany() {
		Map<String, Object> map = new HashMap<>();
		map.put("companyId", companyId);
		map.put("userId", user.getId());
		map.put("uId", user.getId());
		// The current user's id is sent under both userId and uId, with type 2; the reply is
		// handled as -2.
		map.put("type", 2);
		config.subscribe2(config.getApiService().deleteUserByCompanyAndUser(map), new BaseObserver(this, this, -2), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
	}

	/**
	 * 刷新用户企业
	 */
	public final void refreshUserCompany() {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", user.getId());
		config.subscribe2(config.getApiService().selectUserJoinCompany(map), new BaseObserver(this, this, -4), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
		showProgress("");
	}

	/**
	 * 构建公司信息列表
	 */
	public final void buildDetailItems() {
		// Requires companyDetails to be loaded. The edit set uses editable kinds for title,
		// industry, staff size, website, email and phone. The read-only set shows those as
		// TYPE_TEXT and adds phone view, QR code and an exit or cancel row. TYPE_DIVIDER entries
		// sit between rows, so industry is at index 4 in both sets.
		addDataList.clear();
		if (editing) {
			rightTv.setText("完成");
			addDataList.add(new BaseAddDataBean(TYPE_LOGO, "公司logo", companyDetails.getLogo()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TITLE, "公司名称", companyDetails.getTitle()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_INDUSTRY, "主营领域", companyDetails.getIndustryName()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_STAFF_SIZE, "人员规模", companyDetails.getStaffSizeName()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "公司认证", "已认证"));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_ADDRESS, "公司地址", companyDetails.getAddress()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_WEBSITE, "公司官网", companyDetails.getWebsite()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_EMAIL, "公司邮箱", companyDetails.getEmail()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_PHONE, "公司电话", companyDetails.getPhone()));
			addDataList.add(new BaseAddDataBean(TYPE_SPACE));
		} else {
			rightTv.setText("修改");
			addDataList.add(new BaseAddDataBean(TYPE_LOGO, "公司logo", companyDetails.getLogo()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "公司名称", companyDetails.getTitle()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "主营领域", companyDetails.getIndustryName()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "人员规模", companyDetails.getStaffSizeName()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "公司认证", "已认证"));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_ADDRESS, "公司地址", companyDetails.getAddress()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "公司官网", companyDetails.getWebsite()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_TEXT, "公司邮箱", companyDetails.getEmail()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_PHONE_VIEW, "公司电话", companyDetails.getPhone()));
			addDataList.add(new BaseAddDataBean(TYPE_DIVIDER));
			addDataList.add(new BaseAddDataBean(TYPE_QRCODE, "公司二维码"));
			addDataList.add(new BaseAddDataBean(TYPE_SPACE));
			if (companyDetails.getIsCreate() == 2) {
				addDataList.add(new BaseAddDataBean(TYPE_CANCEL_COMPANY, "注销公司"));
			} else {
				addDataList.add(new BaseAddDataBean(TYPE_EXIT_COMPANY, "退出公司"));
			}
			addDataList.add(new BaseAddDataBean(TYPE_SPACE));
		}

		// Skips the refresh when called before initData2 has created the adapter.
		if (adapter != null) adapter.notifyDataSetChanged();
	}

	/**
	 * 启动选择行业的页面
	 *
	 * @param type 选择行业还是人员规模
	 */
	public final void startChooseIndustry(int type, String key, String name) {
		// Uses startActivity, not a result request, so nothing from this launch reaches
		// onActivityResult; chooseEvent handles KeyListBean events of TYPE_INDUSTRY or
		// TYPE_STAFF_SIZE.
		Intent intent = new Intent(this, ChooseIndustryActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("tag", TAG);
		intent.putExtra("key", key);
		intent.putExtra("title", name);
		startActivity(intent);
	}

	/**
	 * 更新 item的值
	 *
	 * @param type  item的类型
	 * @param value 需要更新的值
	 */
	public final void updateItemValue(int type, String value) {
		// Only the first row of the given type is changed and redrawn; with no match nothing
		// happens. For example, TYPE_INDUSTRY exists only in edit mode at index 4, so a choice
		// made while rows are read-only updates companyDetails but no row.
		for (int i = 0; i < addDataList.size(); i++) {
			BaseAddDataBean addDataBean = addDataList.get(i);
			if (type == addDataBean.getType()) {
				addDataBean.setValue(value);
				adapter.notifyItemChanged(i);
				return;
			}
		}
	}

	public final void showPhotoDialog() {
		// Both dialogs are made on first use and reused; hideFiles is applied once, when the photo
		// dialog is created.
		if (photoHelper == null) {
			photoHelper = new LoadingDialog(this);
		}

		if (photoDialog == null) {
			photoDialog = new PhotoDialog(getContext2(), new CompanyDetailsDialogListener(this));
			photoDialog.hideFiles();
		}
		photoDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. Codes 188 and 909 both carry picture selector media, and
		// 101 carries an address pick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 188:
				case 909:
					List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
					if (list == null || list.size() == 0) return;
					LocalMedia localMedia = list.get(0);
					// The compressed copy is used when the media says it is compressed and has a
					// non-empty compressed path; otherwise the original path is used.
					String filePath = localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCompressPath() :
							localMedia.getPath();
					// Storing the local path marks the logo as pending upload and shows the local
					// image in the logo row.
					companyDetails.setPath(filePath);
					updateItemValue(TYPE_LOGO, filePath);
					break;
				case 101:
					companyDetails.setAddress(data.getStringExtra("address"));
					companyDetails.setLat(data.getDoubleExtra("latitude", 0));
					companyDetails.setLon(data.getDoubleExtra("longitude", 0));
					companyDetails.setAreaId(data.getStringExtra("areaId"));
					updateItemValue(TYPE_ADDRESS, companyDetails.getAddress());
					break;
			}
		}
	}

	public final void uploadLogo() {
		// A non-empty path means a new logo was picked, so it is uploaded first with tag -1 and
		// handleLogoUploaded submits the rest with the returned src. Otherwise the existing logo
		// value is submitted directly.
		if (!TextUtils.isEmpty(companyDetails.getPath())) {
			//如果有头像图片需要上传，先上传头像
			UploadClient.getInstance().uploadFile(CompanyDetailsActivity.this, companyDetails.getPath(), "gslogo", -1, companyDetails.getPath(), this,
					this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
			showProgress("正在上传头像0%");
		} else {
			//头像无需上传，提交公司资料
			submitCompanyInfo(companyDetails.getLogo());
		}
	}

	public final void handleLogoUploaded(BaseBean responseObj, Object obj) {
		// Only the first uploaded file's src is used. Clearing path afterwards keeps a later save
		// from uploading the same image again.
		List<UploadBean> list = (List<UploadBean>) responseObj.getData();
		String src = list.get(0).getSrc();
		companyDetails.setLogo(src);
		companyDetails.setPath(null);
		submitCompanyInfo(src);
	}

	public final void submitCompanyInfo(String logo) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", companyDetails.getId());
		map.put("areaId", companyDetails.getAreaId());
		map.put("address", companyDetails.getAddress());
		map.put("logo", logo);
		map.put("userId", companyDetails.getUserId());
		map.put("lon", companyDetails.getLon());
		map.put("lat", companyDetails.getLat());
		map.put("industry", companyDetails.getIndustry());
		map.put("staffSize", companyDetails.getStaffSize());
		// Title, website, email and phone are read from the editable rows, so this relies on the
		// edit row set being in addDataList. Each value is also written back into companyDetails
		// so the rebuilt read-only rows show it.
		for (BaseAddDataBean addDataBean : addDataList) {
			switch (addDataBean.getType()) {
				case TYPE_TITLE:
					companyDetails.setTitle(addDataBean.getEditString());
					map.put("title", companyDetails.getTitle());
					break;
				case TYPE_WEBSITE:
					companyDetails.setWebsite(addDataBean.getEditString());
					map.put("website", companyDetails.getWebsite());
					break;
				case TYPE_EMAIL:
					companyDetails.setEmail(addDataBean.getEditString());
					map.put("email", companyDetails.getEmail());
					break;
				case TYPE_PHONE:
					companyDetails.setPhone(addDataBean.getEditString());
					map.put("phone", companyDetails.getPhone());
					break;
			}
		}
		config.subscribe2(config.getApiService().updateCompanyInfo(map), new BaseObserver(getContext2(), this, 2), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
		showProgress("");
	}

	@Override
	public void onProgress(int progress, int speed, Object requestTag) {
		// Turns each upload progress callback into the dialog text, e.g. 40 gives the upload
		// message ending in 40%; exceptions from updating are ignored.
		try {
			updateProgress("正在上传头像" + progress + "%");
		} catch (Exception e) {

		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Sends the company id taken from the launching intent plus the user id; the reply is
		// handled as code 1.
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", companyId);
		map.put("userId", user.getId());
		config.subscribe2(config.getApiService().getCompanyDetails(map), new BaseObserver(getContext2(), this, 1), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
	}

	@Override
	public MyRefshView getRefreshView() {
		return refshView;
	}
}
