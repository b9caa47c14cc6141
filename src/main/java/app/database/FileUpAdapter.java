/*
 * Maps FileUpModel objects to rows of the `FileUp` SQLite table for DBFlow, and back again. DBFlow
 * takes the table name, the creation SQL and the cached statement strings from the getters. It
 * then calls the bind method for each statement, which must fill the placeholders in that
 * statement's exact column order; loadFromCursor rebuilds a model from a query row. SQLite
 * generates `id`, and the auto-increment saver copies it back into the model after an insert. Only
 * the thirteen listed columns are stored, so model fields outside them never reach the database.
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
 * DBFlow model adapter for the `FileUp` table.
 */
public final class FileUpAdapter extends ModelAdapter<FileUpModel> {
  /**
   * Model class this adapter adapts. An instance of this class will be returned if you call
   * {@link ModelAdapter#newInstance()}
   */
  public final Class<FileUpModel> getModelClass() {
    return FileUpModel.class;
  }

  /**
   * Column properties of this model
   */
  public static final Property<Integer> idProperty = new Property<>(FileUpModel.class, "id");

  public static final Property<String> folderIdProperty = new Property<>(FileUpModel.class, "folderId");

  public static final Property<String> fileNameProperty = new Property<>(FileUpModel.class, "fileName");

  public static final Property<String> fileUrlProperty = new Property<>(FileUpModel.class, "fileUrl");

  public static final Property<String> filePathProperty = new Property<>(FileUpModel.class, "filePath");

  public static final Property<String> compressPathProperty = new Property<>(FileUpModel.class, "compressPath");

  public static final Property<String> fileSuffixProperty = new Property<>(FileUpModel.class, "fileSuffix");

  public static final Property<Integer> fileTypeProperty = new Property<>(FileUpModel.class, "fileType");

  public static final Property<Integer> statusProperty = new Property<>(FileUpModel.class, "status");

  public static final Property<Float> sizeProperty = new Property<>(FileUpModel.class, "size");

  public static final Property<Long> upTimeProperty = new Property<>(FileUpModel.class, "upTime");

  public static final Property<Integer> fileModularProperty = new Property<>(FileUpModel.class, "fileModular");

  public static final Property<String> reserveProperty = new Property<>(FileUpModel.class, "reserve");

  /**
   * A static cached property array. Do not modify!
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{
    idProperty,
    folderIdProperty,
    fileNameProperty,
    fileUrlProperty,
    filePathProperty,
    compressPathProperty,
    fileSuffixProperty,
    fileTypeProperty,
    statusProperty,
    sizeProperty,
    upTimeProperty,
    fileModularProperty,
    reserveProperty
  };

  /**
   * Returns the shared static array itself, so any change a caller makes to it affects every later
   * query built from this adapter.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final String getTableName() {
    return "`FileUp`";
  }

   /**
   * A static cached string containing the query to create this model's table in the DB
   */
  private static final String CREATION_QUERY = "CREATE TABLE IF NOT EXISTS `FileUp`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `folderId` TEXT, `fileName` TEXT, `fileUrl` TEXT, `filePath` TEXT, `compressPath` TEXT, `fileSuffix` TEXT, `fileType` INTEGER, `status` INTEGER, `size` REAL, `upTime` INTEGER, `fileModular` INTEGER, `reserve` TEXT)";

  /**
   * Unlike `FileDown`, no column here is UNIQUE, so the same file URL may be recorded any number
   * of times. `size` is REAL so it can hold the model's float.
   */
  public final String getCreationQuery() {
    return CREATION_QUERY;
  }

  /**
   * A static cached string containing the query to insert a row into this model's table in the DB
   */
  private static final String INSERT_QUERY = "INSERT INTO `FileUp`(`folderId`,`fileName`,`fileUrl`,`filePath`,`compressPath`,`fileSuffix`,`fileType`,`status`,`size`,`upTime`,`fileModular`,`reserve`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Leaves `id` out so SQLite assigns it; bindToInsertStatement called with start 0 fills the
   * twelve placeholders.
   */
  @Override
  public final String getInsertStatementQuery() {
    return INSERT_QUERY;
  }

