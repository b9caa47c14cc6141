/*
 * Connects the detail activity to the download service. On connect it unwraps the DownloadBinder
 * and hands its service to the activity through setDownloadService. Disconnection is ignored, so
 * whatever the activity stored is left as it is.
 */
package app.cost.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;

public class DownloadServiceConnection implements ServiceConnection {
    public final ApplyDetailsActivity activity;

    public DownloadServiceConnection(ApplyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) service;
        ApplyDetailsActivity.setDownloadService(activity, downloadBinder.getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
