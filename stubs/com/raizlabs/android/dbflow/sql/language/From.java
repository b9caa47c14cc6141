// Stand-in for DBFlow 4.x (library not served): real storage in Android's SQLite through the model adapters in app/database.
// One class carries the FROM, WHERE and ORDER BY parts and runs the query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final Select select;
    private final Class<T> table;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * Unlike DBFlow, where `where` returns a separate Where object, this stub's `where` returns
     * this same From and keeps adding conditions to it. The query then joins all of them with AND,
     * in the order they were added.
     */
    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.add(condition);
        }
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private FlowCursor query(DatabaseWrapper wrapper, String limit) {
        StringBuilder sql = new StringBuilder(select.count ? "SELECT COUNT(*)" : "SELECT *");
        sql.append(" FROM ").append(adapter().getTableName());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i));
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabase(table).getWritableDatabase();
    }

    public T querySingle() {
        FlowCursor cursor = query(database(), "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter().newInstance();
            adapter().loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(database(), null);
        try {
            while (cursor.moveToNext()) {
                T model = adapter().newInstance();
                adapter().loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper, select.count ? null : "1");
        try {
            return cursor.moveToFirst() && (!select.count || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
