// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The quoted column name. */
    String getQuery();
}
