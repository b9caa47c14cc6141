// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.support.annotation.NonNull;

import java.util.List;

public class QueryTransaction {
    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, @NonNull List<T> tResult);
    }
}
