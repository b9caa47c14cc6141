/*
 * Every method carries the requestCode and tag, so one implementer can tell several requests in
 * flight apart.
 */
package app.callback;

import com.gallelia.site.bean.BaseBean;

/**
 * Reply of one request: BaseObserver reports success and errors, ProgressRequestBody upload progress.
 */
public interface RequestCallback {
    void onSuccess(BaseBean data, int requestCode, Object tag);

    void onError(int code, String message, int requestCode, Object tag);

    void onProgress(int progress, int requestCode, Object tag);
}
