/*
 * Maps DownloadRecord objects to rows of the `FileDown` SQLite table for DBFlow, and back again.
 * DBFlow reads the table name, the creation SQL and the cached statement strings from the getters.
 * It then calls the matching bind method, which must fill that statement's placeholders in the
 * exact column order of its SQL; loadFromCursor does the reverse for query rows. SQLite assigns
 * `id`, and the saver writes the generated key back through updateAutoIncrement, so each statement
 * string and its bind method must always change together.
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

/**
 * DBFlow model adapter for the `FileDown` table.
 */
public final class FileDownAdapter extends ModelAdapter<DownloadRecord> {
  /**
   * Model class this adapter adapts. An instance of this class will be returned if you call
   * {@link ModelAdapter#newInstance()}
   */
  public final Class<DownloadRecord> getModelClass() {
    return DownloadRecord.class;
  }

  /**
   * Column properties of this model
   */
  public static final Property<Integer> idProperty = new Property<>(DownloadRecord.class, "id");

  public static final Property<String> fileIdProperty = new Property<>(DownloadRecord.class, "fileId");

  public static final Property<String> fileUrlProperty = new Property<>(DownloadRecord.class, "fileUrl");

  public static final Property<String> filePathProperty = new Property<>(DownloadRecord.class, "filePath");

  public static final Property<String> fileSuffixProperty = new Property<>(DownloadRecord.class, "fileSuffix");

  public static final Property<Long> downTimeProperty = new Property<>(DownloadRecord.class, "downTime");

  public static final Property<String> reserveProperty = new Property<>(DownloadRecord.class, "reserve");

  public static final Property<Integer> typeProperty = new Property<>(DownloadRecord.class, "type");

  /**
   * A static cached property array. Do not modify!
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{
    idProperty,
    fileIdProperty,
    fileUrlProperty,
    filePathProperty,
    fileSuffixProperty,
    downTimeProperty,
    reserveProperty,
    typeProperty
  };

  /**
   * Returns the shared static array itself rather than a copy, so any change a caller makes to it
   * affects every later query built from this adapter.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final String getTableName() {
    return "`FileDown`";
  }

   /**
   * A static cached string containing the query to create this model's table in the DB
   */
  private static final String CREATION_QUERY = "CREATE TABLE IF NOT EXISTS `FileDown`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileId` TEXT, `fileUrl` TEXT UNIQUE ON CONFLICT FAIL, `filePath` TEXT, `fileSuffix` TEXT, `downTime` INTEGER, `reserve` TEXT, `type` INTEGER)";

  /**
   * `fileUrl` is UNIQUE ON CONFLICT FAIL, so inserting a second row with a URL already stored
   * fails the statement instead of replacing the old row. SQLite still allows several rows whose
   * URL is NULL, and IF NOT EXISTS makes a repeat call harmless.
   */
  public final String getCreationQuery() {
    return CREATION_QUERY;
  }

  /**
   * A static cached string containing the query to insert a row into this model's table in the DB
   */
  private static final String INSERT_QUERY = "INSERT INTO `FileDown`(`fileId`,`fileUrl`,`filePath`,`fileSuffix`,`downTime`,`reserve`,`type`) VALUES (?,?,?,?,?,?,?)";

  /**
   * Leaves `id` out so SQLite generates it; bindToInsertStatement called with start 0 fills the
   * seven placeholders.
   */
  @Override
  public final String getInsertStatementQuery() {
    return INSERT_QUERY;
  }

  public FileDownAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Unlike the plain insert query, this one lists `id` and has eight placeholders, which
   * bindToStatement fills.
   */
  @Override
  public final String getCompiledStatementQuery() {
	return "INSERT INTO `FileDown`(`id`,`fileId`,`fileUrl`,`filePath`,`fileSuffix`,`downTime`,`reserve`,`type`) VALUES (?,?,?,?,?,?,?,?)";
  }

