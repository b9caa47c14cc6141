/*
 * Shows an available app version and, on confirm, downloads it through the DownSercive service
 * while the confirm button shows progress. showVersion shows the dialog, registers it on the
 * default EventBus, and fills in the title and notes. Confirm disables the button, checks storage
 * permission, then starts and binds the service. Static helpers let the permission and service
 * connection callbacks start the service, store it and add the task. Progress arrives as FileItem
 * events filtered by downloadTag and version id. dismiss unbinds the service and unregisters from
 * EventBus.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.R;
import com.gallelia.site.bean.FileDowningBean;
import com.gallelia.site.bean.VersionBean;

import app.StoragePaths;
import app.bus.FileItem;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.VersionPermissionCallback;
import app.ui.dialog.VersionRationaleListener;
import app.ui.dialog.VersionServiceConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.cancel_tv)
    public TextView cancelTv;
    @BindView(R.id.sure_tv)
    public TextView sureTv;

    /**
     * Set by showVersion and read by downLoad and addDownloadTask, so an event or connection
     * arriving before showVersion would find it null.
     */
    public VersionBean version;
    //下载服务
    public DownSercive downloadService = null;
    /**
     * Created once per dialog, so bindService and unbindService receive the same connection
     * object.
     */
    public ServiceConnection serviceConnection;
    /**
     * True only when bindService reported success. dismiss unbinds only then and resets it, so a
     * second dismiss does not unbind again.
     */
    public boolean serviceBound; //是否已绑定该服务

    public String downloadTag;//下载任务的标识，用于过滤下载进度事件

    public VersionDialog(@NonNull Context context,String downloadTag) {
        super(context);
        this.serviceConnection = new VersionServiceConnection(this);
        // For example, an app width of 1080 px gives 900.
        this.width = ScreenUtils.getAppScreenWidth()*5/6;
        this.gravity = Gravity.CENTER;
        this.downloadTag=downloadTag;
    }

    //供权限回调启动下载服务
    public static void callStartDownloadService(VersionDialog dialog) {
        dialog.startDownloadService();
    }

    //供服务连接回调添加下载任务
    public static void callAddDownloadTask(VersionDialog dialog) {
        dialog.addDownloadTask();
    }

    //供服务连接回调保存服务实例
    public static DownSercive setDownloadService(VersionDialog dialog, DownSercive downloadService) {
        dialog.downloadService = downloadService;
        return downloadService;
    }

    /**
     * 启动并绑定服务
     */
    public final void startDownloadService() {
        // Because the service is started as well as bound, it keeps running after dismiss calls
        // unbindService, so the download can continue once the dialog is gone.
        Intent intent = new Intent(context, DownSercive.class);
        context.startService(intent);
        serviceBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final void checkPermissionAndDownload() {
        // Without storage permission, the request goes through rationale and permission callbacks
        // that receive this dialog; with it, the service starts at once.
        if (!PermissionUtils.isGranted(StoragePaths.storagePermissions)) {
            PermissionUtils.permission(StoragePaths.storagePermissions)
                    .rationale(new VersionRationaleListener(this))
                    .callback(new VersionPermissionCallback(this))
                    .request();
        } else {
            startDownloadService();
        }
    }

    @Override
    public void dismiss() {
        // Unbinding and unregistering happen after the window is dismissed. Both are guarded, so
        // dismissing with nothing bound or registered does nothing extra.
        super.dismiss();
        if (serviceBound) {//如果绑定了服务，则取消绑定
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 下载任务变化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem fileItem) {
        //1.不是本对话框的下载任务则忽略
        if(!downloadTag.equals(fileItem.getSubtitle())){
            return;
        }
        //2.不是当前版本的任务则忽略
        if(version.getId()!=fileItem.getTitle()){
            return;
        }
        if(fileItem.isChecked()){
            //已经下载好了，关闭对话框
            dismiss();
        }else if(fileItem.isSelectable()){
            //下载失败，关闭对话框
            dismiss();
        }else{
            //显示进度
            sureTv.setText(fileItem.getCount()+"%");
        }
    }

    //增加下载任务
    public final void addDownloadTask() {
        // An existing task for this version id is cancelled first, so repeated confirms restart
        // the download instead of running two tasks.
        if(downloadService.getDowningBean(version.getId())!=null){
            //1.存在该版本的任务则先移除
            downloadService.cancelTask(version.getId());
        }
        //2.再执行这个版本下载任务
        FileDowningBean data = new FileDowningBean(version.getId(), "新版本"+version.getVersion(), version.getUrl(), TimeUtils.getNowMills(), version.getSize(),  0, 0,downloadTag);
        downloadService.startDownload(data);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_version, null);
    }

    @Override
    public void initViews(View rootView) {
        // Back presses and outside taps do not close the dialog, so it closes only through
        // dismiss, called by the cancel button or by download events.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_sure})
    public void onClickView(View v) {
        switch (v.getId()) {
            // Cancel is hidden and confirm disabled here, so no button is left to close the
            // dialog. It closes when a matching event reports success or failure.
            case R.id.tv_dialog_sure://开始下载
                lineView.setVisibility(View.GONE);
                cancelTv.setVisibility(View.GONE);
                sureTv.setText("0%");//只显示进度，禁用点击等待
                sureTv.setEnabled(false);
                checkPermissionAndDownload();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    //显示版本
    public void showVersion(VersionBean version) {
        super.show();
        // The check keeps a repeated showVersion from registering the dialog twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.version = version;
        titleTv.setText("新版本(" + this.version.getVersion() + ")");
        contentTv.setText(Html.fromHtml(this.version.getContent()));
        //status为1时隐藏取消按钮
        if (version.getStatus() == 1) {
            lineView.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
        }
    }
}
