/*
 * Links the resource detail screen to the download service when the bind completes. It takes the
 * service from its binder, stores it on the activity, and then starts the permission and download
 * check with code 0.
 */
package app.resources;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

public class DownloadServiceConnection implements ServiceConnection {
    public final ResourceDetilsActivity activity;

    public DownloadServiceConnection(ResourceDetilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a DownSercive.DownloadBinder; any other
        // binder throws ClassCastException here.
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) service;
        DownSercive downSercive = downloadBinder.getService();
        ResourceDetilsActivity.setDownService(activity, downSercive);

        // This runs only after setDownService, so the check can rely on the stored service.
        ResourceDetilsActivity.checkAndDownloadProxy(activity, 0);
    }
}
