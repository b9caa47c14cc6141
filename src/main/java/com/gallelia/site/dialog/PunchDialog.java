/*
 * Runs a check-in dialog. It shows the current time, takes a position from the caller or starts
 * the LocationHelper, and turns coordinates into an address through AMap reverse geocoding. It
 * then posts a punch request with the user's note. While shown, it is registered on the EventBus
 * for UpdateFailType events that report a new location or a failure, and dismiss unregisters it.
 * Network results return through the RequestCallback methods, which close the owner's progress
 * indicator and then either open a ClockScussDialog or toast the error.
 */
package com.gallelia.site.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.bean.TodayAttendanceBean;
import com.gallelia.site.bean.UserBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.net.ApiClient;
import app.net.BaseObserver;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.LocationResultListener;
import app.bus.UpdateFailType;
import app.callback.base.BaseActivity;
import app.callback.RequestCallback;
import app.location.LocationHelper;
import app.session.UserSession;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchDialog extends BaseDialog implements RequestCallback {
	@BindView(R.id.time)
	public TextView timeTv;
	@BindView(R.id.location)
	public TextView addressTv;
	@BindView(R.id.desc)
	public EditText editText;
	@BindView(R.id.progressbar)
	public ProgressBar progressBar;

	@BindView(R.id.btn_refsh)
	public ImageView refshIv;
	public LocationHelper presenter = null;
	public  UserBean user;
	public boolean  locationReady=false;
	public double latitude;
	public  double longitude;
	public String address;

	public BaseActivity owner;

	public LifecycleTransformer lifecycle;

	public PunchDialog(BaseActivity context, LocationHelper presenter,LifecycleTransformer lifecycle) {
		super(context);
		// The dialog is five sixths of the app screen width and centered; for example, a 1080 px
		// wide screen gives 900 px.
		width=ScreenUtils.getAppScreenWidth()*5/6;
		gravity= Gravity.CENTER;
		owner=context;
		// The user is read once here, so submit sends the id and company of whoever was logged in
		// at construction.
		user= UserSession.getInstance().getUser();
		this.presenter=presenter;
		this.lifecycle=lifecycle;
	}


	public  GeocodeSearch geocodeSearch=null;

	public final void requestAddress(double lat, double lon){
		if(geocodeSearch==null){
			geocodeSearch=new GeocodeSearch(context);
			geocodeSearch.setOnGeocodeSearchListener(new LocationResultListener(this));
		}
		LatLonPoint latLonPoint=new LatLonPoint(lat,lon);
		// The GeocodeSearch is created on first use and reused afterwards. The query covers a
		// radius of 200 around the point in AMap coordinates and runs asynchronously, so its
		// result arrives later through the listener.
		RegeocodeQuery regeocodeQuery=new RegeocodeQuery(latLonPoint,200,GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(regeocodeQuery);
	}

	@Override
	public View createContentView() {
		return getLayoutInflater().inflate(R.layout.dialog_punch, null);
	}

	@Override
	public void initViews(View view) {
		String currentTime= TimeUtils.getNowString();
		timeTv.setText(currentTime);


	}
	public void showWithAddress(double lat, double  lon, String address){
		super.show();
		// EventBus rejects a second registration of the same subscriber, so this method must not
		// run again before dismiss unregisters.
		EventBus.getDefault().register(this);
		latitude=lat;
		longitude=lon;
		this.address=address;
		// Coordinates count as known only when both are positive. For example, lat 0 from a caller
		// without a fix starts the locator and shows the spinner and a locating message instead.
		// If there is no presenter in that case, the views are left as they are.
		if(lat>0&&lon>0){
			locationReady=true;
			addressTv.setText(address);
			refshIv.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}else {
			if(presenter!=null){
				presenter.start();
				refshIv.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				addressTv.setText("定位中...");
			}

		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void location(UpdateFailType type){
		switch (type){
			case UPDATE: {
				// This branch reads the latest fix from UserSession rather than from the event,
				// stores it and starts the address lookup. It sets neither locationReady nor the
				// address text.
				LocationBean location= UserSession.getInstance().getLocation();
				latitude=location.getLatitude();
				longitude=location.getLongitude();
				requestAddress(location.getLatitude(),location.getLongitude());
				break;

			}
			case FAIL: {
				// On failure, the spinner gives way to the refresh button so the user can retry.
				addressTv.setText("定位失败!");
				ToastUtils.showShort("请打开定位服务");
				progressBar.setVisibility(View.GONE);
				refshIv.setVisibility(View.VISIBLE);
				break;
			}
			default: {
				break;
			}
		}
	}

	@OnClick({R.id.btn_refsh,R.id.cancel,R.id.submit})
	public void onClickView(View view) {
		switch (view.getId()){
			case R.id.btn_refsh: {
					if(presenter!=null){
						presenter.start();
						refshIv.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
					}
				break;
			}
			case R.id.cancel: dismiss(); break;
			case R.id.submit:submit(); break;
		}
	}



	public final void submit(){
		// Submission needs both a location and a non-empty note; if either is missing, it only
		// shows a toast.
		if(!locationReady){
			ToastUtils.showShort("为获取到位置信息!");
			return;
		}

		if(TextUtils.isEmpty(editText.getText())){
			ToastUtils.showShort("请输入备注!");
			return;
		}

		Map<String,Object> map = new HashMap<>();
		map.put("userId", user.getId());
		map.put("companyId", user.getCompanyId());
		map.put("type",1);
		// addressTime carries whatever text the address view shows at the moment of submission.
		map.put("addressTime",addressTv.getText().toString());
		map.put("comment",editText.getText().toString());

		ApiClient apiClient = owner.config;
		apiClient.subscribe2( apiClient.getApiService().punch(map),new BaseObserver(this.getContext(),this),lifecycle);
		// The progress indicator is closed in onSuccess or onError.
		owner.showProgress("");
	}

	@Override
	public void onSuccess(BaseBean t, int actionType,Object object) {
		// The response data is cast to TodayAttendanceBean; a null bean opens the success dialog
		// with a null attendance list.
		TodayAttendanceBean bean= (TodayAttendanceBean) t.getData();
		owner.dismissProgress();
		dismiss();
		ClockScussDialog scussDialog=new ClockScussDialog(context,bean!=null?bean.getAttendances():null);
		scussDialog.show();
	}

	@Override
	public void onError(int actionType, String message, int code,Object object) {
		owner.dismissProgress();
		ToastUtils.showShort(message);
	}

	@Override
	public void onProgress(int actionType, int code,Object object) {

	}

	@Override
	public void dismiss() {
		EventBus.getDefault().unregister(this);
		super.dismiss();
	}

}
