/*
 * Lets the user pick office documents from shared storage and returns the chosen ones over
 * EventBus under the caller's tag. A refresh starts four background sources: three top-level
 * directory scans and one MediaStore query. Each posts its list to ActivityHandler with its own
 * what code. onScanResult merges the lists into fileMap, keyed by path. Once all four flags are
 * set, finishLoading pre-selects the caller's paths and redraws the current tab, where onTabSelect
 * filters fileMap into fileList by file type for the adapter.
 */
package com.gallelia.site.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.TabEntity;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.StoragePaths;
import app.adapter.BaseRecyclerAdapter;
import app.bus.FileListHolder;
import app.callback.FileSelectAdapter;
import app.callback.FileSelectPermissionCallback;
import app.callback.FileSelectRationaleListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileSelectAcitivity extends BaseBarActivity implements OnRefreshListener, OnTabSelectListener{
	
	@BindView(R.id.recyclerView)
	public MyRecyclerView recyclerView;
	@BindView(R.id.refshView)
	public MyRefshView refshView;

	public CommonTabLayout tabLayout;
	public BaseRecyclerAdapter adapter;
	
	/**
	 * Comes from the "isSingle" extra; when false, initData2 styles the right bar text as the 完成
	 * button.
	 */
	public boolean isSingle;
	public String tag;
	public List<FileDetail> fileList = new ArrayList<>();
	
	public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
	public int tabIconRes;
	/**
	 * Tab index 0 to 3 last passed to onTabSelect, compared with FileDetail.getFileType() to
	 * filter the list; tabIconRes is the icon chosen with it.
	 */
	public int fileType;
	
	public ActivityHandler handler = null;
	/**
	 * Every file found by the four sources, keyed by path. A file reported by both a directory
	 * scan and the MediaStore query appears once, holding whichever report arrived last.
	 */
	public Map<String,FileDetail> fileMap = new HashMap<>();
	
	/**
	 * Each flag records that one source has reported for the current refresh. The flags are
	 * matched by what code 0 to 3 rather than by document type, and loadFiles resets all four.
	 */
	public boolean docLoaded;
	public boolean xlsLoaded;
	public boolean pdfLoaded;
	public boolean pptLoaded;
	
	
	@Override
	public void initData2() {
		LayoutInflater.from(this).inflate(R.layout.layout_bar_file_select, barLayout, true);
		tabLayout = findViewById(R.id.tabLayout);
		tabEntities.add(new TabEntity("doc"));
		tabEntities.add(new TabEntity("xls"));
		tabEntities.add(new TabEntity("pdf"));
		tabEntities.add(new TabEntity("ppt"));
		tabLayout.setTabData(tabEntities);
		tabLayout.setOnTabSelectListener(this);
		
		refshView.setOnRefreshListener(this);
		// fileList is the list object given to the adapter, so onTabSelect refills it in place.
		adapter = new FileSelectAdapter(this, this, R.layout.item_file_choose, fileList);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		if(!isSingle){
			setupRightButton();
		}
	}
	
	public final void setupRightButton() {
		rightTv.setText("完成");
		rightTv.setTextColor(ContextCompat.getColor(FileSelectAcitivity.this, R.color.bg_blue));
	}
	
	/**
	 * The "isSingle", "list" and "tag" keys must match those read in handleIntent; the tag is
	 * posted back in the FileListHolder so the receiver can tell which request the result answers.
	 */
	public static Intent newIntent(Context context, ArrayList<String> paths, boolean isSingle, String tag){
		
		Intent intent = new Intent(context, FileSelectAcitivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSingle", isSingle);
		bundle.putStringArrayList("list", paths);
		bundle.putString("tag", tag);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Paths the caller already chose; finishLoading marks matching scanned entries as selected,
	 * and paths no source found are ignored.
	 */
	public List<String> initialPaths = new ArrayList<>();
	
	@Override
	public void handleIntent(Intent intent) {
		
		Bundle bundle = getIntent().getExtras();
		isSingle = bundle.getBoolean("isSingle");
		ArrayList<String> list = bundle.getStringArrayList("list");
		if(list != null){
			initialPaths.addAll(list);
		}
		tag = bundle.getString("tag");
		// The handler created here is the one loadFiles gives to every scan thread, so it must
		// exist before the first refresh.
		handler = new ActivityHandler(this);
	}
	
	@SuppressLint("WrongConstant")
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
	
		// Without read access no scan starts here; the rationale and callback objects handed to
		// the permission request take over from this point.
		if(!PermissionUtils.isGranted(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE})){
			PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
					.rationale(new FileSelectRationaleListener(this))
					.callback(new FileSelectPermissionCallback(this))
					.request();
		}else{
			loadFiles();
		}
	}
	
	public final void loadFiles(){
		
		// Clearing the map and flags first makes this refresh merge from scratch and makes
		// finishLoading wait for all four sources again.
		fileMap.clear();
		docLoaded = false;
		xlsLoaded = false;
		pptLoaded = false;
		pdfLoaded = false;
		
		// What codes: 0 for qqRecvDir, 1 for downloadDir, 2 for the MediaStore query, 3 for
		// siteDir.
		new MediaQueryThread(FileSelectAcitivity.this, handler, 2).start();
		new FileScanThread(handler, 0, StoragePaths.qqRecvDir).start();
		new FileScanThread(handler, 1,  StoragePaths.downloadDir).start();
		new FileScanThread(handler, 3,  StoragePaths.siteDir).start();
	}
	
	public final void onScanResult(Message msg){
		
		// After onDestroy nulls the handler field, a message from a thread still holding the old
		// handler is dropped here instead of touching torn-down views.
		if(handler == null){
			return;
		}
		// Each message carries the list built by one thread, and messages are handled one at a
		// time on the handler's looper thread, so the flags and map need no lock.
		List<FileDetail> _list = (List<FileDetail>) msg.obj;
		switch (msg.what){
			case 0:
				docLoaded = true;
				break;
			case 1:
				xlsLoaded = true;
				break;
			case 2:
				pdfLoaded = true;
				break;
			case 3:
				pptLoaded = true;
				break;
		}
		
		for (FileDetail detail : _list){
			fileMap.put(detail.getData(), detail);
		}
		
		// Example: after codes 2, 0 and 3 arrive, the pdf, doc and ppt flags are true; the list is
		// shown only when code 1 also arrives.
		if(docLoaded && xlsLoaded && pdfLoaded && pptLoaded){
			finishLoading();
		}
	}
	
	public final void finishLoading(){
		
		for (String path : initialPaths){
			if(fileMap.containsKey(path)){
				FileDetail detail = fileMap.get(path);
				detail.setSelect(true);
			}
		}
		// refshView can be null once the view binding's unbind has run.
		if(refshView != null){
			refshView.finishRefresh();
		}
		// Re-applying the current tab rebuilds fileList from the merged map and refreshes the
		// adapter.
		onTabSelect(tabLayout.getCurrentTab());
	}
	
	@OnClick(R.id.right_tv)
	public void onComplete(View view) {
		
		List<FileDetail> chooseFiles = new ArrayList<>();
		// Walks the whole map rather than the visible tab, so selections made on other tabs are
		// returned too, in HashMap order.
		for (String key : fileMap.keySet()){
			FileDetail detail = fileMap.get(key);
			if(!detail.isSelect()){
				continue;
			}
			File file = new File(detail.getData());
			// A selected file deleted since the scan is reported with a toast and left out of the
			// result.
			if(!file.exists()){
				showToast(detail.getName()+" 文件已损坏");
				continue;
			}
			chooseFiles.add(detail);
		}
		EventBus.getDefault().post(new FileListHolder(tag, chooseFiles));
		onBackPressed();
	}
	
	@Override
	public void onDestroy() {
		if(handler != null){
			// Drops queued scan results; the null field then makes any later delivery return early
			// in onScanResult.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onTabSelect(int position) {
		
		// A position outside 0 to 3 keeps the previous type and icon.
		switch (position){
			case 0:
				tabIconRes = R.mipmap.ic_file_doc;
				fileType = 0;
				break;
			case 1:
				tabIconRes = R.mipmap.ic_file_xls;
				fileType = 1;
				break;
			case 2:
				tabIconRes = R.mipmap.ic_file_pdf;
				fileType = 2;
				break;
			case 3:
				tabIconRes = R.mipmap.ic_file_ppt;
				fileType = 3;
				break;
		}
		fileList.clear();
		for (String path : fileMap.keySet()){
			
			FileDetail detail = fileMap.get(path);
			if(fileType == detail.getFileType()){
				// The icon is written onto the shared FileDetail, so it stays set on that entry
				// across tab switches.
				detail.setRes(tabIconRes);
				fileList.add(detail);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onTabReselect(int position) {
	}
	
	@Override
	public void handleData(BaseBean bean, int what, Object tag) {
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_pull_refsh;
	}
	
	@Override
	public String getTitle2() {
		return "选择文档";
	}
	
	/**
	 * Holds the activity only weakly. Built without a Looper argument, it handles messages on the
	 * looper of the thread that constructs it, and that is where onScanResult then runs.
	 */
	public class ActivityHandler extends Handler{

		public WeakReference<FileSelectAcitivity> activityRef;

		public ActivityHandler(FileSelectAcitivity fileSelectAcitivity) {
			activityRef = new WeakReference<>(fileSelectAcitivity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Forwards to dispatchMessage, which calls onScanResult on the referenced activity.
			FileSelectAcitivity.this.dispatchMessage(activityRef.get(), msg);
		}
	}
	
	private void dispatchMessage(FileSelectAcitivity activity, Message msg) {
		activity.onScanResult(msg);
	}
	
	/**
	 * An empty list is still posted when the directory is missing or empty, so the matching loaded
	 * flag still gets set.
	 */
	class FileScanThread extends Thread{
		
		public ActivityHandler handler;
		public int what;
		public String dir;
		
		public FileScanThread(ActivityHandler handler, int what, String dir) {
			this.handler = handler;
			this.what = what;
			this.dir = dir;
		}

		@Override
		public void run() {
			super.run();
			
			List<FileDetail> _list_ = scanDirectory(dir);
			
			Message msg = new Message();
			msg.obj = _list_;
			msg.what = what;
			handler.sendMessage(msg);
		}
		
		public final List<FileDetail> scanDirectory(String dir){
			List<FileDetail> list = new ArrayList<>();

			File baseFile = new File(dir);
			if(!baseFile.exists()) {
				return list;
			}
			if(!baseFile.isDirectory()) {
				return list;
			}
			
			// Only direct children are listed, with no descent into subdirectories; listFiles
			// returns null when the directory cannot be read.
			File[] files = baseFile.listFiles();
			if(files == null || files.length == 0) {
				return list;
			}
			
			for(File file:files) {
				
				// A substring test on the name, so "report.docx" or "sheet.xlsx" also matches; the
				// entry's length is used as its size.
				if(file.getName().contains(".doc") || file.getName().contains(".xls")
						|| file.getName().contains(".pdf") || file.getName().contains(".ppt")){
					
					FileDetail dataBean = new FileDetail(file.getName(), file.getPath(), file.length());
					list.add(dataBean);
				}
			}
			return list;
		}
	}
	
	class MediaQueryThread extends Thread{

		public ActivityHandler handler;
		public Context context;
		public int what;

		public MediaQueryThread(Context context, ActivityHandler handler, int what) {
			this.handler = handler;
			this.context = context;
			this.what = what;
		}

		@Override
		public void run() {
			super.run();

			List<FileDetail> list = new ArrayList<>();

			String[] columns = new String[]{
					MediaStore.Files.FileColumns.TITLE,
					MediaStore.Files.FileColumns.DATA,
					MediaStore.Files.FileColumns.SIZE
			};
			
			Uri uri = MediaStore.Files.getContentUri("external");
			// Wildcards on both sides match the extension anywhere in the path, so .docx, .xlsx
			// and .pptx rows are included too.
			String selection = MediaStore.Files.FileColumns.DATA + " like '%.doc%' or "
					+MediaStore.Files.FileColumns.DATA + " like '%.xls%' or "
					+MediaStore.Files.FileColumns.DATA + " like '%.pdf%' or "
					+MediaStore.Files.FileColumns.DATA + " like '%.ppt%'";
			
			Cursor c = context.getApplicationContext().getContentResolver().query(uri, columns, selection, null, null);
			
			try {
			while (c != null && c.moveToNext()){
				
				String title = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
				String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
				long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
				
				// Rows with no path, or whose file is gone from disk, are skipped so each returned
				// entry points at an existing file.
				if (TextUtils.isEmpty(path)){
					continue;
				}
				File file = new File(path);
				if(!file.exists()){
					continue;
				}
				FileDetail bean = new FileDetail(title, path, size);
				list.add(bean);
			}
			} finally {
				// The finally closes the cursor even when a column lookup throws.
				if (c != null) {
					c.close();
				}
			}
			
			// The what code is the one loadFiles passed in (2), marking the MediaStore source as
			// done.
			Message msg = new Message();
			msg.obj = list;
			msg.what = what;
			handler.sendMessage(msg);
		}
	}
}
