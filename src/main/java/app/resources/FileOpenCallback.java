/*
 * Handles the user's choice from a two-way menu for a resource file. Position 0 opens the file in
 * FileLookActivity. Any other position starts a cloud save through the activity. The path, names
 * and url are captured when the callback is built, so they reflect that moment.
 */
package app.resources;

import android.content.Intent;
import android.text.TextUtils;

import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

import app.callback.OnFilterChangedListener;
import java.io.File;

public class FileOpenCallback implements OnFilterChangedListener {
    public final ResourceDetilsActivity activity;
    public final String path;
    public final String name;
    public final String url;
    public final String fileName;

    public FileOpenCallback(ResourceDetilsActivity activity, String path, String name, String url, String fileName) {
        this.activity = activity;
        this.path = path;
        this.name = name;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onFilterChanged(int position, String item) {
        if (position == 0) {
            Intent intent;
            // The local copy is preferred only if the path is non-empty and the file exists on
            // disk. For example, a stale path to a deleted file falls back to opening the remote
            // url.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                intent = FileLookActivity.createLocalIntent(ResourceDetilsActivity.getActivityContext(activity), path, name);
            } else {
                intent = FileLookActivity.createIntent(ResourceDetilsActivity.getHostContext(activity), url, fileName, name, false);
            }

            activity.startActivity(intent);
        } else {
            // The item text is ignored; only the position picks the action.
            ResourceDetilsActivity.triggerCloudSave(activity);
        }
    }
}
