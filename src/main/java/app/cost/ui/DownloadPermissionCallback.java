/*
 * Permission callback for a file tap. Once storage access is granted it replays the saved position
 * and view through ApplyDetailsAdapter.dispatchClick; on denial it shows a toast asking for
 * read-write permission.
 */
package app.cost.ui;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;

public class DownloadPermissionCallback implements PermissionUtils.SimpleCallback {
    public final ApplyDetailsAdapter adapter;
    public final int position;
    public final View view;

    public DownloadPermissionCallback(ApplyDetailsAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onGranted() {
        ApplyDetailsAdapter.dispatchClick(adapter, position, view);
    }

    @Override
    public void onDenied() {
        adapter.activity.showToast("请打开读写权限");
    }
}