  /**
   * The saver uses the auto-increment hooks below to read the model's key and to store the key
   * SQLite generates after an insert.
   */
  @Override
  public final ModelSaver<DownloadRecord> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Number getAutoIncrementingId(DownloadRecord model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The generated key arrives as a Number and is narrowed with intValue, so a key above
   * Integer.MAX_VALUE would wrap to a negative int.
   */
  @Override
  public final void updateAutoIncrement(DownloadRecord model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadRecord model) {
    values.put("`fileId`", model.fileId);

    values.put("`fileUrl`", model.fileUrl);

    values.put("`filePath`", model.filePath);

    values.put("`fileSuffix`", model.fileSuffix);

    values.put("`downTime`", model.downTime);

    values.put("`reserve`", model.reserve);

    values.put("`type`", model.type);

  }

  /**
   * Puts `id` first and then reuses bindToInsertValues for the other seven columns, so full-row
   * content values always carry the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, DownloadRecord model) {
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  /**
   * Binds `id` at placeholder 1 and passes start 1 so the remaining columns shift by one: fileId
   * goes to 2 and type to 8, matching the eight placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, DownloadRecord model) {
    statement.bindLong(1, model.id);

    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Placeholders run from start+1 to start+7 in INSERT_QUERY column order, so with start 0 fileId
   * is 1 and type is 7. A null string binds as SQL NULL, while downTime and type are primitives
   * and always bind a number.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadRecord model, int start) {
    statement.bindStringOrNull(start + 1, model.fileId);

    statement.bindStringOrNull(start + 2, model.fileUrl);

    statement.bindStringOrNull(start + 3, model.filePath);

    statement.bindStringOrNull(start + 4, model.fileSuffix);

    statement.bindLong(start + 5, model.downTime);

    statement.bindStringOrNull(start + 6, model.reserve);

    statement.bindLong(start + 7, model.type);

  }

  /**
   * Fills the nine placeholders of UPDATE_STATEMENT_QUERY: 1 to 8 are the SET values, beginning
   * with `id` itself, and 9 is the WHERE key. Both carry model.id, so the row keeps its key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadRecord model) {
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.fileId);

    statement.bindStringOrNull(3, model.fileUrl);

    statement.bindStringOrNull(4, model.filePath);

    statement.bindStringOrNull(5, model.fileSuffix);

    statement.bindLong(6, model.downTime);

    statement.bindStringOrNull(7, model.reserve);

    statement.bindLong(8, model.type);

    statement.bindLong(9, model.id);

  }

  /**
   * An id of 0 or less marks a model that was never saved, so false is returned without running
   * the count query. Otherwise the method asks whether a row with this id exists.
   */
  @Override
  public final boolean exists(DownloadRecord model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(DownloadRecord.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * `id` alone is the primary key, so update, delete and exists all locate a row by this single
   * equality.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both fileId and `fileId` match a case. Any
   * other name, including a column of another table, throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String formatName = QueryBuilder.quoteIfNeeded(name);

    switch (formatName) {
      case "`id`": {
        return idProperty;

      }
      case "`fileId`": {
        return fileIdProperty;

      }
      case "`fileUrl`": {
        return fileUrlProperty;

      }
      case "`filePath`": {
        return filePathProperty;

      }
      case "`fileSuffix`": {
        return fileSuffixProperty;

      }
      case "`downTime`": {
        return downTimeProperty;

      }
      case "`reserve`": {
        return reserveProperty;

      }
      case "`type`": {
        return typeProperty;

      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * A static cached string containing the query to delete a row from this model's table in the DB
   */
  private static final String DELETE_STATEMENT_QUERY = "DELETE FROM `FileDown` WHERE `id`=?";

  @Override
  public final String getDeleteStatementQuery() {
    return DELETE_STATEMENT_QUERY;
  }

  /**
   * A static cached string containing the query to update a row of this model's table in the DB
   */
  private static final String UPDATE_STATEMENT_QUERY = "UPDATE `FileDown` SET `id`=?,`fileId`=?,`fileUrl`=?,`filePath`=?,`fileSuffix`=?,`downTime`=?,`reserve`=?,`type`=? WHERE `id`=?";

  @Override
  public final String getUpdateStatementQuery() {
    return UPDATE_STATEMENT_QUERY;
  }

  /**
   * Binds the only placeholder of DELETE_STATEMENT_QUERY, the row key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadRecord model) {
    statement.bindLong(1, model.id);

  }

  @Override
  public final DownloadRecord newInstance() {
    return new DownloadRecord();
  }

  /**
   * Reads each column by name, so column order in the cursor does not matter. A NULL or missing
   * column gives 0 for the numeric fields and null for the strings.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadRecord model) {
    model.id = cursor.getIntOrDefault("id");

    model.fileId = cursor.getStringOrDefault("fileId");

    model.fileUrl = cursor.getStringOrDefault("fileUrl");

    model.filePath = cursor.getStringOrDefault("filePath");

    model.fileSuffix = cursor.getStringOrDefault("fileSuffix");

    model.downTime = cursor.getLongOrDefault("downTime");

    model.reserve = cursor.getStringOrDefault("reserve");

    model.type = cursor.getIntOrDefault("type");

  }
}
