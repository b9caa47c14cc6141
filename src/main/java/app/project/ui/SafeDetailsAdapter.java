/*
 * Multi-type adapter for a safety item's detail list, whose file rows can be downloaded and
 * opened. Rows come from SafeDetailsActivity.getDataList, and the type picks layout and bind
 * branch. A tap on a row's download or open icon goes to onClick, which asks for storage
 * permission if needed; handleItemAction then checks the local DownloadRecord table: a file
 * already on disk is marked downloaded or opened and the user's record updated, otherwise
 * startDownload gives the activity's download service a task. Each file bean's progress decides
 * which icons the bound row shows.
 */
package app.project.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.bean.FileDowningBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.RecordListBean;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.bean.SafeFileListBean;
import com.gallelia.site.view.WarpLinearLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.List;

import app.StoragePaths;
import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.util.DateFormatUtil;
public class SafeDetailsAdapter extends MultiTypeAdapter {
    public final SafeDetailsActivity activity;

    public SafeDetailsAdapter(SafeDetailsActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    /**
     * Static entry that SafeDetailsPermissionCallback uses to run the same action once permission
     * is granted.
     */
    public static void runItemAction(SafeDetailsAdapter adapter, int position, View view) {
        adapter.handleItemAction(position, view);
    }

    @Override
    public int getItemType(int position) {
        // Types returned here must match getLayoutId; unknown ones use item_loader.
        return SafeDetailsActivity.getDataList(activity).get(position).getType();
    }

    @Override
    public void onClick(int position, View view) {
        // Without storage permission the action is deferred: the callback keeps position and view
        // and runs the action only when the user grants it; a denial shows a toast instead.
        if (!PermissionUtils.isGranted(StoragePaths.storagePermissions)) {
            PermissionUtils.permission(StoragePaths.storagePermissions)
                    .rationale(new SafeDetailsRationaleListener(this))
                    .callback(new SafeDetailsPermissionCallback(this, position, view))
                    .request();
        } else {
            handleItemAction(position, view);
        }
    }

    public final void handleItemAction(int position, View view) {
        DownloadRecord record;
        switch (view.getId()) {
            case R.id.item_download:
                SafeFileListBean bean1 = SafeDetailsActivity.getDataList(activity).get(position).getFileBean();
                FilesBean fileBean = bean1.getFile();
                // Looked up by file id; querySingle gives null when the file was never recorded.
                record = SQLite.select()
                        .from(DownloadRecord.class)
                        .where(FileDownAdapter.fileIdProperty.eq(fileBean.getId()))
                        .querySingle();
                // A record counts only if its file still exists on disk; a record whose file is
                // gone falls through to a fresh download.
                if ((record != null) && (new File(record.filePath).exists())) {
                    // For type 1 records, a complete file sets progress 100, so the row shows only
                    // the open icon, and an incomplete one starts the download again; other types
                    // skip this check.
                    if (record.type == 1) {
                        if (SafeDetailsActivity.isFileComplete(activity, record, fileBean)) {
                            bean1.setProg(100);
                        } else {
                            startDownload(0, bean1);
                        }
                    }
                    // The download branch passes false here; the open branch passes true for the
                    // same kind of file id.
                    SafeDetailsActivity.updateFileRecord(activity, bean1.getFile().getId(), false);
                    if (bean1.getRecordList() != null) {
                        for (RecordListBean listBean : bean1.getRecordList()) {
                            // Only the first record of the logged-in user is set to 2, which turns
                            // its tag green on rebind.
                            if (listBean.getUserId() == SafeDetailsActivity.getLoginUser(activity).getId()) {
                                listBean.setIsDownload(2);
                                break;
                            }
                        }
                    }
                    // Rebinds the row so the new progress and tag colours show.
                    notifyItemChanged(position);
                    return;
                }

                // No usable local file: start a download with type 0.
                startDownload(0, bean1);
                break;

            case R.id.item_open:
                SafeFileListBean bean2 = SafeDetailsActivity.getDataList(activity).get(position).getFileBean();
                FilesBean fileBean2 = bean2.getFile();
                record = SQLite.select()
                        .from(DownloadRecord.class)
                        .where(FileDownAdapter.fileIdProperty.eq(fileBean2.getId()))
                        .querySingle();
                if ((record != null) && (new File(record.filePath).exists())) {
                    SafeDetailsActivity.updateFileRecord(activity, bean2.getFile().getId(), true);
                    // A file is opened only if it is already on disk; otherwise it is downloaded
                    // with type 1 at the end of this branch.
                    SafeDetailsActivity.openFile(activity, fileBean2);
                    if (bean2.getRecordList() != null) {
                        for (RecordListBean listBean : bean2.getRecordList()) {
                            // Sets the user's read flag to 2, which turns the read tag green on
                            // rebind.
                            if (listBean.getUserId() == SafeDetailsActivity.getUser(activity).getId()) {
                                listBean.setIsRead(2);
                                break;
                            }
                        }
                    }
                    notifyItemChanged(position);
                    return;
                }
                startDownload(1, bean2);
                break;
        }
    }

    public final void startDownload(int fileType, SafeFileListBean fileBean) {
        FilesBean fb = fileBean.getFile();
        // A bean without a file is ignored.
        if (fb == null) return;
        FileDowningBean historyFileBean = SafeDetailsActivity.getDownService(activity).getDowningBean(fb.getId());
        // A new task starts only if the service has no task for this id or its progress is -2 or
        // less; a task at any higher progress is left alone, so repeated taps do not start it
        // twice.
        if (historyFileBean == null || historyFileBean.getProg() <= -2) {
            // Any leftover task for this id is cancelled before the replacement starts.
            SafeDetailsActivity.getDownService(activity).cancelTask(fb.getId());
            // The new task starts at progress 0, stamped with the current time in milliseconds and
            // the given file type; the last argument is empty.
            FileDowningBean fileDowningBean = new FileDowningBean(fb.getId(), fb.getFileName(), fb.getUrl(),
                    TimeUtils.getNowMills(), fb.getSize(), 0, fileType, "");
            SafeDetailsActivity.getDownService(activity).startDownload(fileDowningBean);
            // If the activity's file map tracks this id, its bean is reset to 0 and the row at the
            // bean's stored position is refreshed, so it shows "0%" instead of the icons.
            if (SafeDetailsActivity.getFileMap(activity).containsKey(fb.getId())) {
                SafeDetailsActivity.getFileMap(activity).get(fb.getId()).setProg(0);
                SafeDetailsActivity.getAdapter(activity).notifyItemChanged(fileBean.getPosition());
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types 0, 1, 4, 6 and 15 have their own layouts, but onBindViewHolder fills only 4, 15
        // and 6; anything else uses item_loader.
        switch (viewType) {
            case 0:
                return R.layout.item_add_view;
            case 1:
                return R.layout.item_devider_view;
            case 4:
                return R.layout.item_safe_devider_view;
            case 6:
                return R.layout.item_safe_file_action;
            case 15:
                return R.layout.item_supervise_diver_two;
            default:
                return R.layout.item_loader;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        RecyProjectBean bean = SafeDetailsActivity.getDataList(activity).get(position);
        int type = bean.getType();
        switch (type) {
            case 4:
                holder.setText(R.id.textView_name, bean.getKey());
                holder.setText(R.id.textView_value, bean.getValue());
                break;
            case 15:
                holder.setText(R.id.textView_Date, bean.getKey());
                break;
            case 6:
                SafeFileListBean bean1 = bean.getFileBean();
                FilesBean file1 = bean1.getFile();

                holder.setText(R.id.textView_name, file1.getFileName());
                // Uploader name and formatted time are joined with no separator, then the fixed
                // suffix is appended.
                holder.setText(R.id.time, file1.getFullName() + DateFormatUtil.formatTime(file1.getTime()) + "上传");
                // File type 1 shows a picture, the thumbnail or, if that is empty, the full URL;
                // other types get an icon chosen by extension.
                if (file1.getFileType() == 1) {
                    holder.loadImage(R.id.iv_type, TextUtils.isEmpty(file1.getThumbnail()) ?
                            file1.getUrl() : file1.getThumbnail(), R.drawable.place_699x300);
                } else {
                    String fileUrl = file1.getUrl();
                    // The extension keeps its dot: for "plan.xlsx" the name is ".xlsx", which
                    // contains "xls". A dot only at index 0, or none at all, gives an empty name
                    // and the generic icon.
                    int i = fileUrl.lastIndexOf(".");
                    String name;
                    if (i > 0) {
                        name = fileUrl.substring(i);
                    } else {
                        name = "";
                    }
                    int resId = R.drawable.file;
                    // Checks run in the order ppt, pdf, xls and the first match wins; anything
                    // else keeps the generic file icon.
                    if (name.contains("ppt")) {
                        resId = R.drawable.file_ppt;
                    } else if (name.contains("pdf")) {
                        resId = R.drawable.file_pdf;
                    } else if (name.contains("xls")) {
                        resId = R.drawable.file_excel;
                    }
                    holder.setImageResource(R.id.iv_type, resId);
                }
                if (bean1.getRecordList() != null) {
                    WarpLinearLayout downIsRead = holder.findView(R.id.downIsRead);
                    WarpLinearLayout openDown = holder.findView(R.id.openDown);
                    holder.show(R.id.openDownT);
                    holder.show(R.id.downIsReadT);
                    downIsRead.removeAllViews();
                    openDown.removeAllViews();
                    // Each record adds one tag to each layout: downIsRead is green unless isRead
                    // is 1, openDown is green unless isDownload is 1.
                    for (RecordListBean listBean : bean1.getRecordList()) {
                        TextView viewRead = createTagView(listBean.getIsRead() != 1);
                        viewRead.setText(listBean.getFullName());
                        downIsRead.addView(viewRead);
                        TextView view = createTagView(listBean.getIsDownload() != 1);
                        view.setText(listBean.getFullName());
                        openDown.addView(view);
                    }
                } else {
                    // With no records the title views are hidden and tags left from a recycled
                    // row are cleared.
                    holder.hide(R.id.openDownT);
                    holder.hide(R.id.downIsReadT);
                    WarpLinearLayout downIsRead = holder.findView(R.id.downIsRead);
                    WarpLinearLayout openDown = holder.findView(R.id.openDown);
                    downIsRead.removeAllViews();
                    openDown.removeAllViews();
                }
                ImageView item_open = holder.findView(R.id.item_open);
                ImageView item_download = holder.findView(R.id.item_download);
                TextView tv_proc = holder.findView(R.id.tv_proc);
                // Both icons report taps to this adapter's onClick, the start of the permission
                // check and the item action.
                holder.setItemClick(item_download, this);
                holder.setItemClick(item_open, this);

                // Progress picks the views: 100 or more shows only open; 0 to 99 hides both icons
                // and shows the percentage, so 42 gives "42%"; -1 or less shows both icons.
                if (bean1.getProg() >= 100) {
                    item_open.setVisibility(View.VISIBLE);
                    item_download.setVisibility(View.INVISIBLE);
                    tv_proc.setVisibility(View.GONE);
                } else {
                    if (bean1.getProg() > -1) {
                        item_download.setVisibility(View.INVISIBLE);
                        item_open.setVisibility(View.INVISIBLE);
                        tv_proc.setVisibility(View.VISIBLE);
                        tv_proc.setText(bean1.getProg() + "%");
                    } else {
                        item_download.setVisibility(View.VISIBLE);
                        item_open.setVisibility(View.VISIBLE);
                        tv_proc.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * True gives white text on the green background, false red text on the red background; the
     * caller sets the text.
     */
    public TextView createTagView(boolean white) {
        int px10 = SizeUtils.dp2px(7);
        int px5 = SizeUtils.dp2px(2);
        TextView tagTv = new TextView(context);
        tagTv.setTextSize(11f);
        tagTv.setPadding(px10, px5, px10, px5);
        if (white) {
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            tagTv.setBackgroundResource(R.drawable.few_review_green_bg);
        } else {
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.red_e3));
            tagTv.setBackgroundResource(R.drawable.few_review_red_bg);
        }
        return tagTv;
    }
}
