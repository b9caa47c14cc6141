/*
 * Returns a new SchedulersTransformer on each call; ApiClient and DownloadClient compose it onto
 * their requests.
 */
package app.net;

import io.reactivex.ObservableTransformer;

public class RxTransformers {
    //rx流转换类
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new SchedulersTransformer<>();
    }
}
