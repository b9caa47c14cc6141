/*
 * Shows the installed app's version name on a page titled with the version heading. initData2
 * looks up the text view and sets it to a fixed prefix followed by the version name reported by
 * AppUtils.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;

/**
 * 版本信息
 */
public class VisitionActivity extends BaseBarActivity {
    public TextView versionText;
    @Override
    public String getTitle2() {
        return "版本信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void handleData(BaseBean bean, int reqCode, Object reqEntity) {

    }

    @Override
    public void initData2() {
        versionText=findViewById(R.id.versionText);
        // getAppVersionName reads the version name of the running package. The fixed prefix is
        // prepended, so the label keeps its heading even if the name is empty.
        versionText.setText("当前版本："+ AppUtils.getAppVersionName());
    }
}
