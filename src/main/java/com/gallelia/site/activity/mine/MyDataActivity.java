/*
 * Edits the signed-in user's profile as a list of rows built from the UserInfoBean passed in the
 * starting intent. Choosing an avatar opens a photo dialog and uploads the picked image, and the
 * returned address is sent to the server at once without closing the screen. The save button
 * gathers the edited values from the rows, requires a nickname and a full name, and sends them
 * with isSave true. That response updates the stored session user, posts a change event and leaves
 * the screen. Upload and save responses both arrive in handleData and are routed by request code.
 */
package com.gallelia.site.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ParsonDataBean;
import com.gallelia.site.bean.UploadBean;
import com.gallelia.site.bean.UserInfoBean;
import com.gallelia.site.dialog.PhotoDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.base.BaseActivity;
import app.mine.listener.MyDataActionCallback;
import app.mine.listener.MyDataAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.ChangeFlag;
import app.session.UserSession;
import app.net.BaseObserver;
import app.net.UploadClient;
import app.util.DateFormatUtil;
import app.ui.dialog.LoadingDialog;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDataActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rv_content)
    public MyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter;//适配器
    /**
     * This is the list the adapter shows; fillItems rebuilds it, and the save and upload handlers
     * read or update its rows in place.
     */
    public List<ParsonDataBean> items = new ArrayList<>();//数据
    public PhotoDialog photoDialog = null;
    public LoadingDialog uploader = null;
    public UserInfoBean userInfo;

    /**
     * Request codes given to the observer and the upload client, so handleData can tell the save
     * response from the upload response.
     */
    public final int REQUEST_SAVE = 102;
    public final int REQUEST_UPLOAD = 103;
    /**
     * Row codes tested by the save handler's switch; fillItems passes the same values as the last
     * argument of the editable rows.
     */
    public final int TYPE_AVATAR= 1;
    public final int TYPE_NICKNAME= 2;
    public final int TYPE_EMAIL= 3;
    public final int TYPE_FULL_NAME= 4;

    //---------------------供外部回调类访问------------------------------

    public static List<ParsonDataBean> getItems(MyDataActivity activity) {
        return activity.items;
    }

    public static void showPhotoDialog(MyDataActivity activity) {
        activity.showPhotoDialog();
    }

    public static LoadingDialog getUploader(MyDataActivity activity) {
        return activity.uploader;
    }

    public static LoadingDialog setUploader(MyDataActivity activity, LoadingDialog uploader) {
        activity.uploader = uploader;
        return uploader;
    }

    /**
     * 获取Intent
     *
     * @param intent Intent
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 返回布局id
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_data;
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData2() {

        // The profile comes from the "bean" extra; if it is absent, fillItems returns early and
        // the list stays empty.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("bean");
        adapter = new MyDataAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refshView.setOnRefreshListener(this);
        fillItems(userInfo);
    }

    /**
     * 弹出相机或相册选择界面
     */
    public final void showPhotoDialog() {

        // The dialog is built on the first tap and reused afterwards, and MyDataActionCallback
        // receives its choices.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(this, new MyDataActionCallback(this));
        }

        photoDialog.showWithHidden(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Both request codes are handled the same way,
        // only the first picked media is uploaded, and an empty selection does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if ((medias == null) || (medias.size() == 0))
                        return;
                    onSuccess(medias.get(0));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tv_save})
    public void onClickVie(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.tv_save:

                // Each value stays null when no row carries its code. Only nickname and full name
                // are required; email and image may be empty.
                String img = null;
                String nickName = null;
                String email = null;
                String fullName = null;

                for (ParsonDataBean item : items) {
                    switch (item.getCode()) {
                        case 1:
                            img = item.getImgUrl();
                            break;
                        case 2:
                            nickName = item.getEditString();
                            break;
                        case 3:
                            email = item.getEditString();
                            break;
                        case 4:
                            fullName = item.getEditString();
                            break;
                    }
                }

                if(TextUtils.isEmpty(nickName)){
                    showToast("请填写昵称");
                }else if(TextUtils.isEmpty(fullName)){
                    showToast("请填写真实姓名");
                }else{
                    // isSave true makes saveUserInfo show a progress dialog, and makes
                    // handleSaveResult apply the result and close the screen.
                    saveUserInfo(img, nickName, email,fullName, true);
                }


                break;
        }
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object requestParamsMapss) {
        switch (requestCode) {
            case REQUEST_SAVE:
                handleSaveResult(bean, requestParamsMapss);
                break;
            case REQUEST_UPLOAD:
                handleUploadResult(bean, requestParamsMapss);
                break;
            default:
                break;
        }
    }

    //---------------------回调------------------------------


    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads nothing on this screen; it only closes the header or footer
        // again.
        refshView.closeHeaderOrFooter();
    }


    //---------------------数据等操作------------------------------

    /**
     * 填充数据
     */
    public final void fillItems(UserInfoBean infoBean) {

        if (infoBean == null)
            return;

        // The rows come in a fixed order: avatar, nickname, full name, phone, email, company and
        // department, with single-argument rows between them. The avatar row's first argument is
        // 2, which is the type handleUploadResult searches for. Phone, company and department
        // carry no code, so the save handler never reads them.
        items.clear();
        items.add(new ParsonDataBean(2, "头像修改", infoBean.getImg(), infoBean.getImg(), 1));
        items.add(new ParsonDataBean(1));
        items.add(new ParsonDataBean(3, "我的昵称", infoBean.getNickName(), TYPE_NICKNAME));
        items.add(new ParsonDataBean(0));
        items.add(new ParsonDataBean(3, "真实姓名", infoBean.getFullName(), TYPE_FULL_NAME));
        items.add(new ParsonDataBean(0));
        items.add(new ParsonDataBean(4, "手机号", infoBean.getPhone()));
        items.add(new ParsonDataBean(0));
        items.add(new ParsonDataBean(3, "邮箱", infoBean.getEmail(), TYPE_EMAIL));
        items.add(new ParsonDataBean(0));
        items.add(new ParsonDataBean(4, "所在公司", infoBean.getCompanyName()));
        items.add(new ParsonDataBean(0));
        items.add(new ParsonDataBean(4, "所在部门", infoBean.getSectionName()));

        adapter.notifyDataSetChanged();
    }

    public final void handleSaveResult(BaseBean bean, Object requestParamsMapss) {
        // The map built in saveUserInfo comes back as the params object, so the saved values are
        // read from what was sent, not from the response.
        HashMap<String, Object> maps = (HashMap<String, Object>) requestParamsMapss;
        boolean isSave = (Boolean) maps.get("isSave");
        // Avatar uploads also call saveUserInfo, with isSave false; their responses arrive here
        // too but change nothing and keep the screen open.
        if(isSave){
            showToast(bean.getMsg());
            // Email is sent to the server but is not copied into the session user here.
            user.setImg((String) maps.get("img"));
            user.setNickName((String) maps.get("nickName"));
            user.setFullName((String) maps.get("fullName"));
            UserSession.getInstance().saveUser();
            EventBus.getDefault().post(ChangeFlag.CHANGE);//更新信息
            onBackPressed();
        }
    }

    /**
     * 上传头像
     */
    public final void onSuccess(LocalMedia media) {
        String path;
        // The cropped file is used when there is one; otherwise the original path.
        if (TextUtils.isEmpty(media.getCutPath())) {
            path = media.getPath();
        } else {
            path = media.getCutPath();
        }

        // The local path is passed as the request params, so handleUploadResult receives it back
        // as requestParamsMapss.
        UploadClient.getInstance().uploadFile(this, path, "grtx", REQUEST_UPLOAD, path, this, bindUntilEvent(ActivityEvent.DESTROY));

        // Shown at 0%. onProgress replaces the text as progress comes in.
        showProgress("正在上传头像0%");
    }

    public final void saveUserInfo(String img, String nickName, String email,String fullName, boolean isSave) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", user.getId());
        // Every value goes through DateFormatUtil.format before it is sent, including fields left
        // null.
        maps.put("img", DateFormatUtil.format(img));
        maps.put("nickName", DateFormatUtil.format(nickName));
        maps.put("email", DateFormatUtil.format(email));
        maps.put("fullName", DateFormatUtil.format(fullName));
        maps.put("isSave", isSave);
        // The map is also handed to the observer, so handleSaveResult can read isSave and the sent
        // values back.
        config.subscribe2(config.getApiService().updateUserInfo(maps),
                new BaseObserver(getContext2(), this, REQUEST_SAVE, maps), bindUntilEvent(ActivityEvent.DESTROY));
        if (isSave)
            showProgress("");
    }

    @Override
    public void onProgress(int progress, int status, Object requestParamasMaps) {
        try {
            String message = "正在上传头像";
            // e.g. progress 45 shows "正在上传头像45%".
            updateProgress(message + progress + "%");
        } catch (Exception e) {
        }
    }

    public final void handleUploadResult(BaseBean bean, Object requestParamsMapss) {
        // Only the src of the first returned entry is used.
        List<UploadBean> data = (List<UploadBean>) bean.getData();
        String src = data.get(0).getSrc();

        // Sends the new avatar right away, paired with the nickname, email and full name from the
        // starting bean rather than any unsaved edits in the rows. isSave false keeps the screen
        // open and shows no progress dialog.
        saveUserInfo(src, userInfo.getNickName(), userInfo.getEmail(), userInfo.getFullName(), false);

        for (int i = 0; i < items.size(); i++) {
            ParsonDataBean item = items.get(i);
            // Finds the first row of type 2, stores the local path as its value and the server
            // address as its image URL, and redraws only that position.
            if (item.getType() != 2)
                continue;

            item.setValue(String.valueOf(requestParamsMapss));
            item.setImgUrl(src);

            if (adapter != null) {
                adapter.notifyItemChanged(i);
            }

            break;
        }

    }

}
