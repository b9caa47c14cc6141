/*
 * Shows a document inside a TbsReaderView, either opening a local file or downloading a remote one
 * first. initData2 adds the reader to the layout and, once storage permission is granted,
 * openDocument tries the given file path, then the path stored in a DownloadRecord for fileId, and
 * otherwise starts and binds DownSercive. Download progress arrives as FileItem events on the main
 * thread through downLoad, which opens the file once it is complete. isBound records the binding
 * so onDestroy can release it.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.MyApplication;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tencent.smtt.sdk.TbsReaderView;

import app.StoragePaths;
import app.bus.FileItem;
import app.callback.FileLookPermissionCallback;
import app.callback.FileLookRationaleListener;
import app.callback.FileLookReaderCallback;
import app.callback.FileLookServiceConnection;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.ui.dialog.PluginLoadPrompt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @ 描述：文件下载预览
 */

public class FileLookActivity extends BaseBarActivity{

    /**
     * Identifies this document in DownloadRecord queries and in FileItem events, where it is
     * compared with getTitle.
     */
    public String fileId;
    public String url;
    public double fileSize;
    public String displayName = "";
    public String fileName;
    public String filePath;
    public String downTag;
    public boolean isShare;
    public String openUrl = "";
    public String sourceUrl = "";

    /**
     * True only when bindService succeeded; onDestroy checks it before unbinding.
     */
    public boolean isBound;
    public DownSercive downService = null;
    public ServiceConnection serviceConnection = new FileLookServiceConnection(this);

    @BindView(R.id.aimg)
    public LinearLayout layout;
    @BindView(R.id.loadingTv)
    public TextView loadingTv;

    public TbsReaderView readerView;

    @Override
    public String getTitle2(){
        return fileName;
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_filelook;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem fileItem){
        //文件下载成功或其他，需要打开预览
        if(!TextUtils.equals(fileId, fileItem.getTitle())){
            return;
        }
        // A failed item stops here. Otherwise the percentage from getCount is shown, and only an
        // item flagged by isSelectable is opened, using the path in getNote.
        if(fileItem.isChecked()){    //下载失败
            loadingTv.setText("文件加载失败!");
        }else{
            loadingTv.setText("正在加载文档 " + fileItem.getCount() + "%");
            if(fileItem.isSelectable()){  //文件下载完成
                loadingTv.setVisibility(View.GONE);
                openFile(fileItem.getNote());
            }
        }
    }

    @Override
    public void initData2(){
        readerView = new TbsReaderView(this,new FileLookReaderCallback(this));
        layout.addView(readerView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        //权限判断
        checkPermissionAndOpen();
    }

    public final void checkPermissionAndOpen(){
        // Without storage permission the request runs first, and openDocument is not called on
        // this path.
        if(!PermissionUtils.isGranted(StoragePaths.storagePermissions)){
            PermissionUtils.permission(StoragePaths.storagePermissions).rationale(new FileLookRationaleListener(this)).callback(new FileLookPermissionCallback(this)).request();
            return;
        }
        openDocument();
    }

    public final void openDocument(){
        // A given file path takes priority over the url; a path that no longer exists falls
        // through to the url.
        if(!TextUtils.isEmpty(filePath) && new File(filePath).exists()){
            openFile(filePath);
            return;
        }
        if(!TextUtils.isEmpty(url)){
            //判断本地目录是否有文档
            DownloadRecord record = SQLite.select().from(DownloadRecord.class).where(FileDownAdapter.fileIdProperty.eq(fileId)).querySingle();
            if(record != null && new File(record.filePath).exists()){
                openFile(record.filePath);
                return;
            }
            bindDownService();
            return;
        }
        // Reached when neither an existing path nor a url is available, as with createLocalIntent
        // for a missing file.
        showToast("打开文档失败！");
    }

    public final void bindDownService(){
        // EventBus throws when the same subscriber registers twice, and openFile can call this
        // again for a missing file, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //启动服务下载
        Intent intent = new Intent(FileLookActivity.this,DownSercive.class);
        // Starting the service as well as binding it keeps it running apart from this binding
        // after unbind.
        startService(intent);
        isBound = bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE);
        loadingTv.setVisibility(View.VISIBLE);
    }

    public final void openFile(String filePath){
        // mkdir creates only the last directory, so the parent of tbsTempDir must already exist.
        File tbsTempPath = new File(StoragePaths.tbsTempDir);
        if(!tbsTempPath.exists()){
            tbsTempPath.mkdir();
        }
        // A path that has vanished since it was chosen triggers a download instead.
        if(!new File(filePath).exists()){
            bindDownService();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath",filePath);
        bundle.putString("tempPath",StoragePaths.tbsTempDir);
        // preOpen is given the file extension and must return true before the bundle is opened.
        boolean b = readerView.preOpen(FileUtils.getFileExtension(filePath),false);
        if(b){
            readerView.openFile(bundle);
            return;
        }
        // When x5InitState is anything other than 1, the plugin prompt is shown with the path;
        // otherwise the failure text is shown.
        if(MyApplication.x5InitState != 1){
            new PluginLoadPrompt().showPluginLoadingDialog(this,filePath);
        }else{
            loadingTv.setVisibility(View.VISIBLE);
            loadingTv.setText("文档加载失败!请检查原文件是否损坏");
        }
    }

    @Override
    public void updateTitle(){
        titleTv.setText(getTitle2());
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(readerView != null){
            readerView.onStop();
        }
        if(layout != null){
            layout.removeAllViews();
        }
        // unbindService throws for a connection that was never bound, so it runs only after a
        // successful bindService.
        if(isBound){
            unbindService(serviceConnection);
        }
    }

    @Override
    public void handleData(BaseBean result,int tag,Object tag2){
    }

    /**
     * Remote entry point: fileId and url drive the lookup and download path in openDocument.
     */
    public static Intent createIntent(Context context,String id,String fileUrl,String title,boolean share){
        Intent intent = new Intent(context,FileLookActivity.class);
        intent.putExtra("fileId",id);
        intent.putExtra("url",fileUrl);
        intent.putExtra("fileName",title);
        intent.putExtra("isShare",share);
        return intent;
    }

    /**
     * Local entry point: fileId and url stay null, so only filePath can open a document.
     */
    public static Intent createLocalIntent(Context context,String filePath,String title){
        Intent intent = new Intent(context,FileLookActivity.class);
        intent.putExtra("filePath",filePath);
        intent.putExtra("fileName",title);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent){
        filePath = intent.getStringExtra("filePath");
        fileId = intent.getStringExtra("fileId");
        url = intent.getStringExtra("url");
        openUrl = url;
        sourceUrl = openUrl;
        fileName = intent.getStringExtra("fileName");
        displayName = fileName;
        // Neither factory method sets downTag or fileSize, so they default to null and 0 unless
        // another caller supplies them.
        downTag = intent.getStringExtra("downTag");
        fileSize = intent.getDoubleExtra("fileSize",0);
        isShare = intent.getBooleanExtra("isShare",false);
    }
}
