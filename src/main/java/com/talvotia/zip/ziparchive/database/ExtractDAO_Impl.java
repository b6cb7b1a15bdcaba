/*
 * Implements ExtractDAO against the RoomDatabase passed to the constructor. The constructor
 * prepares one insert adapter, two entity adapters that delete and update by id, and two shared
 * statements for the path-based delete and rename. Every write runs inside a transaction that is
 * marked successful only after its statement finishes, so an exception leaves endTransaction to
 * roll it back. getAllFiles reads each cursor row back into an ExtractFiles, and closes the cursor
 * and releases its query whether or not reading succeeds.
 */
package com.talvotia.zip.ziparchive.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ExtractDAO_Impl implements ExtractDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExtractFiles;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExtractFiles;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExtractFiles;

  /**
   * Compiled once and lent out through acquire and release, so each call must release what it
   * acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFileOrFolder;

  private final SharedSQLiteStatement __preparedStmtOfRenameFile;

  public ExtractDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtractFiles = new EntityInsertionAdapter<ExtractFiles>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never given an id is not
        // stored with a literal key of 0; OR ABORT makes a constraint clash throw and undo the
        // statement.
        return "INSERT OR ABORT INTO `ExtractDataTable`(`id`,`zipName`,`fileName`,`filePath`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtractFiles value) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 zipName, 3 fileName, 4
        // filePath. Null strings need bindNull because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getZipName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
      }
    };
    this.__deletionAdapterOfExtractFiles = new EntityDeletionOrUpdateAdapter<ExtractFiles>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a delete removes whichever row has that id, whatever its other
        // fields hold.
        return "DELETE FROM `ExtractDataTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtractFiles value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExtractFiles = new EntityDeletionOrUpdateAdapter<ExtractFiles>(__db) {
      @Override
      public String createQuery() {
        // The id is bound into both SET and WHERE with the same value, so the row keeps its key
        // and is found by it; an id that matches no row changes nothing.
        return "UPDATE OR ABORT `ExtractDataTable` SET `id` = ?,`zipName` = ?,`fileName` = ?,`filePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtractFiles value) {
        stmt.bindLong(1, value.getId());
        if (value.getZipName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFileOrFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ExtractDataTable WHERE filePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ExtractDataTable SET fileName = ?, filePath = ? WHERE filePath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ExtractFiles extractFiles) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfExtractFiles.insert(extractFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ExtractFiles extractFiles) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtractFiles.handle(extractFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ExtractFiles extractFiles) {
    __db.beginTransaction();
    try {
      __updateAdapterOfExtractFiles.handle(extractFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFileOrFolder(String filePath) {
    // Acquired before beginTransaction and released after endTransaction, so the statement is
    // handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileOrFolder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null path binds NULL, and filePath = NULL is never true in SQL, so nothing is deleted.
      if (filePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filePath);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFileOrFolder.release(_stmt);
    }
  }

  @Override
  public void renameFile(String oldPath, String filePath, String name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameFile.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bound in placeholder order (new name, new path, then old path), not in the order of the
      // method parameters.
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (filePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filePath);
      }
      _argIndex = 3;
      // A null oldPath matches no row because = NULL is never true, while a null name or path sets
      // that column to NULL.
      if (oldPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, oldPath);
      }
      // Every row with the old path is changed, not only the first, and zero matches is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameFile.release(_stmt);
    }
  }

  @Override
  public List<ExtractFiles> getAllFiles() {
    final String _sql = "SELECT * FROM ExtractDataTable";
    // The query takes no arguments, so it is acquired with 0 bind slots and released in finally
    // for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZipName = _cursor.getColumnIndexOrThrow("zipName");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      // Sized to the row count, so an empty table gives an empty list, not null.
      final List<ExtractFiles> _result = new ArrayList<ExtractFiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtractFiles _item;
        final String _tmpZipName;
        _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        // The constructor takes only the three strings, so the id is set afterwards from the
        // cursor.
        _item = new ExtractFiles(_tmpZipName,_tmpFileName,_tmpFilePath);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
