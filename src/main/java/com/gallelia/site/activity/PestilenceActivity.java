/*
 * Shows a web page whose address the server returns for a dictionary key. initData2 builds a
 * WebView into the bound layout, installs progress and navigation clients, enables JavaScript and
 * sends the request; handleData then loads the returned value as the URL. Back presses step
 * through page history first, and onDestroy tears the WebView down.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;

import java.util.HashMap;

public class PestilenceActivity extends BaseBarActivity {
    @BindView(R.id.layout)
    public LinearLayout layout;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar;

    public WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pestilence;
    }

    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public void handleData(BaseBean baseBean, int taskType, Object ext) {
        // Expects the response data to be a KeyListBean whose value is a URL; webView is already
        // set because initData2 creates it before sending the request.
        KeyListBean result = (KeyListBean) baseBean.getData();
        webView.loadUrl(result.getValue());
    }

    @Override
    public String getTitle2() {
        return "疫情动态";
    }

    @Override
    public void initData2() {
        // The WebView is created in code and added to the bound layout, so view binding must
        // already have set layout.
        webView = new WebView(this);
        layout.addView(webView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PestilenceWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        loadPestilenceData();
    }

    public final void loadPestilenceData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "yqtgym");
        // The subscription is bound to the DESTROY lifecycle event, so it ends when the activity
        // is destroyed.
        config.subscribe2(config.getApiService().selectDictByKey(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages the WebView visited; the activity closes only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Teardown order: blank the page, drop child views and history, detach from the
            // parent, then destroy and clear the reference.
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
    }


    protected class PestilenceWebViewClient extends WebViewClient {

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
            // Returning true tells the WebView the host handled the URL; nothing is done here, so
            // links inside the page do not load.
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // At 100 the bar is hidden; any other value, such as 40, shows the bar at that value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

    }

}
