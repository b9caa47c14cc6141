/*
 * Shows the service terms by reading the raw agreement resource through DateFormatUtil.readRaw and
 * placing the returned text in the bound TextView; incoming intents and network results are
 * ignored.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;

import app.util.DateFormatUtil;
public class AgreementActivity extends BaseBarActivity {

    @BindView(R.id.textView)
    public TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData2() {
        // Relies on textView having been filled in by the ViewBinding before this runs.
        textView.setText(DateFormatUtil.readRaw(this,R.raw.agreement));
    }

    @Override
    public String getTitle2() {
        return "服务条款";
    }

    @Override
    public void handleData(BaseBean baseBean, int tag, Object o) {

    }
}
