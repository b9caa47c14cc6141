/*
 * Mirrors the Tencent SDK web view's page-load progress onto WebActivity's progress bar. The bar
 * is shown and updated while a page loads and hidden once progress reaches 100.
 */
package app.callback;

import android.view.View;

import com.gallelia.site.activity.WebActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebProgressChromeClient extends WebChromeClient {

    public final WebActivity activity;

    public WebProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only exactly 100 hides the bar. Any lower value, including 0 at the start of a new load,
        // makes it visible again.
        if (newProgress == 100) {
            activity.mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
            activity.mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
            activity.mProgressBar.setProgress(newProgress);//设置进度值
        }
    }
}
