// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
// The query runs when executed; its result reaches the callback on the main thread.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class AsyncQuery<T> {
    private final From<T> query;
    private QueryTransaction.QueryResultListCallback<T> listCallback;

    public AsyncQuery(From<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        listCallback = callback;
        return this;
    }

    public void execute() {
        // This stub runs queryList on the calling thread, unlike DBFlow, which queues the query as
        // a transaction on its own background thread.
        final List<T> result = query.queryList();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listCallback != null) {
                    listCallback.onListQueryResult(new QueryTransaction(), result);
                }
            }
        });
    }
}
