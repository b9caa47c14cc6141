/*
 * Shows a fixed "about us" text. initData2 builds a WebView in code, loads a hardcoded HTML page
 * into it and adds it to the bound container mLayout, so mLayout must be bound before initData2
 * runs. The title bar text comes from getTitle2, while incoming intents and network results are
 * ignored.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.tencent.smtt.sdk.WebView;

public class AboutActivity extends BaseBarActivity {

    @BindView(R.id.m_layout)
    public LinearLayout mLayout;

    /**
     * Created in initData2 rather than declared in the layout, so it is null until that method
     * runs.
     */
    public WebView webView;

    /**
     * Inline HTML whose paragraph style indents the first line by two characters.
     */
    public String htmlContent = "<html>" +
            "<head>" +
            "<style type=\"text/css\">" +
            "p{text-indent:2em;font-family:'宋体'}" +
            "</style>" +
            "</head>" +
            "<body>" +
            "<p>慧建设是专门为中小型建筑企业打造的项目协同管理软件，充分利用互联网+建筑、大数据、人工智能等新一代核心技术，加速推动建筑业向数据化、可视化、精细化管理。" +
            "用户自定义配置功能模块，实现项目质量安全管理、现场视频监控、项目资料云盘管理、进度管理、材料管理。" +
            "同时丰富的学习资料和建筑材料供应商打通人与人、人与信息、信息与信息之间的互联互通、高效协同，最终达到消除信息孤岛、降本增效、提高质量、防范安全事故和提升项目管理水平的目标。</p >\n" +
            "</body>" +
            "</html>";

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData2() {
        //实例化WebView对象
        webView = new WebView(this);
        // 重点：采用H5的方式显示
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        // MATCH_PARENT in both directions makes the WebView fill mLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        mLayout.addView(webView);
    }

    @Override
    public String getTitle2() {
        return "关于我们";
    }

    @Override
    public void handleData(BaseBean baseBean, int tag, Object o) {

    }
}
