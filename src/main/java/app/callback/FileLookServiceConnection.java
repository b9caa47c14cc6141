/*
 * Connects the file viewer to the download service. Once bound, it stores the service on the
 * activity. If the activity has a URL, it starts a download for that file unless the service
 * already holds a download record for the same fileId. A disconnect leaves the activity unchanged.
 */
package app.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.FileDowningBean;

public class FileLookServiceConnection implements ServiceConnection {
    public final FileLookActivity activity;

    public FileLookServiceConnection(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) iBinder;
        activity.downService = downloadBinder.getService();
        // An empty or null URL means there is nothing to fetch, but the service stays stored on
        // the activity for later use.
        if (TextUtils.isEmpty(activity.url))
            return;

        // start a download only if this file is not already being downloaded
        FileDowningBean bean = activity.downService.getDowningBean(activity.fileId);
        if (bean == null) {
            // The new record takes the current time in milliseconds and the file size cast to
            // float; the two zero arguments are passed as given.
            bean = new FileDowningBean(activity.fileId, activity.fileName,
                    activity.url,
                    TimeUtils.getNowMills(), (float) activity.fileSize, 0, 0, activity.downTag);
            activity.downService.startDownload(bean);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
