/*
 * Service connection for VersionDialog's download service: once bound, it pulls the service out of
 * the returned binder, stores it on the dialog and queues the download.
 */
package app.ui.dialog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.dialog.VersionDialog;

public class VersionServiceConnection implements ServiceConnection {
    public final VersionDialog dialog;

    public VersionServiceConnection(VersionDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder mserver) {
        // The cast assumes the binder returned on binding is the download service's own
        // DownloadBinder; any other binder type throws ClassCastException here.
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) mserver;
        VersionDialog.setDownloadService(dialog, downloadBinder.getService());
        // The service must be stored first, because adding the task goes through the stored
        // service.
        dialog.addDownloadTask();

    }

    /**
     * Nothing is cleared on disconnect, so the dialog keeps whatever service it last stored.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

}
