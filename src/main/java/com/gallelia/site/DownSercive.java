/*
 * Bound service that keeps the app's transfer state in plain maps. Each download is registered by
 * id and run through DownloadClient, whose observer shares downloadingMap, and it is cancelled by
 * disposing its subscription. Uploads use a FIFO queue: addTasks records each target folder and
 * enqueues the record, resumeQueue moves records into activeTasks and starts UploadClient until
 * MAX_UPLOADS run, and results go to uploadListener. Other code reaches the instance through
 * DownloadBinder and the static accessors.
 */
package com.gallelia.site;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.gallelia.site.bean.FileDowningBean;

import app.DownloadProgressListener;
import app.UploadResultListener;
import app.database.FileUpModel;
import app.net.DownloadClient;
import app.net.DownloadObserver;
import app.net.UploadClient;
import app.session.UserSession;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Background queue for file downloads (DownloadClient, progress as EventBus FileItem) and uploads
 * (UploadClient, results through UploadResultListener as DownloadEvent), bound through
 * DownloadBinder.
 */
public class DownSercive extends Service {
    /** Uploads running at once; the rest wait in uploadQueue. */
    public static final int MAX_UPLOADS = 1;

    /** Downloads in progress, by file id. */
    public Map<String, FileDowningBean> downloadingMap = new HashMap<>();
    /** Uploads in progress, by FileUpModel id (the upload's request id). */
    public Map<Integer, FileUpModel> activeTasks = new HashMap<>();
    /**
     * FIFO of uploads waiting for a free slot; an id is never both here and in activeTasks, since
     * addTasks checks both.
     */
    public LinkedList<FileUpModel> uploadQueue = new LinkedList<>();
    /** Folder code (foledType) each queued upload goes to, by FileUpModel id. */
    public Map<Integer, String> uploadDirs = new HashMap<>();
    /**
     * Receives every upload result; it is built with this service.
     */
    public UploadResultListener uploadListener = new UploadResultListener(this);
    public final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {
        public DownSercive getService() {
            return DownSercive.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Static accessors let other classes read the maps and restart the queue from a service
     * reference.
     */
    public static Map<Integer, FileUpModel> getActiveTasks(DownSercive service) {
        return service.activeTasks;
    }

    public static Map<String, FileDowningBean> getDownloadingMap(DownSercive service) {
        return service.downloadingMap;
    }

    public static void resumeQueue(DownSercive service, String userId) {
        service.resumeQueue(userId);
    }

    // ---------- downloads ----------

    public FileDowningBean getDowningBean(String id) {
        return downloadingMap.get(id);
    }

    public void startDownload(FileDowningBean bean) {
        // Registered before the download starts, and the same map is handed to DownloadObserver.
        downloadingMap.put(bean.getId(), bean);
        new DownloadClient(new DownloadProgressListener(this), bean)
                .download(new DownloadObserver(bean, downloadingMap), bean.getUrl());
    }

    public void cancelTask(String id) {
        FileDowningBean bean = downloadingMap.remove(id);
        // The disposable may be absent before the request subscribes, or already disposed once it
        // ended, so only a live one is disposed; an unknown id does nothing.
        if (bean != null && bean.getDisposable() != null && !bean.getDisposable().isDisposed()) {
            bean.getDisposable().dispose();
        }
    }

    // ---------- uploads ----------

    /** Queues the records for upload into dirCode; records already queued or running are skipped. */
    public void addTasks(String dirCode, Collection<FileUpModel> tasks) {
        for (FileUpModel model : tasks) {
            // Duplicate ids, whether within one call or across calls, are skipped, so each record
            // keeps the folder of its first add.
            if (activeTasks.containsKey(model.getId()) || isQueued(model.getId())) continue;
            uploadDirs.put(model.getId(), dirCode);
            uploadQueue.add(model);
        }
        // Uploads started here run under the current session's user id.
        resumeQueue(UserSession.getInstance().getUserId());
    }

    public boolean isQueued(int id) {
        for (FileUpModel model : uploadQueue) {
            if (model.getId() == id) return true;
        }
        return false;
    }

    /** Starts queued uploads until MAX_UPLOADS are running. */
    public void resumeQueue(String userId) {
        // With MAX_UPLOADS at 1, a call made while one upload runs starts nothing. A slot frees
        // only when an id leaves activeTasks, and resumeQueue must then be called again.
        while (activeTasks.size() < MAX_UPLOADS && !uploadQueue.isEmpty()) {
            FileUpModel model = uploadQueue.poll();
            activeTasks.put(model.getId(), model);
            // Uploads the compressed copy when one exists, else the original file.
            String path = TextUtils.isEmpty(model.getCompressPath()) ? model.getFilePath() : model.getCompressPath();
            // remove() consumes the folder entry, so uploadDirs holds only ids that are still
            // queued.
            UploadClient.getInstance().uploadFile(this, path, uploadDirs.remove(model.getId()),
                    model.getId(), userId, uploadListener, null);
        }
    }

    @Override
    public void onDestroy() {
        // Every live subscription is disposed before the map is cleared, so no download outlives
        // the service.
        for (FileDowningBean bean : downloadingMap.values()) {
            if (bean.getDisposable() != null) bean.getDisposable().dispose();
        }
        downloadingMap.clear();
        super.onDestroy();
    }
}
