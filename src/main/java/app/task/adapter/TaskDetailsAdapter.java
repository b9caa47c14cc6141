/*
 * Binds the task details list, where each row is a RecyTaskBean in the activity's dataList whose
 * type picks both layout and bind logic: 1 the header from activity.taskDetails, 2 a task record,
 * 3 an attached file, 4 a progress-flow step. File buttons go through onClick, which ensures
 * storage permission before handleFileClick runs. handleFileClick looks up the file's
 * DownloadRecord with DBFlow to reuse or open a local copy, and otherwise calls startDownload,
 * which hands a new FileDowningBean to the activity's download service and resets the row's
 * progress.
 */
package app.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gallelia.site.R;
import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.bean.FileDowningBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.ProcessListBean;
import com.gallelia.site.bean.RecyTaskBean;
import com.gallelia.site.bean.TabEntity;
import com.gallelia.site.bean.TaskRecordListBean;
import com.gallelia.site.view.CircleBarView;
import com.gallelia.site.view.TaskFilesView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.StoragePaths;
import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.util.DateFormatUtil;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailsAdapter extends MultiTypeAdapter {
    /**
     * Owning activity, which supplies dataList, taskDetails, filesMap and downService as well as
     * the copy, open and toast helpers the adapter calls.
     */
    public final TaskDetailsActivity activity;

    public TaskDetailsAdapter(TaskDetailsActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    /**
     * Static entry used by StoragePermissionCallback after a grant, so a deferred click follows
     * the same handleFileClick path as a click made with permission already held.
     */
    public static void dispatchFileClick(TaskDetailsAdapter adapter, int i, View view) {
        adapter.handleFileClick(i, view);
    }

    /**
     * Binds row i by its RecyTaskBean type; types outside 1-4, including 5, which has its own
     * layout, bind nothing.
     */
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int i) {
        RecyTaskBean recyTaskBean = (RecyTaskBean) this.activity.dataList.get(i);
        switch (recyTaskBean.getType()) {
            case 1:
                // The header binds only once taskDetails is loaded; before that the row is left as
                // inflated.
                if (this.activity.taskDetails != null) {
                    holder.setText(R.id.tv_title, this.activity.taskDetails.getTitle());
                    TextView textView = holder.findView(R.id.tv_status);
                    // Maps states 1-6 to a label (awaiting acceptance, in progress, awaiting
                    // review, done, refused, revoked) and a matching background; any other code
                    // keeps whatever text and background the recycled view already had.
                    switch (this.activity.taskDetails.getState()) {
                        case 1:
                            textView.setText("待接受");
                            textView.setBackgroundResource(R.drawable.bg_task_state_to_accept);
                            break;
                        case 2:
                            textView.setText("进行中");
                            textView.setBackgroundResource(R.drawable.bg_task_state_doing);
                            break;
                        case 3:
                            textView.setText("待审核");
                            textView.setBackgroundResource(R.drawable.bg_task_state_to_audit);
                            break;
                        case 4:
                            textView.setText("已完成");
                            textView.setBackgroundResource(R.drawable.bg_task_state_done);
                            break;
                        case 5:
                            textView.setText("已拒绝");
                            textView.setBackgroundResource(R.drawable.bg_task_state_refused);
                            break;
                        case 6:
                            textView.setText("已撤销");
                            textView.setBackgroundResource(R.drawable.bg_task_state_revoked);
                            break;
                        default:
                            break;
                    }
                    holder.setVisible(R.id.tv_urgent, this.activity.taskDetails.getType() == 1);
                    holder.setText(R.id.tv_content, this.activity.taskDetails.getContent());
                    TextView textView2 = holder.findView(R.id.tv_proj);
                    // TextUtils.isEmpty treats null and "" alike, so either one hides the project
                    // line (8 is GONE, 0 is VISIBLE).
                    if (TextUtils.isEmpty(this.activity.taskDetails.getProName())) {
                        textView2.setVisibility(8);
                    } else {
                        textView2.setVisibility(0);
                        textView2.setText("项目名称：" + this.activity.taskDetails.getProName());
                    }
                    holder.setText(R.id.tv_time, this.activity.taskDetails.getStartTime() + "-" + this.activity.taskDetails.getEndTime());
                    TextView textView3 = holder.findView(R.id.tv_timeout);
                    if (TextUtils.isEmpty(this.activity.taskDetails.getOverdue())) {
                        textView3.setVisibility(8);
                    } else {
                        textView3.setVisibility(0);
                        textView3.setText(this.activity.taskDetails.getOverdue());
                    }
                    // The workload block shows only for a positive workload, but the number and
                    // unit are set either way.
                    holder.setVisible(R.id.layout_work, this.activity.taskDetails.getWorkload() > 0);
                    holder.setText(R.id.tv_work, String.valueOf(this.activity.taskDetails.getWorkload()));
                    holder.setText(R.id.tv_unit, this.activity.taskDetails.getWorkloadUnit());
                    CircleBarView circleBarView = holder.findView(R.id.circle_view);
                    circleBarView.setMaxNum(100.0f);
                    // The ring is capped at 100 while the text shows the real schedule
                    circleBarView.setProgressNum(this.activity.taskDetails.getSchedule() < 100 ? this.activity.taskDetails.getSchedule() : 100.0f, 500);
                    // A schedule of 120 draws a full ring (capped at 100 above) and shows "120%"
                    // in yellow; exactly 100 stays blue because the test is strictly greater than
                    // 100.
                    int progressColor;
                    if (this.activity.taskDetails.getSchedule() > 100) {
                        progressColor = R.color.theme_color_ylw;
                    } else {
                        progressColor = R.color.theme_color_blue;
                    }
                    circleBarView.setProgressColor(progressColor);
                    holder.setTextWithColor(R.id.tv_progress, this.activity.taskDetails.getSchedule() + "%", progressColor);
                    holder.setText(R.id.tv_create, "创建人：" + this.activity.taskDetails.getFullName());
                    holder.setText(R.id.tv_lead, "负责人：" + this.activity.taskDetails.getLeadIds());
                    TextView textView4 = holder.findView(R.id.tv_partake);
                    if (TextUtils.isEmpty(this.activity.taskDetails.getPartakeIds())) {
                        textView4.setVisibility(8);
                    } else {
                        textView4.setVisibility(0);
                        textView4.setText("参与人：" + this.activity.taskDetails.getPartakeIds());
                    }
                    CommonTabLayout commonTabLayout = holder.findView(R.id.tablayout);
                    // Tabs are rebuilt on every bind, and a null list counts as 0, so three
                    // records and no file list read 任务记录(3) and 文件(0).
                    ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
                    arrayList.add(new TabEntity("任务记录(" + (this.activity.taskDetails.getRecordList() == null ? 0 : this.activity.taskDetails.getRecordList().size()) + ")"));
                    arrayList.add(new TabEntity("文件(" + (this.activity.taskDetails.getFileList() != null ? this.activity.taskDetails.getFileList().size() : 0) + ")"));
                    arrayList.add(new TabEntity("进展流程"));
                    commonTabLayout.setTabData(arrayList);
                    // The activity is the tab listener, so switching between records, files and
                    // progress flow is handled there.
                    commonTabLayout.setOnTabSelectListener(this.activity);
                    return;
                }
                return;
            case 2:
                // A type 2 row must carry a TaskRecordListBean or the cast fails; its attachments
                // are passed to TaskFilesView together with the activity.
                TaskRecordListBean taskRecordListBean = (TaskRecordListBean) recyTaskBean.getObj();
                holder.loadCircleImage(R.id.iv_head, taskRecordListBean.getImg(), R.mipmap.icon_head);
                holder.setText(R.id.tv_name, taskRecordListBean.getFullName());
                holder.setText(R.id.tv_time, taskRecordListBean.getTime());
                holder.setText(R.id.tv_title, taskRecordListBean.getTitle());
                holder.setText(R.id.tv_content, taskRecordListBean.getContent());
                ((TaskFilesView) holder.findView(R.id.view_files)).setData(this.activity, taskRecordListBean.getRecordFileList());
                return;
            case 3:
                // A type 3 row must carry a FilesBean; the subtitle joins the uploader name, the
                // formatted time and 上传 (uploaded) with no separator.
                FilesBean filesBean = (FilesBean) recyTaskBean.getObj();
                holder.setText(R.id.tv_name, filesBean.getFileName());
                holder.setText(R.id.tv_time, filesBean.getFullName() + DateFormatUtil.formatTime(filesBean.getTime()) + "上传");
                int fileType = filesBean.getFileType();
                // File type 1 is shown as an image, using the thumbnail when one is set and the
                // full URL otherwise.
                if (fileType == 1) {
                    holder.loadImage(R.id.iv_file, TextUtils.isEmpty(filesBean.getThumbnail()) ? filesBean.getUrl() : filesBean.getThumbnail(), R.mipmap.img_default);
                } else {
                    // Pick the icon from the file extension
                    String url = filesBean.getUrl();
                    // The extension runs from the last dot; no dot, or a dot only at index 0,
                    // gives "" and so the doc icon. The checks run ppt, pdf, xls in that order, so
                    // "report.xlsx" gives ".xlsx" and the xls icon.
                    int lastIndexOf = url.lastIndexOf(".");
                    if (lastIndexOf > 0) {
                        url = url.substring(lastIndexOf);
                    } else {
                        url = "";
                    }
                    holder.setImageResource(R.id.iv_file, url.contains("ppt") ? R.mipmap.icon_fileppt : url.contains("pdf") ? R.mipmap.icon_filepdf : url.contains("xls") ? R.mipmap.icon_filexls : R.mipmap.icon_filedoc);
                }
                holder.hide(R.id.layout_read);
                holder.hide(R.id.layout_down);
                ImageView imageView = holder.findView(R.id.iv_look);
                ImageView imageView2 = holder.findView(R.id.iv_download);
                TextView textView5 = holder.findView(R.id.tv_progress);
                // Both buttons call back into this adapter's onClick, which tells them apart by
                // view id.
                holder.setItemClick(imageView2, this);
                holder.setItemClick(imageView, this);
                // Progress picks the controls: 100 or more shows only the open button; 0 to 99
                // hides both buttons (4 keeps their space) and shows text such as "42%"; -1 or
                // below shows both buttons and no percent.
                if (filesBean.getProg() >= 100) {
                    imageView.setVisibility(0);
                    imageView2.setVisibility(4);
                    textView5.setVisibility(8);
                    return;
                } else if (filesBean.getProg() > -1) {
                    imageView2.setVisibility(4);
                    imageView.setVisibility(4);
                    textView5.setVisibility(0);
                    textView5.setText(filesBean.getProg() + "%");
                    return;
                } else {
                    imageView2.setVisibility(0);
                    imageView.setVisibility(0);
                    textView5.setVisibility(8);
                    return;
                }
            case 4:
                ProcessListBean processListBean = (ProcessListBean) recyTaskBean.getObj();
                // The time string is parsed once with TimeUtils' default pattern and then split
                // into a yyyy.MM.dd date and an HH:mm:ss clock.
                long string2Millis = TimeUtils.string2Millis(processListBean.getTime());
                holder.setText(R.id.tv_year, TimeUtils.millis2String(string2Millis, new SimpleDateFormat("yyyy.MM.dd")));
                holder.setText(R.id.tv_time, TimeUtils.millis2String(string2Millis, new SimpleDateFormat("HH:mm:ss")));
                holder.loadCircleImage(R.id.iv_head, processListBean.getImg(), R.mipmap.icon_head);
                holder.setText(R.id.tv_name, processListBean.getFullName());
                holder.setText(R.id.tv_title, processListBean.getTitle());
                // The upper timeline line is hidden when isHead is true, and the lower one when
                // isFood is true.
                holder.setVisible(R.id.layout_line1, !processListBean.isHead());
                holder.setVisible(R.id.layout_line2, !processListBean.isFood());
                TextView textView6 = holder.findView(R.id.tv_content);
                if (TextUtils.isEmpty(processListBean.getContent())) {
                    textView6.setVisibility(8);
                } else {
                    textView6.setVisibility(0);
                    textView6.setText(processListBean.getContent());
                }
                ((TaskFilesView) holder.findView(R.id.view_files)).setData(this.activity, processListBean.getRecordFileList());
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemType(int i) {
        // The type stored in each RecyTaskBean is the key shared by getLayoutId and
        // onBindViewHolder.
        return ((RecyTaskBean) this.activity.dataList.get(i)).getType();
    }

    @Override
    public int getLayoutId(int i) {
        // Type to layout: 1 head, 2 record, 3 files, 4 and 5 their own layouts, anything else a
        // blank item.
        if (i == 1) {
            return R.layout.item_task_details_head;
        }
        if (i == 2) {
            return R.layout.item_task_details_record;
        }
        if (i != 3) {
            return i != 4 ? i != 5 ? R.layout.item_default_blank : R.layout.item_task_details_type5 : R.layout.item_task_details_type4;
        }
        return R.layout.item_task_details_files;
    }

    @Override
    public void onClick(final int i, final View view) {
        // Every file action needs all of the StoragePaths permissions; when any is missing the
        // request runs asynchronously and StoragePermissionCallback replays the click only on a
        // grant.
        if (!PermissionUtils.isGranted(StoragePaths.storagePermissions)) {
            PermissionUtils.permission(StoragePaths.storagePermissions).rationale(new PermissionRationaleListener(this)).callback(new StoragePermissionCallback(this, i, view)).request();
        } else {
            handleFileClick(i, view);
        }
    }

    public final void handleFileClick(int i, View view) {
        // Row i must be a file row, since its obj is cast to FilesBean; the clicked view's id
        // selects the download or the open path.
        FilesBean filesBean = (FilesBean) ((RecyTaskBean) this.activity.dataList.get(i)).getObj();
        int id = view.getId();
        if (id == R.id.iv_download) {
            // Download button: reuse the local copy when it is still there
            DownloadRecord downloadRecord = (DownloadRecord) SQLite.select().from(DownloadRecord.class).where(FileDownAdapter.fileIdProperty.eq(filesBean.getId())).querySingle();
            // No record, or a record whose file is gone from disk, starts a fresh download in mode
            // 0.
            if (downloadRecord == null || !new File(downloadRecord.filePath).exists()) {
                startDownload(0, filesBean);
                return;
            }
            // With a local copy and record type 1, the activity copies the file: success sets
            // progress 100, so only the open button shows, and failure downloads again; other
            // record types leave progress unchanged.
            if (downloadRecord.type == 1) {
                if (this.activity.copyDownloadedFile(downloadRecord, filesBean)) {
                    filesBean.setProg(100);
                } else {
                    startDownload(0, filesBean);
                }
            }
            // Every case that reaches here rebinds the row, so the buttons follow the new
            // progress.
            notifyItemChanged(i);
        } else if (id == R.id.iv_look) {
            // Open button: open the local file, or download it first
            DownloadRecord downloadRecord2 = (DownloadRecord) SQLite.select().from(DownloadRecord.class).where(FileDownAdapter.fileIdProperty.eq(filesBean.getId())).querySingle();
            // Opening without a usable local copy starts a mode 1 download instead; that path does
            // not rebind here, and startDownload refreshes the row only when filesMap tracks the
            // file.
            if (downloadRecord2 == null || !new File(downloadRecord2.filePath).exists()) {
                startDownload(1, filesBean);
            } else {
                this.activity.openFile(filesBean);
                notifyItemChanged(i);
            }
        }
    }

    public final void startDownload(int i, FilesBean filesBean) {
        // A null bean does nothing. Mode i (0 from the download button, 1 from the open button)
        // travels inside the FileDowningBean to the service.
        if (filesBean != null) {
            FileDowningBean current = this.activity.downService.getDowningBean(filesBean.getId());
            // Skip when a download for this file is still active
            if (current == null || current.getProg() <= -2) {
                // Any existing service entry for this id is cancelled before the replacement
                // starts.
                this.activity.downService.cancelTask(filesBean.getId());
                // New bean: id, name, URL, current time in millis, size, progress 0, mode and an
                // empty last field.
                FileDowningBean fileDowningBean = new FileDowningBean(filesBean.getId(), filesBean.getFileName(), filesBean.getUrl(), TimeUtils.getNowMills(), filesBean.getSize(), 0, i, "");
                this.activity.downService.startDownload(fileDowningBean);
                // When filesMap tracks this id, its progress resets to 0 and the row at the stored
                // position is refreshed, which switches it to the "0%" display.
                if (this.activity.filesMap.containsKey(filesBean.getId())) {
                    ((FilesBean) this.activity.filesMap.get(filesBean.getId())).setProg(0);
                    this.activity.adapter.notifyItemChanged(filesBean.getPosition());
                }
            }
        }
    }
}
