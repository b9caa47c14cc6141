/*
 * Shows a task's files as a fixed five-column grid that does not scroll vertically. init wires the
 * adapter and layout manager once, and setData copies a new list into the listData field in place
 * before refreshing the adapter. The bind and click callbacks read that same list by position.
 * Images show their thumbnail or URL, and other files show an icon picked from the URL's
 * extension. Tapping an image opens a one-picture preview dialog on the activity passed to
 * setData, while other files open FileLookActivity.
 */
package com.gallelia.site.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.FilesBean;

import com.gallelia.site.preview.PreviewItem;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.AdapterViewHolder;
import app.ui.dialog.ChooseItemDialog;
import java.util.ArrayList;
import java.util.List;

public class TaskFilesView extends RecyclerView {
    public Context context;
    public Activity activity;
    public BaseRecyclerAdapter adapter = null;
    public List<FilesBean> listData = new ArrayList<>();
    public GridLayoutManager manager = null;

    public TaskFilesView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TaskFilesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaskFilesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        adapter = new BaseRecyclerAdapter<FilesBean>(context, R.layout.item_task_files_layout, listData) {

            @Override
            public void onBindViewHolder(AdapterViewHolder holder, int position) {
                FilesBean bean = TaskFilesView.this.listData.get(position);
                // fileType 1 is handled as an image; an empty thumbnail falls back to the full
                // URL.
                if (bean.getFileType() == 1) {
                    holder.loadImage(R.id.iv, TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail(), R.drawable.ic_image_default);
                } else {
                    String s = bean.getUrl();
                    // Takes the text from the last dot, so "files/plan.v2.pdf" gives ".pdf" and
                    // the pdf icon; with no dot, or a dot only at index 0, the suffix is empty and
                    // the generic icon stays. Because contains is used, ".pptx" and ".xlsx" match
                    // too.
                    int a = s.lastIndexOf(".");
                    s = a > 0 ? s.substring(a) : "";
                    int resId = R.drawable.mats_pic_other;
                    if (s.contains("ppt"))
                        resId = R.drawable.mats_pic_ppt;
                    else if (s.contains("pdf"))
                        resId = R.drawable.mats_pic_pdf;
                    else if (s.contains("xls"))
                        resId = R.drawable.mats_pic_xls;
                    holder.setImageResource(R.id.iv, resId);
                }
                // Registers the adapter as the holder's listener so taps reach onItemClick below.
                holder.setItemListener(this);
            }

            @Override
            public void onItemClick(AdapterViewHolder viewHolder, int position) {
                FilesBean bean = TaskFilesView.this.listData.get(position);
                if (bean.getFileType() == 1) {
                    List<PreviewItem> listData = new ArrayList<>();
                    PreviewItem bean2 = new PreviewItem();
                    bean2.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail());
                    bean2.setUrl(bean.getUrl());
                    listData.add(bean2);

                    // Uses the activity given to setData; the dialog gets a list holding just the
                    // tapped image.
                    new ChooseItemDialog(TaskFilesView.this.activity).show(0, listData, true);
                } else {
                    context.startActivity(FileLookActivity.createIntent(TaskFilesView.this.getContext(), bean.getId(), bean.getUrl(),
                            bean.getFileName(), false));
                }
            }
        };
        manager = new GridLayoutManager(context, 5) {
            @Override
            public boolean canScrollVertically() {
                // Reporting no vertical scroll means the grid never scrolls its rows itself.
                return false;
            }
        };
        setLayoutManager(manager);
        setAdapter(adapter);
    }


    public void setData(Activity activity, List<FilesBean> listData) {
        this.activity = activity;
        // The activity is stored even when the list is null, and a null list keeps the current
        // rows.
        if (listData == null)
            return;
        // Clearing and refilling keeps the same list object that was handed to the adapter in
        // init.
        this.listData.clear();
        this.listData.addAll(listData);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
