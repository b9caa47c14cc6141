// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Unlike DBFlow, where an operator writes itself into a QueryBuilder with its values put straight
 * into the SQL text, this stub passes the values out as ? arguments.
 */
public interface SQLOperator {
    /** Appends this condition to the query, its values as ? with the values added to args. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
