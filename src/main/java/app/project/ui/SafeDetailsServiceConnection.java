/*
 * Connects SafeDetailsActivity to the download service: on connect the binder is cast to
 * DownloadBinder and the service it returns is stored in the activity, where SafeDetailsAdapter
 * reaches it through getDownService.
 */
package app.project.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.project.SafeDetailsActivity;

public class SafeDetailsServiceConnection implements ServiceConnection {

    public final SafeDetailsActivity activity;

    public SafeDetailsServiceConnection(SafeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        SafeDetailsActivity.setDownService(activity, ((DownSercive.DownloadBinder) service).getService());
    }

    /**
     * A disconnect changes nothing, so the activity keeps the service it last received.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
