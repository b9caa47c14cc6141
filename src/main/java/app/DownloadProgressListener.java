/*
 * Passes download progress callbacks on to DownSercive's downloading map and to EventBus. Each
 * callback updates the tracked bean for its url when there is one, and it posts a FileItem event
 * every time.
 */
package app;

import com.gallelia.site.DownSercive;
import com.gallelia.site.bean.FileDowningBean;

import app.net.ProgressListener;
import app.bus.FileItem;

import org.greenrobot.eventbus.EventBus;

public class DownloadProgressListener implements ProgressListener {
    public final DownSercive service;

    public DownloadProgressListener(DownSercive service) {
        this.service = service;
    }

    @Override
    public void onProgress(long accumulatedSize, long totalSize, boolean isContinue, String fileRealPath, String url, int downloadNotificationId) {
        // The percentage is truncated toward zero, so 512 of 2048 bytes gives 25.
        int progress = (int) (accumulatedSize / (double) totalSize * 100);

        if (DownSercive.getDownloadingMap(service).containsKey(url)) {
            FileDowningBean fileDowningBean = (FileDowningBean) DownSercive.getDownloadingMap(service).get(url);
            // The size is filled in only while it is still 0, so the first reported total is the
            // one kept.
            if (fileDowningBean.getSize() == 0)
                fileDowningBean.setSize(totalSize);
            fileDowningBean.setProg(progress);
        }
        EventBus.getDefault().post(new FileItem(url, progress, fileRealPath, downloadNotificationId));
    }

}
