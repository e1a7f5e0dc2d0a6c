/*
 * Builds the SQLite open helper for a Room database at schema version 1 with two tables,
 * login_table and downloads_table. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates those tables and forwards create, open and destructive-migration events to
 * any registered callbacks. The finished configuration goes to whichever helper factory the
 * DatabaseConfiguration carries. clearAllTables empties both tables in one transaction, then
 * checkpoints and vacuums the file. The invalidation tracker watches the same two table names, and
 * type converter needs come from the two DAO implementations.
 */
package com.PelvaVex.forWhatsapp.ui;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LoginsDatabase_Impl extends LoginsDatabase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The first string passed after the
    // delegate must equal the identity hash written into room_master_table below, because
    // RoomOpenHelper compares the stored hash with it when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the TableInfo entries in
        // onValidateSchema exactly, or validation fails after a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `profile_pic` TEXT, `full_name` TEXT, `bio` TEXT, `media` INTEGER NOT NULL, `followed_by` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `cooki` TEXT NOT NULL, `csrf` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloads_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT, `path` TEXT NOT NULL, `user_id` TEXT, `filename` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under a fixed key, so re-running creation overwrites the
        // stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a7c2ccb9be9394c6a3c3b138c15d376')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `login_table`");
        db.execSQL("DROP TABLE IF EXISTS `downloads_table`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        // Here the listeners hear of the drop only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column arguments are name, type, notNull, primary-key position, default value
        // and creation source. id is the only column with key position 1 and is not marked
        // notNull. The map capacity of 12 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsLogins = new HashMap<String, TableInfo.Column>(12);
        _columnsLogins.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsLogins.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsLogins.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsLogins.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
        _columnsLogins.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columnsLogins.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
        _columnsLogins.put("media", new TableInfo.Column("media", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("followed_by", new TableInfo.Column("followed_by", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("follows", new TableInfo.Column("follows", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        _columnsLogins.put("cooki", new TableInfo.Column("cooki", "TEXT", true, 0, null, 1));
        _columnsLogins.put("csrf", new TableInfo.Column("csrf", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogins = new TableInfo("login_table", _columnsLogins, _foreignKeysLogins, _indicesLogins);
        final TableInfo _existingLogins = TableInfo.read(db, "login_table");
        // TableInfo.read loads the live table's structure. Any difference in columns, foreign keys
        // or indices returns a failed result that carries expected and found text, and
        // RoomOpenHelper treats that result as a schema failure.
        if (!_infoLogins.equals(_existingLogins)) {
          return new RoomOpenHelper.ValidationResult(false, "login_table(com.PelvaVex.forWhatsapp.ui.Logins).\n"
                  + " Expected:\n" + _infoLogins + "\n"
                  + " Found:\n" + _existingLogins);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDownloads.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsDownloads.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsDownloads.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads_table", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(db, "downloads_table");
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads_table(com.PelvaVex.forWhatsapp.ui.Downloads).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // Reached only when both tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a7c2ccb9be9394c6a3c3b138c15d376", "b4848fc659473b0ca09c0aacaf1660a2");
    // The file name comes from the Room configuration. A null name yields an in-memory database
    // under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login_table`");
      _db.execSQL("DELETE FROM `downloads_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if a DELETE throws. The WAL checkpoint flushes the
      // deletions, and VACUUM runs only outside a transaction because SQLite rejects VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. Both maps are empty because there are no FTS shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_table","downloads_table");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so schema changes need manual migrations or a
    // destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the converter classes it needs, keyed by its interface, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
