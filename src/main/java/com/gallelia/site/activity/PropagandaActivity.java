/*
 * Drives a landing screen that shows a server-configured web page, a location and weather header,
 * and a scan button. initData2 registers for EventBus, sizes the status-bar spacer, builds the
 * WebView, requests the page address and starts location. The task numbers 1, 2 and 3 passed to
 * BaseObserver match the cases in handleData: 1 loads the page and exposes JsBridge, 2 checks the
 * audit result, and 3 fills the weather. Location arrives as UpdateFailType events and triggers
 * reverse geocoding. Page scripts call JsBridge, which posts to NavHandler to open the epidemic
 * page or run the audit check.
 */
package com.gallelia.site.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.LocationBean;
import com.gallelia.site.bean.WeatherBean;
import com.gallelia.site.zxing.android.CaptureActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.CameraPermissionCallback;
import app.callback.CameraRationaleListener;
import app.callback.PropagandaAddressListener;
import app.bus.UpdateFailType;
import app.util.ImageLoader;
import app.location.LocationHelper;
import app.callback.base.BaseActivity;
import app.net.BaseObserver;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class PropagandaActivity extends BaseActivity {
    @BindView(R.id.layout_web)
    public LinearLayout layout;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar;
    @BindView(R.id.view_height)
    public View heightView;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.temperature_tv)
    public TextView temperatureTv;
    @BindView(R.id.weather_iv)
    public ImageView weatherIv;


    /**
     * Created in initData2 rather than bound, and set back to null in onDestroy.
     */
    public WebView webView;
    public LocationHelper locationHelper = null;
    /**
     * Built while the activity is constructed, so its messages run on that thread's looper;
     * JsBridge reaches the UI through it.
     */
    public NavHandler handler = new NavHandler(this);
    /**
     * Created by locateAddress on first use and reused after that.
     */
    public GeocodeSearch geocodeSearch = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_propaganda;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @OnClick(R.id.left_tv)
    public void onClick() {
        // The scanning flag is set before the scanner opens and is reset in onDestroy.
        UserSession.getInstance().setScanning(true);
        openScanner();
    }

    @Override
    public void handleData(BaseBean userInfoBean, int taskType, Object ext) {
        switch (taskType) {
            case 1:
                KeyListBean result = (KeyListBean) userInfoBean.getData();
                // Task 1: the data is a KeyListBean whose value is the page URL; the bridge is
                // then exposed to page scripts under the name AndroidWebView.
                webView.loadUrl(result.getValue());
                webView.addJavascriptInterface(new JsBridge(), "AndroidWebView");
                break;

            case 2:
                // Task 2: the data is unboxed as an int. Zero or below keeps the user here with a
                // toast saying the audit has not passed; any positive value opens MainActivity and
                // closes this screen.
                if ((int) userInfoBean.getData() <= 0) {
                    showToast("审核未通过，请耐心等待");
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;

            case 3:
                showWeather(userInfoBean);
                break;
        }

    }

    public final void showWeather(BaseBean userInfoBean) {
        WeatherBean dto = (WeatherBean) userInfoBean.getData();
        // Shows the city and temperature range; for example, city X with low 3 and high 12 gives
        // "X  3/12" with two spaces. The image falls back to img_default.
        addressTv.setText(dto.getCityname() + "  " + dto.getLowTemperature() + "/" + dto.getHightTemperature());

        ImageLoader.load(getContext2(), dto.getSrc(), weatherIv, R.mipmap.img_default);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData2() {
        EventBus.getDefault().register(this);

        // The spacer takes the status bar height so the header sits below it on this immersive
        // screen; if the height reads 0, 30dp in pixels is used instead.
        int height = getStatusBarHeight();
        if (height == 0) {
            height = SizeUtils.dp2px(30);
        }
        // The cast requires heightView to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) heightView.getLayoutParams();
        params.height = height;
        heightView.setLayoutParams(params);

        webView = new WebView(this);
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PropagandaWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        loadConfig();

        locationHelper = new LocationHelper(this);
        locationHelper.start();
    }


    @Override
    public boolean isImmersiveStatus() {
        return true;
    }

    @SuppressLint("WrongConstant")
    public final void openScanner() {
        // Without camera permission, a request with rationale and result callbacks is made
        // instead; with permission, CaptureActivity opens directly.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                    .rationale(new CameraRationaleListener(this))
                    .callback(new CameraPermissionCallback(this))
                    .request();
        } else {
            startActivity(new Intent(this, CaptureActivity.class));
        }
    }

    public final void loadUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses task number 2, the audit case in handleData.
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().checkUserAudit(params), new BaseObserver(this, this,2), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    public final void loadWeather(String adCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("adCode", adCode);
        // Unlike the page and audit requests, no progress dialog is shown here; task number 3
        // matches the showWeather case.
        config.subscribe2(config.getApiService().getRealWeather(params), new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(UpdateFailType failType) {
        // UPDATE reverse-geocodes the latest stored location. FAIL writes a failure message into
        // the address line and shows a toast asking the user to turn on location services.
        switch (failType) {
            case UPDATE:
                LocationBean locationBean = UserSession.getInstance().getLocation();
                locateAddress(locationBean.getLatitude(), locationBean.getLongitude());
                break;

            case FAIL:
                addressTv.setText("定位失败!");
                ToastUtils.showShort("请打开定位服务");
                break;

        }
    }

    public final void loadConfig() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "appsyjj");
        config.subscribe2(config.getApiService().selectDictByKey(params), new BaseObserver(this, this,1), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().setScanning(false);
        if (webView != null) {
            // Blanks the page and drops children and history; the WebView is destroyed only after
            // it is detached from its parent.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.clearHistory();

            if (webView.getParent() != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
            }

            webView.destroy();
            webView = null;
        }

        // Stops the location updates started in initData2.
        locationHelper.stop();

        // Pending navigation messages are removed and the handler dropped, so getHandler returns
        // null from then on.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public final void locateAddress(double latitude, double longitude) {
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new PropagandaAddressListener(this));
        }

        // Reverse-geocodes within a 200-metre radius of the point in AMap coordinates; the result
        // arrives asynchronously at PropagandaAddressListener.
        RegeocodeQuery latLonQuery = new RegeocodeQuery(new LatLonPoint(latitude,
                longitude), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(latLonQuery);
    }

    /**
     * Static forwarder that takes the activity explicitly and calls its instance method.
     */
    public static void showMessage(PropagandaActivity activity, String message) {
        activity.showToast(message);
    }

    public static void requestWeather(PropagandaActivity activity, String adCode) {
        activity.loadWeather(adCode);
    }

    public class NavHandler extends Handler {
        public PropagandaActivity activity;

        public NavHandler(PropagandaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 opens PestilenceActivity; message 1 starts the audit check through
            // loadUserInfo.
            switch (msg.what) {
                case 0:
                    activity.startActivity(new Intent(PropagandaActivity.this, PestilenceActivity.class));
                    break;

                case 1:
                    onLocationReady(activity);
                    break;
            }
        }

    }

    public static void onLocationReady(PropagandaActivity activity) {
        activity.loadUserInfo();
    }

    public class JsBridge {
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // Only the names toyiqing and toindex are acted on, and any other name is ignored; the
            // work is posted to NavHandler rather than done here.
            if ("toyiqing".equals(name)) {
                getHandler(PropagandaActivity.this).sendEmptyMessage(0);
            } else if ("toindex".equals(name)) {
                getHandler(PropagandaActivity.this).sendEmptyMessage(1);
            }
        }
    }

    public static NavHandler getHandler(PropagandaActivity activity) {
        return activity.handler;
    }

    protected class PropagandaWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true marks the URL as handled by the host, so links inside the page do not
            // load.
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // At 100 the bar is hidden; any other value shows the bar at that value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

    }

}
