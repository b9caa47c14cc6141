/*
 * Lets the user either open company creation or, once camera permission is granted, open the QR
 * scanning screen. Taps on the two layouts go through onViewClicked. The join path calls
 * requestCameraPermission, which either asks for the permission with rationale and result handlers
 * or starts the scanner straight away. The activity also registers on the default EventBus so that
 * a posted CreateType event closes it.
 */
package com.gallelia.site.activity.company;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.zxing.android.CaptureActivity;

import app.bus.CreateType;
import app.company.listener.ChooseGroupPermissionCallback;
import app.company.listener.ChooseGroupRationaleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseGroupActivity extends BaseBarActivity implements PermissionUtils.OnRationaleListener {
	@BindView(R.id.create_layout)
	public RelativeLayout createLayout;
	@BindView(R.id.join_layout)
	public RelativeLayout joinLayout;

	@Override
	public int getLayoutId() {
		return R.layout.activity_choose_group;
	}

	@Override
	public void initData2() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void handleIntent(Intent intent) {

	}

	@Override
	public void handleData(BaseBean responseObj, int method, Object obj) {

	}

	@Override
	public String getTitle2() {
		return "";
	}

	@OnClick({R.id.create_layout, R.id.join_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.create_layout:
				startActivity(new Intent(this, CreateCompanyActivity.class));
				break;
			case R.id.join_layout:
				requestCameraPermission();
				break;
		}
	}

	/**
	 * Runs on the main thread for any CreateType event, whatever its value, and is reached only
	 * because initData2 registers the activity. The no-argument finish() called inside is
	 * Activity's own, not this overload, so there is no recursion.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finish(CreateType event) {
		finish();
	}

	/**
	 * 申请相机权限，已授权则打开扫码页面
	 */
	@SuppressLint("WrongConstant")
	public final void requestCameraPermission() {
		if (!PermissionUtils.isGranted(android.Manifest.permission.CAMERA)) {
			PermissionUtils.permission(android.Manifest.permission.CAMERA)
					.rationale(new ChooseGroupRationaleListener(this))
					.callback(new ChooseGroupPermissionCallback(this))
					.request();
		} else {
			startActivity(new Intent(this, CaptureActivity.class));
		}
	}

	/**
	 * Always answers the rationale prompt by requesting the permission again.
	 */
	@Override
	public void rationale(UtilsTransActivity transActivity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
		shouldRequest.again(true);
	}
}
