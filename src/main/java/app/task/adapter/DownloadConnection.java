/*
 * Hands the bound download service to the task details screen. When the binding connects, the
 * binder is cast to DownSercive.DownloadBinder and its service is stored in the activity's
 * downService field.
 */
package app.task.adapter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.task.TaskDetailsActivity;

public class DownloadConnection implements ServiceConnection {
    public final TaskDetailsActivity activity;
    public DownloadConnection(TaskDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) service;
        activity.downService = downloadBinder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
