/*
 * Maps ModelRecord objects to and from rows of the `HotSearch` SQLite table for DBFlow. Each row
 * has an auto-increment integer `id` and a nullable text `name`. Saves go through
 * AutoIncrementModelSaver, which reads the key with getAutoIncrementingId and writes the generated
 * key back with updateAutoIncrement. Each bind method fills positional `?` slots in one of the
 * query strings at the bottom, so binding order must follow the column order in that string. Rows
 * are read back with loadFromCursor, and existence checks use the id-only primary clause.
 */
package app.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class HotSearchAdapter extends ModelAdapter<ModelRecord> {

  public static final Property<Integer> idProperty = new Property<>(ModelRecord.class, "id");

  public static final Property<String> nameProperty = new Property<>(ModelRecord.class, "name");

  /**
   * Column order is id then name, the same order as the creation query and the compiled insert.
   */
  public static final IProperty[] allColumnProperties = {idProperty, nameProperty};

  public HotSearchAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void updateAutoIncrement(ModelRecord model, Number id) {
    // Runs after an insert to store the key SQLite assigned; intValue truncates any key outside
    // the int range.
    model.id =  id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ModelRecord model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Class<ModelRecord> getModelClass() {
    return ModelRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`HotSearch`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final ModelRecord newInstance() {
    return new ModelRecord();
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, and `name` has no NOT NULL
    // constraint.
    return "CREATE TABLE IF NOT EXISTS `HotSearch`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both "id" and "`id`" match the cases below;
    // any other column throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idProperty;
      }
      case "`name`": {
        return nameProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelRecord model, int start) {
    // Binds name at slot 1 + start. With start 0 it fills the single `?` of the insert query; with
    // start 1 it fills slot 2 of the id,name queries. A null name is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ModelRecord model) {
    // Slot 1 is the new id, slot 2 is the name (offset 1), and slot 3 is the WHERE id. The same id
    // fills both slots, so the key never changes on update.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
    statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ModelRecord model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ModelRecord model) {
    // Keys are the backtick-quoted column names, the same form used in the queries.
    contentValues.put("`id`", model.id);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelRecord model) {
    // Fills the compiled insert (`id`,`name`): id at slot 1, name at slot 2.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelRecord model) {
    values.put("`name`", model.name);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ModelRecord model) {
    // The OrDefault readers fall back to a default value when the column is absent or null instead
    // of throwing.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ModelRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  @Override
  public final boolean exists(ModelRecord model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the row was never saved, so no query runs; otherwise a COUNT on
    // the id clause decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ModelRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ModelSaver<ModelRecord> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves `id` out so SQLite assigns it. The compiled query below includes it instead.
    return "INSERT INTO `HotSearch`(`name`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HotSearch`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HotSearch` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HotSearch` WHERE `id`=?";
  }
}
