// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
    private static Context context;
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        database = GeneratedDatabaseHolder.createDatabase();
    }

    public static Context getContext() {
        return context;
    }

    /** The app has one database: every database class names it. */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        // A table with no adapter gives null here, unlike DBFlow, which throws.
        return database.getModelAdapterForTable(table);
    }
}
