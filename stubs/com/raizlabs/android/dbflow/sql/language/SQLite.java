// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    /**
     * Both methods ignore their properties in this stub, unlike DBFlow, which selects those
     * columns or counts them.
     */
    public static Select select(IProperty... properties) {
        return new Select(false);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(true);
    }
}
