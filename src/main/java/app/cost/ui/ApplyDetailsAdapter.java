/*
 * Renders a read-only detail page for a cost application. Rows come from the activity's costItems
 * and their type picks the layout; the people rows hand their lists to fragments found by tag.
 * File rows show a thumbnail or a suffix-based icon, plus one of three states taken from the
 * bean's progress value: downloaded, in progress or not started. A tap on download or open first
 * ensures storage permission. It then checks the local DownloadRecord table and the file on disk,
 * and either opens the file, copies it, or starts a download through the activity's download
 * service.
 */
package app.cost.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.StoragePaths;
import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.util.DateFormatUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.FileDowningBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.RecyCostBean;
import com.gallelia.site.fragment.ShowPeopleFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.List;

public class ApplyDetailsAdapter extends MultiTypeAdapter {

    /**
     * Rows, applyInfo, downloadService, filesById and the activity's adapter are all read from
     * this activity.
     */
    public final ApplyDetailsActivity activity;

    public ApplyDetailsAdapter(ApplyDetailsActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // The type comes from the row's bean in activity.costItems.
        RecyCostBean bean = activity.costItems.get(position);
        return bean.getType();
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        RecyCostBean bean = activity.costItems.get(position);
        switch (bean.getType()) {
            case 29://关联费用
                // Only type 29 rows react to a whole-row tap. They open another detail screen,
                // passing 1 and the id of the linked cost type.
                activity.startActivity(ApplyDetailsActivity.newIntent(context, 1, bean.getCostTypeBean().getId()));
                break;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        RecyCostBean bean = activity.costItems.get(position);
        switch (bean.getType()) {
            case 24://抄送
                // Both people rows hand their type and list to a fragment the activity added under
                // a fixed tag; the holder itself draws nothing.
                ShowPeopleFragment fragment = (ShowPeopleFragment) activity.getSupportFragmentManager().findFragmentByTag("showPeopleFragment2");
                fragment.setPeople(bean.getType(), bean.getPeopleList());
                break;
            case 23://审批人
                ShowPeopleFragment showPeopleFragment = (ShowPeopleFragment) activity.getSupportFragmentManager().findFragmentByTag("showPeopleFragment");
                showPeopleFragment.setPeople(bean.getType(), bean.getPeopleList());
                break;
            case 29://关联费用
                // A missing key shows as blank. The content joins the linked cost type's full name
                // and title, so this row needs a non-null CostTypeBean.
                holder.setText(R.id.title, TextUtils.isEmpty(bean.getKey()) ? "" : bean.getKey());
                CostTypeBean costTypeBean = bean.getCostTypeBean();
                holder.setText(R.id.content, costTypeBean.getFullName() + "的" + costTypeBean.getTitle());
                holder.setItemListener(this);
                break;
            case 4:
                holder.setText(R.id.title, bean.getKey());
                holder.setText(R.id.content, bean.getValue());
                break;
            case 6:
                FilesBean filesBean = bean.getFileBean();
                holder.setText(R.id.title, filesBean.getFileName());
                holder.setText(R.id.message, filesBean.getFullName() + DateFormatUtil.format(filesBean.getTime()) + "上传");

                String suffix = "";
                // File type 1 is shown as an image, using the thumbnail URL when one is set and
                // the full URL otherwise. Other types get an icon chosen by suffix.
                if (filesBean.getFileType() == 1) {
                    String imageUrl = filesBean.getUrl();
                    if (!TextUtils.isEmpty(filesBean.getThumbnail())) {
                        imageUrl = filesBean.getThumbnail();
                    }
                    holder.loadImage(R.id.img, imageUrl, R.drawable.icon_img_default);
                } else {
                    String fileName = filesBean.getUrl();
                    // The suffix runs from the last dot in the URL. A dot at index 0, or no dot at
                    // all, leaves it empty and gives the generic icon. For example, a URL ending
                    // report.xlsx gives .xlsx, which contains xls, so the spreadsheet icon is
                    // shown.
                    int index = fileName.lastIndexOf(".");
                    if (index > 0) {
                        suffix = fileName.substring(index);
                    }
                    if (suffix.contains("ppt")) {
                        holder.setImageResource(R.id.img, R.drawable.ic_doc_ppt);
                    } else if (suffix.contains("pdf")) {
                        holder.setImageResource(R.id.img, R.drawable.ic_doc_pdf);
                    } else if (suffix.contains("xls")) {
                        holder.setImageResource(R.id.img, R.drawable.ic_doc_xls);
                    } else {
                        holder.setImageResource(R.id.img, R.drawable.ic_doc_other);
                    }

                }

                holder.hide(R.id.tv_click);
                holder.hide(R.id.file_state);
                ImageView openBut = holder.findView(R.id.iv_open);
                ImageView downBtn = holder.findView(R.id.iv_down_content);
                // The row's state comes from prog. At 100 or above only the open button shows.
                // From 0 up to 99 both buttons hide and the percentage shows, so 42 gives 42%. At
                // -1 or below both buttons show and the text is gone.
                TextView proTxt = holder.findView(R.id.down_txt);
                // Both buttons register this adapter for clicks; handleItemClick later tells
                // download from open by the view id.
                holder.setItemClick(downBtn, this);
                holder.setItemClick(openBut, this);
                //显示文件状态
                if (filesBean.getProg() >= 100) {//已下载
                    openBut.setVisibility(View.VISIBLE);
                    downBtn.setVisibility(View.INVISIBLE);
                    proTxt.setVisibility(View.GONE);
                } else if (filesBean.getProg() > -1) {//下载中
                    downBtn.setVisibility(View.INVISIBLE);
                    openBut.setVisibility(View.INVISIBLE);
                    proTxt.setVisibility(View.VISIBLE);
                    proTxt.setText(filesBean.getProg() + "%");
                } else {
                    downBtn.setVisibility(View.VISIBLE);
                    openBut.setVisibility(View.VISIBLE);
                    proTxt.setVisibility(View.GONE);
                }
                break;
            case 25://申请状态
                TextView stateText = holder.findView(R.id.state);
                // Padding is converted from dp so the badge keeps the same size on screens of any
                // density.
                int horizontal_padding = SizeUtils.dp2px(5);
                int top_padding = SizeUtils.dp2px(3);
                stateText.setPadding(horizontal_padding, top_padding, horizontal_padding, top_padding);
                // The badge reads applyInfo's status, not the row bean. Statuses 4, 2 and 3 each
                // get their own text, color and background; every other value, such as 0 or 1,
                // gets the blue in-review badge.
                switch (activity.applyInfo.getExStatus()) {
                    case 4:
                        stateText.setText("已撤销");
                        stateText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        stateText.setBackgroundResource(R.drawable.layer_state_gray);
                        break;
                    case 2:
                        stateText.setText("已通过");
                        stateText.setTextColor(ContextCompat.getColor(context, R.color.list_message));
                        stateText.setBackgroundResource(R.drawable.layer_state_green);
                        break;
                    case 3:
                        stateText.setText("已拒绝");
                        stateText.setTextColor(ContextCompat.getColor(context, R.color.color_message_red));
                        stateText.setBackgroundResource(R.drawable.layer_state_red);
                        break;
                    default:
                        stateText.setText("审批中");
                        stateText.setTextColor(ContextCompat.getColor(context, R.color.color_drawer_text));
                        stateText.setBackgroundResource(R.drawable.layer_state_blue);
                        break;
                }

                //状态项同样显示标题与内容
                holder.setText(R.id.title, bean.getKey());
                holder.setText(R.id.content, bean.getValue());
                break;
            case 26:
                holder.setText(R.id.name, bean.getValue());
                break;
            case 27:
                holder.setText(R.id.tv_title, bean.getValue());
                break;
            case 15:
                holder.setText(R.id.tv_title, bean.getKey());
                break;
            case 28:
                holder.setText(R.id.title, bean.getKey());
                holder.setText(R.id.content, bean.getValue());
                // An empty or null second value is written as an empty string, so a recycled view
                // does not keep text from another row.
                if (TextUtils.isEmpty(bean.getValue2())) {
                    holder.setText(R.id.content_second, "");
                } else {
                    holder.setText(R.id.content_second, bean.getValue2());
                }
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {

        // Types 4 and 25 share item_list. Any unlisted type, such as 5, falls back to item_photo.
        switch (viewType) {
            case 0:
                return R.layout.item_recy_li;
            case 1:
                return R.layout.item_recy;
            case 23:
                return R.layout.item_peaple;
            case 24:
                return R.layout.item_peaple_send;
            case 25:
                return R.layout.item_list;
            case 6:
                return R.layout.item_files;
            case 15:
                return R.layout.item_cost_date;
            case 27:
                return R.layout.item_detai_name;
            case 26:
                return R.layout.item_detia_name_li;
            case 4:
                return R.layout.item_list;
            case 29://关联费用
                return R.layout.item_cost_order;
            case 28:
                return R.layout.item_cost_apply;

            default:
                return R.layout.item_photo;
        }
    }

    /**
     * Storage permission is checked on every file-button tap. If it is missing, it is requested,
     * the rationale listener asks again, and on grant the same position and view are replayed
     * through dispatchClick.
     */
    @Override
    public void onClick(int position, View view) {
        if (!PermissionUtils.isGranted(StoragePaths.storagePermissions)) {
            PermissionUtils.permission(StoragePaths.storagePermissions)
                    .rationale(new PermissionRationaleListener(this))
                    .callback(new DownloadPermissionCallback(this, position, view))
                    .request();
        } else {
            handleItemClick(position, view);
        }
    }

    /**
     * Static entry point that lets the permission callback reach handleItemClick on a given
     * adapter.
     */
    public static void dispatchClick(ApplyDetailsAdapter applyDetailsAdapter, int position, View view) {
        applyDetailsAdapter.handleItemClick(position, view);
    }

    public final void handleItemClick(int position, View view) {
        switch (view.getId()) {
            case R.id.iv_down_content://下载
                FilesBean file = activity.costItems.get(position).getFileBean();
                //查询是否已下载过
                DownloadRecord fileRecord = SQLite.select().from(DownloadRecord.class)
                        .where(FileDownAdapter.fileIdProperty.eq(file.getId()))
                        .querySingle();
                // A record counts only if its path still exists on disk; a missing record or a
                // deleted file starts a fresh download.
                if (fileRecord == null || !new File(fileRecord.filePath).exists()) {
                    startDownload(0, file);
                } else {
                    // For a record of type 1, the activity copies the file and the bean is marked
                    // 100 on success, or downloaded again on failure. For other record types the
                    // row is only refreshed.
                    if (fileRecord.type == 1) {
                        if (activity.copyToLocal(fileRecord, file)) {
                            file.setProg(100);
                        } else {
                            startDownload(0, file);
                        }
                    }
                    notifyItemChanged(position);
                }

                break;
            case R.id.iv_open://打开
                FilesBean openfile = activity.costItems.get(position).getFileBean();
                //查询是否已下载过
                DownloadRecord openRecord = SQLite.select().from(DownloadRecord.class)
                        .where(FileDownAdapter.fileIdProperty.eq(openfile.getId()))
                        .querySingle();
                // Open works only when the local copy exists. Otherwise a download of type 1
                // starts, while the download button always passes type 0.
                if (openRecord != null && new File(openRecord.filePath).exists()) {
                    activity.openFile(openfile);
                    notifyItemChanged(position);
                } else {
                    startDownload(1, openfile);
                }
                break;
        }
    }

    public final void startDownload(int type, FilesBean file) {
        // Returns for a null file, or when the service already holds a task for this id whose prog
        // is above -2. So prog -1 or 50 returns early, while prog -2 lets a new task replace the
        // old one.
        if (file == null) {
            return;
        }
        FileDowningBean downingBean = activity.downloadService.getDowningBean(file.getId());
        if (downingBean != null && downingBean.getProg() > -2) {
            return;
        }

        // Any stale task for the id is cancelled before a new one starts with progress 0 and the
        // given type.
        activity.downloadService.cancelTask(file.getId());

        downingBean = new FileDowningBean(file.getId(), file.getFileName(), file.getUrl(),
                TimeUtils.getNowMills(), file.getSize(), 0, type, "");
        activity.downloadService.startDownload(downingBean);
        // The FilesBean kept in filesById is set to 0 so its row shows 0%, and the row at the
        // file's stored position is refreshed. A file missing from the map gets no UI update.
        if (activity.filesById.containsKey(file.getId())) {
            FilesBean f = activity.filesById.get(file.getId());
            f.setProg(0);
            activity.adapter.notifyItemChanged(file.getPosition());
        }
    }
}
