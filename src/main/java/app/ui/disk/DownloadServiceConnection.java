/*
 * Connects the add-files activity to DownSercive. When binding completes, it stores the service in
 * downService and queues every item in itemsById under the activity's dirCode. Disconnection
 * clears nothing, so downService keeps its last value.
 */
package app.ui.disk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.disk.AddFilesActivity;

public class DownloadServiceConnection implements ServiceConnection {
    public final AddFilesActivity activity;

    public DownloadServiceConnection(AddFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) service;
        activity.downService = downloadBinder.getService();
        // Until this callback runs, downService can still be null, which is why
        // FileListAdapter.onClick checks for null before queuing a retry.
        activity.downService.addTasks(activity.dirCode, activity.itemsById.values());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
