/*
 * Lets the user enter a project's funds and saves them. handleIntent keeps the project id, and the
 * button handler sends that id with the entered text to updateProject. handleData shows the reply,
 * posts UpdateOnlyType.UPDATE so listeners refresh, and closes the screen.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.UpdateOnlyType;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AddProMoneyActivity extends BaseBarActivity {

    @BindView(R.id.editText)
    public EditText editText;
    public String proId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pro_money;
    }

    @Override
    public void initData2() {

    }

    @Override
    public String getTitle2() {
        return "项目资金";
    }

    @Override
    public void handleIntent(Intent intent) {
        proId = intent.getStringExtra("proId");
    }

    @Override
    public void handleData(BaseBean baseBean, int requestCode, Object object) {
        showToast(baseBean.getMsg());
        EventBus.getDefault().post(UpdateOnlyType.UPDATE);
        finish();
    }

    @OnClick(R.id.button2)
    public void onClick() {
        // Only emptiness is checked; the text is sent as typed, with no numeric parsing or range
        // check.
        if(TextUtils.isEmpty(editText.getText())){
            showToast("请输入项目资金");
            return;
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",proId);
        params.put("projectFunds",editText.getText().toString());
        // The id comes from the intent and is sent even if it was absent there.
        config.subscribe2(config.getApiService().updateProject(params),new BaseObserver(getContext2(),this),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }
}
