/*
 * Shows one resource fetched from the server and drives its actions: download through the bound
 * DownSercive, open a finished file, collect, rate, comment, buy or tip, save to the cloud disk
 * and share. initData2 starts and binds the service, registers for EventBus events and loads
 * details. Every server call goes through config.subscribe2 with a BaseObserver whose int request
 * code routes the reply back into handleData. details stays null until reply 1 arrives, so clicks
 * and download calls return early before then. Download progress arrives as FileItem events
 * matched by file id, and each refresh recomputes localPath from the DownloadRecord table.
 */
package com.gallelia.site.activity.resources;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FileDowningBean;
import com.gallelia.site.bean.ResDetailsBean;
import com.gallelia.site.dialog.DownFileDialog;
import com.gallelia.site.dialog.ShareDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.StoragePaths;
import app.bus.ChangeKind;
import app.bus.FileItem;
import app.bus.IntHolder;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.net.BaseObserver;
import app.resources.DownloadServiceConnection;
import app.resources.FileOpenCallback;
import app.resources.ResourcePermissionCallback;
import app.resources.ResourcePermissionRationale;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A library resource (extra "id"): download and open it (or save it to the cloud disk), collect
 * it (collect type 1), rate it, read its comments, buy it when priced or tip its author, share it
 * (the title bar's "分享" opens ShareDialog).
 */
public class ResourceDetilsActivity extends BaseBarActivity {
    @BindView(R.id.tv_filename)
    public TextView nameTv;
    @BindView(R.id.tv_typename)
    public TextView typeTv;
    @BindView(R.id.tv_size)
    public TextView sizeTv;
    @BindView(R.id.tv_price)
    public TextView priceTv;
    @BindView(R.id.tv_content)
    public TextView contentTv;
    @BindView(R.id.tv_down)
    public TextView downTv;
    @BindView(R.id.tv_collect)
    public TextView collectTv;
    @BindView(R.id.tv_zan)
    public TextView zanTv;
    @BindView(R.id.tv_cai)
    public TextView caiTv;
    @BindView(R.id.tv_comment)
    public TextView commentTv;
    @BindView(R.id.tv_reward)
    public TextView rewardTv;

    /**
     * Read from the "id" extra; it is sent as the resource id, objectId and comment target in
     * every request, and stays null if the extra is missing.
     */
    public String id;
    /**
     * Null until the reply with request code 1 arrives, then replaced on every reload; most
     * handlers check it first.
     */
    public ResDetailsBean details;
    /**
     * Path of a finished download of this resource, or null.
     */
    public String localPath;
    /**
     * Null until setDownService is called, so refreshDownload and download return early before the
     * service is connected.
     */
    public DownSercive downService;
    /**
     * Holds bindService's result; onDestroy unbinds only when it is true, because unbinding a
     * connection that was never bound throws IllegalArgumentException.
     */
    public boolean serviceBound;
    /**
     * One instance is kept for both bindService and unbindService, since Android matches the
     * unbind by the same connection object.
     */
    public ServiceConnection serviceConnection = new DownloadServiceConnection(this);

    /**
     * These static helpers only forward to this activity's instance members, so code in other
     * classes can reach them through an activity reference.
     */
    public static void setDownService(ResourceDetilsActivity activity, DownSercive service) {
        activity.downService = service;
    }

    public static void checkAndDownloadProxy(ResourceDetilsActivity activity, int requestCode) {
        activity.checkAndDownload(requestCode);
    }

    public static void refreshDownloadProxy(ResourceDetilsActivity activity) {
        activity.refreshDownload();
    }

    public static void triggerDownload(ResourceDetilsActivity activity) {
        activity.download();
    }

    public static void triggerCloudSave(ResourceDetilsActivity activity) {
        activity.saveToCloud();
    }

    public static void showToastProxy(ResourceDetilsActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static Context getActivityContext(ResourceDetilsActivity activity) {
        return activity;
    }

    /**
     * Unlike getActivityContext, which returns the activity itself, this returns whatever
     * getContext2 supplies.
     */
    public static Context getHostContext(ResourceDetilsActivity activity) {
        return activity.getContext2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_resource_details;
    }

    @Override
    public String getTitle2() {
        return "资料详情";
    }

    @Override
    public void handleIntent(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    public void initData2() {
        // The service is started before it is bound, so it keeps running after this activity
        // unbinds in onDestroy and is not tied to this screen's lifetime.
        Intent intent = new Intent(this, DownSercive.class);
        startService(intent);
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        rightTv.setText("分享");
        rightTv.setVisibility(View.VISIBLE);
        // The share dialog opens only after details are loaded, because share reads the title, url
        // and content from details.
        rightTv.setOnClickListener(v -> {
            if (details != null) new ShareDialog(this, this::share).show();
        });
        loadDetails();
    }

    /**
     * ShareDialog's types: 1 QQ, 2 WeChat chat, 3 copy the link, 4 WeChat moments.
     */
    public final void share(int type) {
        // Type 3 puts the url on the clipboard with the title as the clip's label.
        if (type == 3) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(details.getTitle(), details.getUrl()));
            showToast("链接已复制");
        } else if (type == 1) {
            // setPackage limits the intent to the QQ app; resolveActivity returns null when no
            // installed app can take it, and the toast replaces a crash from startActivity.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq")
                    .putExtra(Intent.EXTRA_TEXT, details.getTitle() + " " + details.getUrl());
            if (send.resolveActivity(getPackageManager()) == null) {
                showToast("请先安装QQ");
            } else {
                startActivity(send);
            }
        } else {
            // Every type other than 1 and 3 goes to WeChat as a web page message.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(details.getUrl()));
            message.title = details.getTitle();
            message.description = details.getContent();
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            // A new transaction string on each call, made from the current time, tells requests
            // apart.
            request.transaction = "webpage" + System.currentTimeMillis();
            request.message = message;
            // Type 2 sends to a chat; 4 and any other value fall through to moments.
            request.scene = type == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(request);
        }
    }

    /**
     * The user id is sent with the resource id; the reply comes back through handleData with
     * request code 1.
     */
    public final void loadDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().selectFileResourceInfo(params),
                new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @OnClick({R.id.tv_down, R.id.tv_collect, R.id.tv_zan, R.id.tv_cai, R.id.tv_comment, R.id.tv_reward})
    public void onClickView(View view) {
        // Clicks before the first details reply do nothing, since every branch reads details.
        if (details == null) return;
        switch (view.getId()) {
            case R.id.tv_down:
                // Purchase wins over everything: a priced resource not yet bought is never
                // downloaded or opened here. Otherwise an existing local file is offered for
                // opening, and only if none exists does a download start, after the permission
                // check.
                if (needsPurchase()) {
                    showToast("请先购买该资料");
                } else if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                    new DownFileDialog(this, new FileOpenCallback(this, localPath, details.getTitle(),
                            details.getUrl(), details.getFileId())).show();
                } else {
                    checkAndDownload(1);
                }
                break;
            case R.id.tv_collect:
                // Collecting happens once only; reply code 2 reloads details so collectTv then
                // shows "已收藏".
                if (details.getIsCollect() == 1) {
                    showToast("已收藏");
                    return;
                }
                HashMap<String, Object> collect = new HashMap<>();
                collect.put("userId", user.getId());
                collect.put("objectId", id);
                // Collect type 1 is the value this screen uses for resources.
                collect.put("type", 1);
                config.subscribe2(config.getApiService().insertUserCollect(collect),
                        new BaseObserver(getContext2(), this, 2), bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case R.id.tv_zan:
                rate(1);
                break;
            case R.id.tv_cai:
                rate(2);
                break;
            case R.id.tv_comment:
                Intent comments = new Intent(this, CommentListActivity.class);
                comments.putExtra("id", id);
                // sendId is the resource owner's user id taken from details.
                comments.putExtra("sendId", details.getUserId());
                startActivity(comments);
                break;
            case R.id.tv_reward:
                // A priced resource not yet bought is bought (type 1); otherwise the author is tipped.
                Intent buy = new Intent(this, BuyActivity.class);
                // needsPurchase is evaluated twice; both calls read the same details, so type and
                // the money extra agree.
                buy.putExtra("type", needsPurchase() ? 1 : 2);
                buy.putExtra("id", id);
                if (needsPurchase()) {
                    buy.putExtra("money", String.valueOf(details.getPrice()));
                }
                startActivity(buy);
                break;
        }
    }

    /**
     * True only for a priced, unbought resource that the current user did not upload. Example:
     * price 5, isBuy 0, owner someone else gives true; the owner or a buyer gets false. details
     * must be non-null.
     */
    public final boolean needsPurchase() {
        return details.getPrice() > 0 && details.getIsBuy() != 1 && !user.getId().equals(details.getUserId());
    }

    /**
     * 1 = like, 2 = dislike; the first rating is inserted, later ones update it.
     */
    public final void rate(int type) {
        // With no commentId a new rating row is inserted for this user and resource; otherwise the
        // existing row is updated by its id. Both replies use code 3, which reloads details to
        // refresh the counts and commentId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        if (TextUtils.isEmpty(details.getCommentId())) {
            params.put("userId", user.getId());
            params.put("resourceId", id);
            config.subscribe2(config.getApiService().insertFileComment(params),
                    new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            params.put("id", details.getCommentId());
            config.subscribe2(config.getApiService().updateFileComment(params),
                    new BaseObserver(getContext2(), this, 3), bindUntilEvent(ActivityEvent.DESTROY));
        }
    }

    /**
     * Request code 0 only refreshes the download state once storage may be read; 1 downloads.
     */
    public final void checkAndDownload(int requestCode) {
        // With storage permission already held, the action runs at once. Otherwise the permission
        // is requested and requestCode is handed to ResourcePermissionCallback, so the same 0 or 1
        // choice is available once the request returns.
        if (PermissionUtils.isGranted(StoragePaths.storagePermissions)) {
            if (requestCode == 0) {
                refreshDownload();
            } else {
                download();
            }
        } else {
            PermissionUtils.permission(StoragePaths.storagePermissions)
                    .rationale(new ResourcePermissionRationale(this))
                    .callback(new ResourcePermissionCallback(this, requestCode))
                    .request();
        }
    }

    public final void refreshDownload() {
        // Needs both the details and the connected service; a call made before either is ready
        // leaves the label unchanged.
        if (details == null || downService == null) return;
        // The record is matched by file url; a record whose file has since been deleted leaves
        // localPath null, so the button offers download again.
        DownloadRecord record = SQLite.select().from(DownloadRecord.class)
                .where(FileDownAdapter.fileUrlProperty.eq(details.getUrl())).querySingle();
        localPath = record != null && new File(record.filePath).exists() ? record.filePath : null;
        FileDowningBean downing = downService.getDowningBean(details.getFileId());
        // The label's priority is: open a local file, then running progress, then the purchase or
        // download prompt. Example: prog 42 shows "42%"; prog -2 or 100 with no local file falls
        // through to the last branch.
        if (localPath != null) {
            downTv.setText("打开");
        } else if (downing != null && downing.getProg() >= 0 && downing.getProg() < 100) {
            downTv.setText(downing.getProg() + "%");
        } else {
            downTv.setText(needsPurchase() ? "购买后下载" : "下载");
        }
    }

    public final void download() {
        if (details == null || downService == null) return;
        FileDowningBean downing = downService.getDowningBean(details.getFileId());
        // An existing task with prog from -1 to 99 is treated as still running and no second
        // download starts. prog -2, which downLoad sets on failure, and 100 let a new download
        // start.
        if (downing != null && downing.getProg() > -2 && downing.getProg() < 100) return;
        // The new task starts at progress 0 with an empty tag and is keyed by the file id, which
        // later FileItem events are compared against.
        downService.startDownload(new FileDowningBean(details.getFileId(), details.getTitle(), details.getUrl(),
                TimeUtils.getNowMills(), details.getSize(), 0, 0, ""));
        // The label shows 0% at once, before the first progress event arrives.
        downTv.setText("0%");
    }

    /**
     * Copies the resource into the user's cloud disk.
     */
    public final void saveToCloud() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("fileId", details.getFileId());
        params.put("type", 1);
        // The reply comes back with code 4, and handleData shows the server's message.
        config.subscribe2(config.getApiService().unloadCloudDisk(params),
                new BaseObserver(getContext2(), this, 4), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        switch (requestCode) {
            case 1:
                details = (ResDetailsBean) data.getData();
                nameTv.setText(details.getTitle());
                typeTv.setText(details.getTypeName() + " " + (TextUtils.isEmpty(details.getIndustryName()) ? "" : details.getIndustryName()));
                // getSize is divided by 1024 twice and shown with two decimals, so 3145728 becomes
                // "3.00M". String.format uses the default locale, so the decimal separator can be
                // a comma.
                sizeTv.setText(String.format("%.2fM", details.getSize() / 1024f / 1024f));
                // A price of zero or less shows "免费"; otherwise the price is followed by the
                // currency sign.
                priceTv.setText(details.getPrice() > 0 ? details.getPrice() + "￥" : "免费");
                contentTv.setText(details.getContent());
                collectTv.setText(details.getIsCollect() == 1 ? "已收藏" : "收藏");
                zanTv.setText("赞 " + details.getZanNum());
                caiTv.setText("踩 " + details.getCaiNum());
                commentTv.setText("评论 " + details.getNewsNum());
                rewardTv.setText(needsPurchase() ? "购买" : "打赏");
                // This runs after details is set because refreshDownload returns early while
                // details is null.
                refreshDownload();
                break;
            case 2:
            // Replies to collect and rate carry no data used here; both reload details so labels
            // and counts match the server.
            case 3:
                loadDetails();
                break;
            case 4:
                showToast(data.getMsg());
                break;
            // The download-record insert needs no screen update.
            case 5:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem item) {
        // Events for other files are ignored; the event's title is compared with this resource's
        // file id. An event that arrives before details is loaded is dropped.
        if (details == null || !item.getTitle().equals(details.getFileId())) return;
        // isChecked marks failure, isSelectable marks success, and any other event carries
        // progress in getCount.
        if (item.isChecked()) {
            // Marking the task with -2 lets download start it again on the next click.
            downService.getDowningBean(item.getTitle()).setProg(-2);
            downTv.setText("下载");
            showToast("文件下载失败!");
        } else if (item.isSelectable()) {
            showToast("文件下载成功!");
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", user.getId());
            params.put("type", 1);
            params.put("fileId", details.getFileId());
            config.subscribe2(config.getApiService().insertDownloadRecord(params),
                    new BaseObserver(getContext2(), this, 5), bindUntilEvent(ActivityEvent.DESTROY));
            // refreshDownload rereads the DownloadRecord table, so the label changes to "打开" only
            // once a record with an existing file is found.
            refreshDownload();
        } else {
            downTv.setText(item.getCount() + "%");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(ChangeKind kind) {
        loadDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCount(IntHolder count) {
        // The comment count comes straight from the event, with no reload of details.
        commentTv.setText("评论 " + count.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }
}
