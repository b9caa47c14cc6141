/*
 * Shows the signed-in user's profile page. initViews fills the header from the cached user, sets
 * up four shortcut tiles and registers for EventBus and pull-to-refresh events. A refresh, started
 * by a pull or by a CreateType, MemberAction or ChangeFlag event, requests user info from the API;
 * handleData then overwrites the header and keeps the result in userInfo. Taps on tiles and rows
 * open other screens, and the details row and the avatar preview read userInfo, which stays null
 * until the first response arrives.
 */
package com.gallelia.site.fragment.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.CompanyDetailsActivity;
import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.activity.disk.CloudDiskActivity;
import com.gallelia.site.activity.mine.LedgerActivity;
import com.gallelia.site.activity.mine.MyDataActivity;
import com.gallelia.site.activity.mine.MyWalletActivity;
import com.gallelia.site.activity.parson.FeedbackActivity;
import com.gallelia.site.activity.parson.MyCollcetionActivity;
import com.gallelia.site.activity.parson.MyDownActivity;
import com.gallelia.site.activity.parson.MySendActivity;
import com.gallelia.site.activity.parson.SettingActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.bean.UserInfoBean;
import com.gallelia.site.view.HomeLicationView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.bus.ChangeFlag;
import app.bus.CreateType;
import app.bus.MemberAction;
import app.ui.base.BaseFragment;
import app.session.UserSession;
import app.ui.dialog.ChooseItemDialog;
import app.util.ImageLoader;
import app.net.BaseObserver;
import com.gallelia.site.preview.PreviewItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ParsonFragment extends BaseFragment implements OnRefreshListener, HomeLicationView.OnLicationListener {

    @BindView(R.id.refshview)
    public MyRefshView refshview;

    @BindView(R.id.mHeadImg)
    public ImageView mHeadImg;
    @BindView(R.id.mNameTv)
    public TextView mNameTv;
    @BindView(R.id.mStationTv)
    public TextView mStationTv;
    @BindView(R.id.mPhoneTv)
    public TextView mPhoneTv;
    @BindView(R.id.mStatusTv)
    public TextView mStatusTv;
    @BindView(R.id.mCompanyNameTv)
    public TextView mCompanyNameTv;
    @BindView(R.id.mParsonErweima)
    public ImageView mParsonErweima;
    @BindView(R.id.mViewApply)
    public HomeLicationView mViewApply;
    @BindView(R.id.diskLayout)
    public View diskLayout;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_parson;
    }

    /**
     * The header is filled from user first so the page shows data before any network reply, but
     * mStationTv stays blank until handleData runs. Each RoleAuthor type number must match a case
     * in onItemClick; for example, the tile with type 3 opens MySendActivity.
     */
    @Override
    public void initViews(View contentView) {
        EventBus.getDefault().register(this);
        ImageLoader.load(context, user.getImg(), mHeadImg, R.mipmap.icon_head);
        mNameTv.setText(user.getFullName());
        mPhoneTv.setText(user.getPhone());
        mCompanyNameTv.setText(user.getCompanyName());
        roleAuthors.add(new RoleAuthor(1, "我的钱包", R.mipmap.my_package));
        roleAuthors.add(new RoleAuthor(2, "我的台账", R.mipmap.my_taizhang));
        roleAuthors.add(new RoleAuthor(3, "我的发布", R.mipmap.my_send));
        roleAuthors.add(new RoleAuthor(4, "我的收藏", R.mipmap.my_colletion));
        mViewApply.setListData(roleAuthors);
        mViewApply.setLicationListener(this);
        // Registering this fragment as the listener is what lets autoRefresh in the event handlers
        // end up in onRefresh.
        refshview.setOnRefreshListener(this);

    }

    public List<RoleAuthor> roleAuthors = new ArrayList<>();
    /**
     * Last user info from the server; null until handleData first runs.
     */
    public UserInfoBean userInfo;

    /**
     * Ignores what and object and treats every response as user info: getData must return a
     * UserInfoBean, since any other type fails the cast with ClassCastException and null fails on
     * the next line.
     */
    @Override
    public void handleData(BaseBean t, int what, Object object) {
        userInfo = (UserInfoBean) t.getData();
        ImageLoader.load(context, userInfo.getImg(), mHeadImg, R.mipmap.icon_head);
        mNameTv.setText(userInfo.getFullName());
        mStationTv.setText(userInfo.getRoleName());
        mPhoneTv.setText(userInfo.getPhone());
        mCompanyNameTv.setText(userInfo.getCompanyName());
        // isShow of 0 hides the cloud disk row; any other value, such as 1, shows it.
        if (userInfo.getIsShow() == 0){
            diskLayout.setVisibility(View.GONE);
        } else {
            diskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus delivers this on the main thread. autoRefresh returns true when the layout starts
     * its own refresh, which then reaches onRefresh through the listener set in initViews; on
     * false the request is made directly so the data still reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(CreateType type) {
        if (!refshview.autoRefresh()) {
            onRefresh(refshview);
        }
    }

    /**
     * Types outside 1 to 4 match no case and do nothing.
     */
    @Override
    public void onItemClick(RoleAuthor roleAuthor) {
        switch (roleAuthor.getType()) {
            case 4://我的收藏
                startActivity(new Intent(context, MyCollcetionActivity.class));
                break;
            case 3://我的发布
                startActivity(new Intent(context, MySendActivity.class));
                break;
            case 2://台账
                startActivity(new Intent(context, LedgerActivity.class));
                break;
            case 1://钱包
                startActivity(new Intent(context, MyWalletActivity.class));
                break;
        }
    }

    /**
     * Only SELECT and CHANGE trigger a reload; other MemberAction values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(MemberAction action) {
        switch (action) {
            case SELECT:
            case CHANGE:
                if (!refshview.autoRefresh()) {
                    onRefresh(refshview);
                }
                break;
        }
    }

    /**
     * EventBus picks this overload by the event's class; any ChangeFlag reloads with the same
     * fallback as finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(ChangeFlag action) {
        if (!refshview.autoRefresh()) {
            onRefresh(refshview);
        }
    }

    @OnClick({R.id.mViewCompany, R.id.mParsonDetails, R.id.diskLayout,
            R.id.mLayoutDown, R.id.mLayoutInvite, R.id.mLayoutHelp, R.id.mLayoutFeedback,
            R.id.mLayoutSetting, R.id.mHeadImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mViewCompany://公司详情
                Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                // The company id comes from the UserSession singleton, not from user or userInfo.
                intent.putExtra("companyId", UserSession.getInstance().getCompanyId());
                startActivity(intent);
                break;
            case R.id.mParsonDetails://个人资料
                // intent is declared in the first case and reused here, which Java allows because
                // all cases share the switch's scope. userInfo may still be null at this point if
                // no response has arrived yet.
                intent = new Intent(getContext(), MyDataActivity.class);
                intent.putExtra("bean", userInfo);
                startActivity(intent);
                break;
            case R.id.diskLayout://云盘
                startActivity(CloudDiskActivity.newIntent(context, null));
                break;
            case R.id.mLayoutDown://我的下载
                startActivity(new Intent(context, MyDownActivity.class));
                break;
            case R.id.mLayoutInvite://邀请
                startActivity(InviteActivity.createIntent(context, 2));
                break;
            case R.id.mLayoutFeedback://意见反馈
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.mLayoutSetting://设置
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.mHeadImg://查看头像
                // The preview opens only once userInfo exists and has a non-empty image URL;
                // otherwise the tap does nothing. The one-item list uses the same URL as both
                // thumbnail and full image.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getImg())) {
                    List<PreviewItem> datas = new ArrayList<>();
                    PreviewItem previewItem = new PreviewItem();
                    previewItem.setUrl(userInfo.getImg());
                    previewItem.setThumbnailUrl(userInfo.getImg());
                    datas.add(previewItem);
                    new ChooseItemDialog(getActivity()).show(0,datas, false);
                }
                break;
        }
    }


    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }


    /**
     * Builds the request from the cached user, not from userInfo, so it works before any response.
     * The fragment itself is passed to BaseObserver, and handleData is where this class reads the
     * returned BaseBean; bindUntilEvent(FragmentEvent.DESTROY) from RxLifecycle ends the
     * subscription when the fragment is destroyed.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", user.getCompanyId());
        map.put("id", user.getId());
        appManager.subscribe2(appManager.getApiService().getUserInfo(map),
                new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY));
    }
}
