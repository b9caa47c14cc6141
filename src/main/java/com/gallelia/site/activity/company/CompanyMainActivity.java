/*
 * Shows one company's details and sends the current user's request to join it. initData2 loads the
 * details for the companyId extra, and handleData fills the four labels when a detailType response
 * arrives. Pressing submit_tv checks the full name and posts the join request. The submitType
 * response picks the next screen, broadcasts CreateType.CREATE and closes this screen.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyDetailsBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.CreateType;
import app.net.BaseObserver;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class CompanyMainActivity extends BaseBarActivity {
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.hangye_tv)
    public TextView hangyeTv;
    @BindView(R.id.guimo_tv)
    public TextView guimoTv;
    @BindView(R.id.place_tv)
    public TextView placeTv;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    @BindView(R.id.full_name)
    public EditText fullName;

    /**
     * Both fields are final with constant initializers, which is what lets them serve as case
     * labels in handleData. Each one is passed to BaseObserver to tag its request.
     */
    public final int detailType=1;
    public final int submitType=2;
    public String companyId;
    @Override
    public void handleIntent(Intent intent) {
        companyId=intent.getStringExtra("companyId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_main;
    }

    @Override
    public String getTitle2() {
        return "公司主页";
    }

    @Override
    public void handleData(BaseBean responseObject, int what,Object extra) {
        switch (what){
            case detailType:
                CompanyDetailsBean bean=(CompanyDetailsBean)responseObject.getData();
                nameTv.setText(bean.getTitle());
                hangyeTv.setText(bean.getIndustryName());
                guimoTv.setText(bean.getStaffSizeName());
                placeTv.setText(bean.getAddress());
                break;
            case submitType:
                // The next screen is opened only when UserSession reports isMainOpen as false.
                // Example: with no company id and a join count of 0 the user goes to
                // PropagandaActivity, while a join count of 2 leads to MainActivity.
                if(!UserSession.getInstance().isMainOpen()){
                    if(!TextUtils.isEmpty(user.getCompanyId()))
                        startActivity(new Intent(this, MainActivity.class));
                    else{
                        if(UserSession.getInstance().getJoinNum()>0)
                            startActivity(new Intent(this, MainActivity.class));
                        else
                            startActivity(new Intent(this, PropagandaActivity.class));
                    }
                }
                // CreateCompanyActivity, while it is registered, finishes itself when it receives
                // this event.
                EventBus.getDefault().post(CreateType.CREATE);
                finish();
                break;
        }
    }

    @Override
    public void initData2() {
        loadCompanyDetail();
    }

    public final void submitCompany(){
        // An empty name stops here with a toast and no request. Text made only of spaces is not
        // empty, so it passes.
        if(TextUtils.isEmpty(fullName.getText().toString())){
            showToast("请输入您的真实姓名");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId",companyId);
        map.put("id",  user.getId());
        map.put("fullName",fullName.getText().toString());
        config.subscribe2(config.getApiService().insertCompanyApply(map), new BaseObserver(getContext2(),this,submitType),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    public final void loadCompanyDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",companyId);
        map.put("userId", user.getId());
        // Sends both the company id and the user id, and the response comes back tagged with
        // detailType.
        config.subscribe2(config.getApiService().getCompanyDetails(map), new BaseObserver(getContext2(),this,detailType),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        submitCompany();
    }
}
