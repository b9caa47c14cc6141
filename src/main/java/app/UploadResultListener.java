/*
 * Handles upload results for DownSercive. Each callback looks up the active task by requestKey and
 * posts a DownloadEvent carrying that task's id. Success and error also remove the task and call
 * resumeQueue with the user tag.
 */
package app;

import android.text.TextUtils;

import com.gallelia.site.DownSercive;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.UploadBean;

import app.database.FileUpModel;
import app.bus.DownloadEvent;
import app.callback.RequestCallback;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 上传回调
 */
public class UploadResultListener implements RequestCallback {

    public final DownSercive service;

    public UploadResultListener(DownSercive service) {
        this.service = service;
    }


    @Override
    public void onSuccess(BaseBean token, int requestKey, Object user) {
        //上传成功后返回 路径&文件名&大小，有缩略图时再拼接缩略图
        List<UploadBean> data = (List<UploadBean>) token.getData();
        // Stays empty when data is null or empty, and the success event is still posted with the
        // empty string.
        String result = "";
        if (data != null) {
            if (data.size() > 0) {
                UploadBean upload = data.get(0);
                float filesize = upload.getFileSize();
                String url = upload.getSrc();
                String name = upload.getFileName();
                //缩略图路径存在时拼接在末尾
                String thumbnail = "";
                if (!TextUtils.isEmpty(upload.getThumbnail())) {
                    thumbnail = "&" + upload.getThumbnail();
                }
                // Example: src /f/a.jpg, name a.jpg, size 12.5 and thumbnail t.jpg give
                // /f/a.jpg&a.jpg&12.5&t.jpg. Only the first list item is used.
                result = url + "&" + name + "&" + filesize + thumbnail;

            }
        }
        boolean containsKey = DownSercive.getActiveTasks(service).containsKey(requestKey);
        if (containsKey) {
            FileUpModel fileUpModel = (FileUpModel) DownSercive.getActiveTasks(service).get(requestKey);
            // Once the task is removed, later progress callbacks for this key post nothing.
            DownSercive.getActiveTasks(service).remove(requestKey);
            //completed Upload
            EventBus.getDefault().post(new DownloadEvent(fileUpModel.getId(), -1, result));
        }
        // Runs whether or not the key was found. A null user becomes the string "null".
        DownSercive.resumeQueue(service, String.valueOf(user));
    }

    @Override
    public void onError(int error, String errorMessage, int requestKey, Object user) {
        boolean containsKey = DownSercive.getActiveTasks(service).containsKey(requestKey);
        if (containsKey) {
            FileUpModel fileUpModel = (FileUpModel) DownSercive.getActiveTasks(service).get(requestKey);
            // As on the success path, the task is dropped before the -2 event is posted, and no
            // result string is sent.
            DownSercive.getActiveTasks(service).remove(requestKey);
            //completed Upload
            EventBus.getDefault().post(new DownloadEvent(fileUpModel.getId(), -2));
        }
        DownSercive.resumeQueue(service, String.valueOf(user));
    }

    @Override
    public void onProgress(int progress, int requestKey, Object user) {
        // Progress leaves the task in place and posts the raw progress value with the task id.
        boolean containsKey = DownSercive.getActiveTasks(service).containsKey(requestKey);
        if (containsKey) {
            FileUpModel fileUpModel = (FileUpModel) DownSercive.getActiveTasks(service).get(requestKey);
            EventBus.getDefault().post(new DownloadEvent(fileUpModel.getId(), progress));
        }
    }

}
