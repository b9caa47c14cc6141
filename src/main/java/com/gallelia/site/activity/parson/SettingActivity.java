/*
 * Presents the settings menu: change password, about, version information, contact support and
 * exit. onViewClicked switches on the clicked view's id for the five rows listed in its @OnClick
 * annotation. Three rows open other activities, one opens the phone dialer, and one shows a
 * confirmation dialog handled by SettingLogoutListener. The page has no data to load, so initData2
 * is empty.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.dialog.AlertDialog;

import app.parson.widget.SettingLogoutListener;

/**
 * 设置页面
 */
public class SettingActivity extends BaseBarActivity{
    @BindView(R.id.layout_user_date_update_save)
    public RelativeLayout alterPwLayout;
    @BindView(R.id.layout_about)
    public RelativeLayout aboutLayout;
    @BindView(R.id.layout_version)
    public RelativeLayout visionLayout;
    @BindView(R.id.layout_user_kefu)
    public RelativeLayout kefuLayout;
    @BindView(R.id.layout_esc)
    public RelativeLayout escLayout;
    @Override
    public String getTitle2() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void handleData(BaseBean bean, int reqCode, Object reqEntity) {

    }

    @Override
    public void initData2() {
    }

    /**
     * The ids in this annotation and the cases in the switch must match; an id that appears only
     * in the switch is never bound.
     */
    @OnClick({R.id.layout_user_date_update_save, R.id.layout_about, R.id.layout_version, R.id.layout_user_kefu, R.id.layout_esc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_date_update_save://修改密码
                startActivity(new Intent(this,AlterPwActivity.class));
                break;
            case R.id.layout_about://关于我们
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.layout_version://版本信息
                startActivity(new Intent(this,VisitionActivity.class));
                break;
            case R.id.layout_user_kefu://联系客服
                // ACTION_DIAL opens the dialer with the number prefilled but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000000"));
                startActivity(intent);
                break;
            case R.id.layout_esc:
                // Exiting is not immediate: the result is left to SettingLogoutListener once the
                // dialog is answered.
                new AlertDialog(this, new SettingLogoutListener(this)).show("温馨提示","确认退出");
                break;
        }
    }
}
