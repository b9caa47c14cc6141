/*
 * Shows a left-side drawer that lists the logged-in user's companies, with actions to open a
 * scanner or to create a company. Showing it triggers the refresh layout's automatic refresh, and
 * onRefresh then requests the list from the server. onSuccess rebuilds the companies list that the
 * adapter received in initViews and marks the user's current company as selected.
 */
package com.gallelia.site.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.company.CreateCompanyActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.HomeScreenBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.zxing.android.CaptureActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.adapter.BaseRecyclerAdapter;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ScreenItemAdapter;
import app.ui.dialog.CameraPermissionCallback;
import app.ui.dialog.CameraPermissionRationale;
import app.callback.RequestCallback;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenDialog extends BaseDialog implements OnRefreshListener, RequestCallback {
	@BindView(R.id.recyclerview)
	public MyRecyclerView recyclerView;
	@BindView(R.id.refshview)
	public MyRefshView refshview;
	public BaseRecyclerAdapter adapter;
	public final int headerType=0;
	public final int itemType=1;
	public LifecycleTransformer lifecycle;
	/**
	 * The adapter is built on this same list instance, so the list must be cleared and refilled in
	 * place, not replaced.
	 */
	public List<HomeScreenBean> companies=new ArrayList<>();
	public UserBean user;
	public interface OnCompanySelectListener{
		void onCompanySelected(int index, HomeScreenBean homeScreenBean);
	}
	public OnCompanySelectListener companySelectListener=null;

	public ScreenDialog(@NonNull Context context, LifecycleTransformer lifecycle
	, OnCompanySelectListener  companySelectListener) {
		super(context, 0, 0, Gravity.LEFT, R.style.transparentLeftWindowStyle);
		// The drawer is five sixths of the app screen width at full height; for example, 900 px of
		// a 1080 px wide screen.
		width=ScreenUtils.getAppScreenWidth()*5/6;
		height=ViewGroup.LayoutParams.MATCH_PARENT;
		this.lifecycle=lifecycle;
		this.companySelectListener=companySelectListener;
		user= UserSession.getInstance().getUser();
	}
	@OnClick({R.id.rl_scan_company,R.id.tv_create_company})
	public void onClickView(View view){
		switch (view.getId()){
			case R.id.rl_scan_company: openScanner(); break;
			case R.id.tv_create_company: ActivityUtils.startActivity(new Intent(context, CreateCompanyActivity.class)); break;
		}
		// The drawer is dismissed after either action, even while a camera permission request is
		// still pending.
		dismiss();
	}

	@Override
	public void show() {
		super.show();
		// autoRefresh shows the refresh header and invokes the OnRefreshListener set in initViews,
		// which loads the list.
		refshview.autoRefresh();
	}

	@Override
	public View createContentView() {
		return inflater.inflate(R.layout.dialog_company_screen,null);
	}
	@SuppressLint("WrongConstant")
	public final void openScanner(){
		// Without camera permission, this requests it with rationale and result callback objects
		// and does not open the scanner here. With permission, it opens the capture activity
		// directly.
		if(!PermissionUtils.isGranted(Manifest.permission.CAMERA)){
			PermissionUtils.permission(Manifest.permission.CAMERA)
					.rationale(new CameraPermissionRationale(this)).
					callback(new CameraPermissionCallback(this)).request();
		}else {
			ActivityUtils.startActivity(new Intent(context,CaptureActivity.class));
		}
	}
	@Override
	public void initViews(View view) {
		adapter=new ScreenItemAdapter(this,context,companies);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		refshview.setOnRefreshListener(this);

	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		Map<String, Object> map=new HashMap<>();
		// The request uses the session's current user id, while selection below compares against
		// the user captured at construction.
		map.put("userId", UserSession.getInstance().getUserId());
		ApiClient apiClient=ApiClient.getInstance();
		apiClient.subscribe2( apiClient.getApiService().selectCompanyListByUser(map),new BaseObserver(this.getContext(),this),lifecycle);
	}



	@Override
	public void onSuccess(BaseBean t, int actionType,Object object) {
		// The header is closed before the data is processed, and onError closes it too, so each
		// finished request ends the animation.
		refshview.closeHeaderOrFooter();
		List<HomeScreenBean> list=(List<HomeScreenBean>) t.getData();
		companies.clear();
		// A fixed title entry goes first, so the list holds one more entry than there are
		// companies; with three companies, indices 1 to 3 hold them.
		companies.add(new HomeScreenBean(itemType,"切换公司"));
		for (HomeScreenBean company:list){
			// Entries whose id equals the user's company id are marked selected, and the rest are
			// set unselected.
			if(company.getId().equals(user.getCompanyId())){
				company.setSelect(true);
			}else {
				company.setSelect(false);
			}
			companies.add(company);
		}
		if(adapter!=null) adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int actionType, String message, int code,Object object) {
		ToastUtils.showShort(message);
		refshview.closeHeaderOrFooter();
	}

	@Override
	public void onProgress(int actionType, int code,Object object) {

	}
}