  public FileUpAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Lists `id` as well, so it has thirteen placeholders, all filled by bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
	return "INSERT INTO `FileUp`(`id`,`folderId`,`fileName`,`fileUrl`,`filePath`,`compressPath`,`fileSuffix`,`fileType`,`status`,`size`,`upTime`,`fileModular`,`reserve`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The saver uses the auto-increment hooks below to read the model's key and to store the key
   * SQLite generates after an insert.
   */
  @Override
  public final ModelSaver<FileUpModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Number getAutoIncrementingId(FileUpModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The generated key is narrowed with intValue, so a key above Integer.MAX_VALUE would wrap to a
   * negative int.
   */
  @Override
  public final void updateAutoIncrement(FileUpModel model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FileUpModel model) {
    values.put("`folderId`", model.folderId);

    values.put("`fileName`", model.fileName);

    values.put("`fileUrl`", model.fileUrl);

    values.put("`filePath`", model.filePath);

    values.put("`compressPath`", model.compressPath);

    values.put("`fileSuffix`", model.fileSuffix);

    values.put("`fileType`", model.fileType);

    values.put("`status`", model.status);

    values.put("`size`", model.size);

    values.put("`upTime`", model.upTime);

    values.put("`fileModular`", model.fileModular);

    values.put("`reserve`", model.reserve);

  }

  /**
   * Puts `id` first and then reuses bindToInsertValues for the twelve other columns, so full-row
   * content values always include the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FileUpModel model) {
    values.put("`id`", model.id);

    bindToInsertValues(values, model);
  }

  /**
   * Binds `id` at placeholder 1 and passes start 1, so folderId lands on 2 and reserve on 13,
   * matching the thirteen placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FileUpModel model) {
    statement.bindLong(1, model.id);

    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Placeholders run from start+1 to start+12 in INSERT_QUERY order, so with start 0 folderId is 1
   * and reserve is 12. The float size is widened to double for bindDouble, and a null string binds
   * as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FileUpModel model, int start) {
    statement.bindStringOrNull(start + 1, model.folderId);

    statement.bindStringOrNull(start + 2, model.fileName);

    statement.bindStringOrNull(start + 3, model.fileUrl);

    statement.bindStringOrNull(start + 4, model.filePath);

    statement.bindStringOrNull(start + 5, model.compressPath);

    statement.bindStringOrNull(start + 6, model.fileSuffix);

    statement.bindLong(start + 7, model.fileType);

    statement.bindLong(start + 8, model.status);

    statement.bindDouble(start + 9, model.size);

    statement.bindLong(start + 10, model.upTime);

    statement.bindLong(start + 11, model.fileModular);

    statement.bindStringOrNull(start + 12, model.reserve);

  }

  /**
   * Fills the fourteen placeholders of UPDATE_STATEMENT_QUERY: 1 to 13 are the SET values, the
   * first being `id` itself, and 14 is the WHERE key. Both carry model.id, so the row is rewritten
   * in place under the same key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FileUpModel model) {
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.folderId);

    statement.bindStringOrNull(3, model.fileName);

    statement.bindStringOrNull(4, model.fileUrl);

    statement.bindStringOrNull(5, model.filePath);

    statement.bindStringOrNull(6, model.compressPath);

    statement.bindStringOrNull(7, model.fileSuffix);

    statement.bindLong(8, model.fileType);

    statement.bindLong(9, model.status);

    statement.bindDouble(10, model.size);

    statement.bindLong(11, model.upTime);

    statement.bindLong(12, model.fileModular);

    statement.bindStringOrNull(13, model.reserve);

    statement.bindLong(14, model.id);

  }

  /**
   * An id of 0 or less marks an unsaved model, so false is returned without querying. Otherwise
   * the method counts rows with this id.
   */
  @Override
  public final boolean exists(FileUpModel model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(FileUpModel.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * `id` alone identifies a row, so update, delete and exists all match on this single equality.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(FileUpModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.id));
    return clause;
  }

  /**
   * quoteIfNeeded adds backticks to a bare name, so both size and `size` resolve. An unknown name
   * throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String formatName = QueryBuilder.quoteIfNeeded(name);

    switch (formatName) {
      case "`id`": {
        return idProperty;

      }
      case "`folderId`": {
        return folderIdProperty;

      }
      case "`fileName`": {
        return fileNameProperty;

      }
      case "`fileUrl`": {
        return fileUrlProperty;

      }
      case "`filePath`": {
        return filePathProperty;

      }
      case "`compressPath`": {
        return compressPathProperty;

      }
      case "`fileSuffix`": {
        return fileSuffixProperty;

      }
      case "`fileType`": {
        return fileTypeProperty;

      }
      case "`status`": {
        return statusProperty;

      }
      case "`size`": {
        return sizeProperty;

      }
      case "`upTime`": {
        return upTimeProperty;

      }
      case "`fileModular`": {
        return fileModularProperty;

      }
      case "`reserve`": {
        return reserveProperty;

      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * A static cached string containing the query to delete a row from this model's table in the DB
   */
  private static final String DELETE_STATEMENT_QUERY = "DELETE FROM `FileUp` WHERE `id`=?";

  @Override
  public final String getDeleteStatementQuery() {
    return DELETE_STATEMENT_QUERY;
  }

  /**
   * A static cached string containing the query to update a row of this model's table in the DB
   */
  private static final String UPDATE_STATEMENT_QUERY = "UPDATE `FileUp` SET `id`=?,`folderId`=?,`fileName`=?,`fileUrl`=?,`filePath`=?,`compressPath`=?,`fileSuffix`=?,`fileType`=?,`status`=?,`size`=?,`upTime`=?,`fileModular`=?,`reserve`=? WHERE `id`=?";

  @Override
  public final String getUpdateStatementQuery() {
    return UPDATE_STATEMENT_QUERY;
  }

  /**
   * Binds the only placeholder of DELETE_STATEMENT_QUERY, the row key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FileUpModel model) {
    statement.bindLong(1, model.id);

  }

  /**
   * A fresh model keeps the field defaults of FileUpModel. Because priority and sequence have no
   * column, a loaded row always has priority -1 and sequence 0.
   */
  @Override
  public final FileUpModel newInstance() {
    return new FileUpModel();
  }

  /**
   * Reads each column by name. A NULL or missing column yields 0 for the numbers and null for the
   * strings, and size is read back as a float.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FileUpModel model) {
    model.id = cursor.getIntOrDefault("id");

    model.folderId = cursor.getStringOrDefault("folderId");

    model.fileName = cursor.getStringOrDefault("fileName");

    model.fileUrl = cursor.getStringOrDefault("fileUrl");

    model.filePath = cursor.getStringOrDefault("filePath");

    model.compressPath = cursor.getStringOrDefault("compressPath");

    model.fileSuffix = cursor.getStringOrDefault("fileSuffix");

    model.fileType = cursor.getIntOrDefault("fileType");

    model.status = cursor.getIntOrDefault("status");

    model.size = cursor.getFloatOrDefault("size");

    model.upTime = cursor.getLongOrDefault("upTime");

    model.fileModular = cursor.getIntOrDefault("fileModular");

    model.reserve = cursor.getStringOrDefault("reserve");

  }
}
