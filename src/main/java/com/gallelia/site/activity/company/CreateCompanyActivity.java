/*
 * Collects a new company's name, industry, staff size and address, and creates the company on the
 * server. Industry and staff size are picked in ChooseIndustryActivity and come back as
 * KeyListBean events. The address comes back through onActivityResult into the shared location.
 * After creation, handleData stores the new company on the user, opens InviteActivity with type 0
 * and posts CreateType.CREATE, which this screen also receives and uses to close itself.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.LocationBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.bus.CreateType;
import app.net.BaseObserver;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class CreateCompanyActivity extends BaseBarActivity {

    @BindView(R.id.industry_tv)
    public TextView industryTv;
    @BindView(R.id.parsons_tv)
    public TextView parsonsTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.create_tv)
    public TextView createTv;
    @BindView(R.id.name_et)
    public EditText nameEt;

    /**
     * The same value goes out as the chooser's "type" extra and comes back from
     * KeyListBean.getType, where it decides which label chooseEvent fills.
     */
    public final int TYPE_INDUSTRY = 1;    //所在行业
    public final int TYPE_STAFF_SIZE = 2;    //人员规模
    /**
     * Taken from UserSession when the activity is constructed, then updated and written back after
     * an address is picked. createCompany sends its area id and coordinates.
     */
    public LocationBean location;

    public CreateCompanyActivity(){
        location= UserSession.getInstance().getLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_company;
    }

    @Override
    public String getTitle2() {
        return "创建公司";
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    public final void startChooseActivity(int type, String key, String title) {
        Intent intent = new Intent(this, ChooseIndustryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", TAG);
        intent.putExtra("key", key);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    /**
     * Any response is treated as a finished creation. The data is the new company id, and extra is
     * the company name that createCompany handed to BaseObserver; a null extra is stored as an
     * empty name.
     */
    @Override
    public void handleData(BaseBean responseObject, int what,Object extra) {
        String companyId=(String)responseObject.getData();
        user.setCompanyId(companyId);
        user.setCompanyName(extra!=null?String.valueOf(extra):"");
        UserSession.getInstance().saveUser();
        startActivity(InviteActivity.createIntent(this,0));
        EventBus.getDefault().post(CreateType.CREATE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEvent(KeyListBean key){
        switch (key.getType()){
            case TYPE_INDUSTRY:
                industryTv.setText(key.getName());
                // The id is kept as the view's tag, and createCompany sends this tag rather than
                // the displayed name.
                industryTv.setTag(key.getId());
                break;
            case TYPE_STAFF_SIZE:
                parsonsTv.setText(key.getName());
                parsonsTv.setTag(key.getId());
                break;
        }
    }
    @Override
    public void initData2() {

        // Registering is needed for both chooseEvent and finish(CreateType) to receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * This overload takes a CreateType argument, so the finish() call inside it resolves to
     * Activity.finish and does not recurse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(CreateType createType){
        finish();
    }

    public final void createCompany() {
        // The checks run in form order and the first empty field stops the request. For example,
        // with a name but no industry, the toast asks for an industry and nothing is sent.
        if(TextUtils.isEmpty(nameEt.getText())){
            showToast("请输入公司名称");
            return;
        }
        if(TextUtils.isEmpty(industryTv.getText())){
            showToast("请选择行业");
            return;
        }
        if(TextUtils.isEmpty(parsonsTv.getText())){
            showToast("请选择人员规模");
            return;
        }
        if(TextUtils.isEmpty(addressTv.getText())){
            showToast("请选择所在地区");
            return;
        }
        String companyName=nameEt.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",  user.getId());
        map.put("title",companyName);
        // chooseEvent sets these tags at the same moment as the text checked above.
        map.put("industry", industryTv.getTag().toString());
        map.put("staffSize", parsonsTv.getTag().toString());
        map.put("address", addressTv.getText().toString());
        // The area id and coordinates come from location, not from the address text. They
        // therefore match the last picked address, or the location the session held when the
        // screen opened.
        map.put("areaId", location.getAreaId());
        map.put("lon", location.getLongitude());
        map.put("lat", location.getLatitude());
        config.subscribe2(config.getApiService().createCompany(map), new BaseObserver(getContext2(),this,companyName),bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when onViewClicked opens ChooseAddressActivity. Coordinates
        // missing from the result default to 0.
        if (resultCode == RESULT_OK && requestCode == 101) {
            double longitude = data.getDoubleExtra("longitude", 0);            //获取经度
            double latitude = data.getDoubleExtra("latitude", 0);             //获取纬度
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            location.setProvince(data.getStringExtra("Province"));
            location.setCity(data.getStringExtra("City"));
            location.setArea(data.getStringExtra("area"));
            location.setAreaId(data.getStringExtra("areaId"));
            UserSession.getInstance().setLocation(location);
            addressTv.setText(data.getStringExtra("address"));
        }
    }

    @OnClick({R.id.industry_tv, R.id.parsons_tv, R.id.address_tv, R.id.create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.industry_tv:
                startChooseActivity(TYPE_INDUSTRY, "gshy", "所在行业");
                break;
            case R.id.parsons_tv:
                startChooseActivity(TYPE_STAFF_SIZE, "rygm", "人员规模");
                break;
            case R.id.address_tv:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                // The address picker starts from the current location's coordinates.
                intent.putExtra("mLatitude", location.getLatitude());
                intent.putExtra("mLongitude", location.getLongitude());
                startActivityForResult(intent,101);
                break;
            case R.id.create_tv:
                createCompany();
                break;
        }
    }
}
