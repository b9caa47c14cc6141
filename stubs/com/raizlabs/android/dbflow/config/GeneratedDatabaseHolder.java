// Stand-in for the holder DBFlow 4.x's annotation processor generates (not in the tree): one database
// with the model adapters that app/database holds.
package com.raizlabs.android.dbflow.config;

import app.database.FileDownAdapter;
import app.database.FileUpAdapter;
import app.database.HotSearchAdapter;

final class GeneratedDatabaseHolder {
    private GeneratedDatabaseHolder() {
    }

    static DatabaseDefinition createDatabase() {
        DatabaseDefinition database = new DatabaseDefinition("AppDatabase", 1);
        database.addModelAdapter(new FileDownAdapter(database));
        database.addModelAdapter(new FileUpAdapter(database));
        database.addModelAdapter(new HotSearchAdapter(database));
        return database;
    }
}
