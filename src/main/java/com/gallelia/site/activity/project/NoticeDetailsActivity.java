/*
 * Loads one notice by its id and fills the detail views from the response. initData2 sends
 * selectNoticeInfo together with the current user id. handleData sets the title, the publisher
 * line, the formatted release time and the content, then rebuilds the file area row by row. Each
 * attachment becomes either an image or a text row with a tap listener. openFile decides how a
 * tapped file is shown.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.NoticeListBean;
import com.gallelia.site.preview.PreviewItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;
import app.project.ui.FileClickListener;
import app.project.ui.FileTapListener;
import app.ui.dialog.ChooseItemDialog;
import app.util.DateFormatUtil;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One company notice (extra "id"): title, publisher, time, content and attached files.
 */
public class NoticeDetailsActivity extends BaseBarActivity {
    @BindView(R.id.tv_title)
    public TextView noticeTitleTv;
    @BindView(R.id.tv_name)
    public TextView nameTv;
    @BindView(R.id.tv_time)
    public TextView timeTv;
    @BindView(R.id.tv_content)
    public TextView contentTv;
    @BindView(R.id.layout_files)
    public LinearLayout filesLayout;

    /**
     * Notice id from the id extra, sent to the server unchanged.
     */
    public String id;

    /**
     * Static route to openFile for objects that hold only the activity.
     */
    public static void openFile(NoticeDetailsActivity activity, FilesBean file) {
        activity.openFile(file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_notice_details;
    }

    @Override
    public String getTitle2() {
        return "公告详情";
    }

    @Override
    public void handleIntent(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    public void initData2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().selectNoticeInfo(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
        // The progress opens after the request is queued; the response arrives later through
        // handleData.
        showProgress("");
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        NoticeListBean bean = (NoticeListBean) data.getData();
        noticeTitleTv.setText(bean.getTitle());
        // Section, station and full name are joined with dashes, for example "A-B-C".
        nameTv.setText(bean.getSectionName() + "-" + bean.getStationName() + "-" + bean.getFullName());
        timeTv.setText(DateFormatUtil.formatDate(bean.getReleaseTime()));
        contentTv.setText(bean.getContent());
        // Old file views are removed first, so a repeated response does not duplicate them.
        // Without a file list, the area stays empty.
        filesLayout.removeAllViews();
        if (bean.getFileList() == null) return;
        // Converted from dp to pixels once for all files: 80dp square images with 8dp spacing.
        int size = SizeUtils.dp2px(80);
        int margin = SizeUtils.dp2px(8);
        for (FilesBean file : bean.getFileList()) {
            // Pictures show as thumbnails, other files as their name; both open through openFile.
            if (file.getFileType() == 1) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.topMargin = margin;
                // Loads the thumbnail when there is one and the full URL otherwise, with a
                // placeholder drawable passed in.
                ImageLoader.load(this, TextUtils.isEmpty(file.getThumbnail()) ? file.getUrl() : file.getThumbnail(),
                        imageView, R.drawable.place_699x300);
                imageView.setOnClickListener(new FileTapListener(this, file));
                filesLayout.addView(imageView, params);
            } else {
                TextView textView = new TextView(this);
                textView.setText(file.getFileName());
                textView.setPadding(0, margin, 0, margin);
                textView.setOnClickListener(new FileClickListener(this, file));
                filesLayout.addView(textView);
            }
        }
    }

    public final void openFile(FilesBean bean) {
        // A picture opens as a one-item preview list at index 0, with the false flag passed
        // through to the dialog.
        if (bean.getFileType() == 1) {
            List<PreviewItem> items = new ArrayList<>();
            PreviewItem item = new PreviewItem();
            item.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail());
            item.setUrl(bean.getUrl());
            items.add(item);
            new ChooseItemDialog(this).show(0, items, false);
        } else {
            // Any other file type opens in FileLookActivity with its id, url and name; the
            // trailing false is passed through unchanged.
            startActivity(FileLookActivity.createIntent(this, bean.getId(), bean.getUrl(), bean.getFileName(), false));
        }
    }
}
