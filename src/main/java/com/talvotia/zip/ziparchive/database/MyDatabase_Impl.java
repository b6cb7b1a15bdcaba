/*
 * Builds the SQLite open helper for MyDatabase. A RoomOpenHelper delegate creates, drops and
 * validates ExtractDataTable, and the helper itself comes from the factory held in the
 * configuration. When the database opens, the delegate stores it, starts invalidation tracking and
 * runs any registered callbacks. The invalidation tracker watches ExtractDataTable, clearAllTables
 * empties that table, and extractDAO hands every caller one shared ExtractDAO_Impl.
 */
package com.talvotia.zip.ziparchive.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of MyDatabase, in the form Room's processor gives it: schema version 1 with the
 * one table ExtractDataTable.
 */
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * volatile so the unlocked read in extractDAO sees a DAO that is fully built.
   */
  private volatile ExtractDAO _extractDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version; RoomOpenHelper compares it with the version stored in
    // the file to decide on creating, migrating or dropping.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns here must match the checks in onValidateSchema: id is an autoincrement
        // non-null key, the other three are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExtractDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zipName` TEXT, `fileName` TEXT, `filePath` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is written into room_master_table so that a later open can compare it
        // with the string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a0c3e2d1b6f4e8a9c7d2b1e0f3a6c58')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped here; room_master_table is not touched.
        _db.execSQL("DROP TABLE IF EXISTS `ExtractDataTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, so tracking works on this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsExtractDataTable = new HashMap<String, TableInfo.Column>(4);
        // Only id is non-null and part of the primary key, at position 1; the other columns have
        // primary-key position 0.
        _columnsExtractDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtractDataTable.put("zipName", new TableInfo.Column("zipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtractDataTable.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtractDataTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtractDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtractDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtractDataTable = new TableInfo("ExtractDataTable", _columnsExtractDataTable, _foreignKeysExtractDataTable, _indicesExtractDataTable);
        final TableInfo _existingExtractDataTable = TableInfo.read(_db, "ExtractDataTable");
        // Validation compares the expected table with the one read from disk; a false result makes
        // the open fail with this expected/found text.
        if (! _infoExtractDataTable.equals(_existingExtractDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtractDataTable(com.talvotia.zip.ziparchive.database.ExtractFiles).\n"
                  + " Expected:\n" + _infoExtractDataTable + "\n"
                  + " Found:\n" + _existingExtractDataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a0c3e2d1b6f4e8a9c7d2b1e0f3a6c58", "a1f0c2e4b6d8f0a2c4e6b8d0f2a4c6e8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whichever factory the database builder configured creates the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ExtractDataTable is the only table observed; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ExtractDataTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it either completes or rolls back as a whole.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ExtractDataTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, because SQLite does not allow
      // VACUUM inside an open transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExtractDAO extractDAO() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_extractDAO != null) {
      return _extractDAO;
    } else {
      synchronized(this) {
        if(_extractDAO == null) {
          _extractDAO = new ExtractDAO_Impl(this);
        }
        return _extractDAO;
      }
    }
  }
}
