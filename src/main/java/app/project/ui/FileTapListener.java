/*
 * Debounced tap handler for one attachment on the notice details screen; it hands the stored file
 * bean to NoticeDetailsActivity.openFile.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.bean.FilesBean;

//文件点击
public class FileTapListener extends DebouncingOnClickListener {
    public final NoticeDetailsActivity activity;
    /**
     * The file bean passed to openFile on every tap.
     */
    public final FilesBean bean;

    public FileTapListener(NoticeDetailsActivity activity, FilesBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void doClick(View v) {
        NoticeDetailsActivity.openFile(activity, bean);
    }
}
