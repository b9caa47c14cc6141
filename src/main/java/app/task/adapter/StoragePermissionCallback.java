/*
 * Result callback for the storage permission request in TaskDetailsAdapter.onClick; it keeps the
 * clicked position and view so a grant replays that file click, while a denial shows a toast
 * asking for read/write permission.
 */
package app.task.adapter;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.task.TaskDetailsActivity;

public class StoragePermissionCallback implements PermissionUtils.SimpleCallback {
    public final TaskDetailsAdapter adapter;
    public final int position;
    public final View view;

    public StoragePermissionCallback(TaskDetailsAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onGranted() {
        TaskDetailsAdapter.dispatchFileClick(this.adapter, this.position, this.view);
    }

    @Override
    public void onDenied() {
        this.adapter.activity.showToast("请打开读写权限");
    }
}
