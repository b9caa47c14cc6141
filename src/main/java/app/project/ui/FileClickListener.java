/*
 * Click handler that opens one notice attachment through NoticeDetailsActivity.openFile; the
 * debouncing base drops a repeat tap that arrives too fast.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.bean.FilesBean;

public class FileClickListener extends DebouncingOnClickListener {
    public final NoticeDetailsActivity activity;
    /**
     * The attachment this listener opens, fixed at construction.
     */
    public final FilesBean bean;

    public FileClickListener(NoticeDetailsActivity activity, FilesBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void doClick(View v) {
        NoticeDetailsActivity.openFile(activity, bean);
    }
}
