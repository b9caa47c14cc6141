package app.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.FileDowningBean;

/**
 * Binds to the download service and starts the download of the file being viewed.
 */
public class FileLookServiceConnection implements ServiceConnection {
    public final FileLookActivity activity;

    public FileLookServiceConnection(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        DownSercive.DownloadBinder downloadBinder = (DownSercive.DownloadBinder) iBinder;
        // The service is stored before the URL check, so it is available even when nothing is
        // downloaded.
        FileLookActivity.setDownService(activity, downloadBinder.getService());
        // With no URL there is nothing to fetch and the connection only supplies the service.
        if (TextUtils.isEmpty(FileLookActivity.getUrl(activity)))
            return;

        // start a download only if this file is not already being downloaded
        FileDowningBean bean = FileLookActivity.getDownService(activity).getDowningBean(FileLookActivity.getFileId(activity));
        if (bean == null) {
            // New entries start at zero progress and are stamped with the current time in
            // milliseconds.
            bean = new FileDowningBean(FileLookActivity.getFileId(activity), FileLookActivity.getFileName(activity),
                    FileLookActivity.getUrl(activity),
                    TimeUtils.getNowMills(), FileLookActivity.getFileSize(activity), 0, 0, FileLookActivity.getDownTag(activity));
            FileLookActivity.getDownService(activity).startDownload(bean);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
