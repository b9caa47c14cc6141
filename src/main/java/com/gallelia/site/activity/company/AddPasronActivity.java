/*
 * Screen on the shared bar activity that supplies its layout and the title text for adding a
 * company member, and keeps two input fields and three tappable text views in public fields so its
 * binding class can fill them.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;

public class AddPasronActivity extends BaseBarActivity {
	@BindView(R.id.name_edt)
	public EditText nameEdt;
	@BindView(R.id.phone_edt)
	public EditText phoneEdt;
	@BindView(R.id.group_tv)
	public TextView groupTv;
	@BindView(R.id.position_tv)
	public TextView positionTv;
	@BindView(R.id.create_tv)
	public TextView createTv;

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_pasron;
	}

	@Override
	public void initData2() {

	}

	@Override
	public void handleIntent(Intent intent) {

	}

	@Override
	public void handleData(BaseBean responseObj, int method, Object obj) {

	}

	@Override
	public String getTitle2() {
		return "添加公司成员";
	}

	/**
	 * The listed ids must match the three views that AddPasronActivity_ViewBinding gives click
	 * listeners; the switch branches on the clicked view's id.
	 */
	@OnClick({R.id.group_tv, R.id.position_tv, R.id.create_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.group_tv:
				break;
			case R.id.position_tv:
				break;
			case R.id.create_tv:
				break;
		}
	}
}
