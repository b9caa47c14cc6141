/*
 * Shows a web page in a WebView from the com.tencent.smtt SDK inside the titled screen of
 * BaseBarActivity. newIntent packs a title and URL as extras, and handleIntent reads them back
 * into fields. getTitle2 feeds the title to the bar, and initData2 builds, configures and loads
 * the WebView. Back presses walk the page history first, and onDestroy tears the WebView down.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.callback.WebProgressChromeClient;
import app.callback.WebSslViewClient;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseBarActivity {

    @BindView(R.id.id_webview_layout)
    public LinearLayout mLayout;
    @BindView(R.id.id_progressbar)
    public ProgressBar mProgressBar;


    public String title;
    public String url;

    public WebView webView;


    /**
     * The extra keys "title" and "url" must match the ones read in handleIntent.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData2() {
        // This runs after ButterKnife binding in BaseBarActivity.initLayout, so shadowView,
        // contentLayout and mLayout are already set. The bar shadow and the content padding are
        // removed so the page fills the content area.
        shadowView.setVisibility(View.GONE);
        contentLayout.setPadding(0, 0, 0, 0);


        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is made in code and added to mLayout rather than declared in the layout,
        // which is why onDestroy has to remove it from mLayout.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(parms);
        mLayout.addView(webView);

        //WebSettings
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);  //打开支持缩放
        settings.setBuiltInZoomControls(true);  //打开内建支持缩放控制
        settings.setDisplayZoomControls(false);  //不打开支持默认自带缩放控制
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setUseWideViewPort(true);  // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //开始加载页面
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.setWebViewClient(new WebSslViewClient(this));

    }

    @Override
    public void handleIntent(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    public void handleData(BaseBean baseBean, int type, Object param) {

    }

    @Override
    public String getTitle2() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history while there is one; only when no earlier page
        // exists does the activity close normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from mLayout before destroy is called, and the field is cleared
        // before the base teardown runs.
        mLayout.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
