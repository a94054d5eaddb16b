/*
 * Implements the SerializedObject data-access interface over a RoomDatabase. A row is identified
 * by id and typeId together and carries one text column, object. The constructor builds the
 * insert, delete and update adapters and a shared delete-all statement once. Each write then runs
 * in its own transaction, and findById binds both parts of the key, maps at most one cursor row
 * and releases the pooled query.
 */
package com.dortevia.mobile.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortevia.mobile.objects.SerializedObject;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SerializedObjectDao_Impl implements SerializedObjectDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE keyed on the id/typeId pair: the same id under a different typeId is a
  // separate row, while a repeated pair overwrites the existing row.
  private final EntityInsertionAdapter<SerializedObject> __insertionAdapterOfSerializedObject;

  private final EntityDeletionOrUpdateAdapter<SerializedObject> __deletionAdapterOfSerializedObject;

  private final EntityDeletionOrUpdateAdapter<SerializedObject> __updateAdapterOfSerializedObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SerializedObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerializedObject = new EntityInsertionAdapter<SerializedObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SerializedObject` (`id`,`typeId`,`object`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerializedObject value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
        // A null object payload is stored as SQL NULL.
        if (value.getObject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObject());
        }
      }
    };
    this.__deletionAdapterOfSerializedObject = new EntityDeletionOrUpdateAdapter<SerializedObject>(__db) {
      @Override
      public String createQuery() {
        // Both parts of the key must match; an id with a different typeId removes nothing.
        return "DELETE FROM `SerializedObject` WHERE `id` = ? AND `typeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerializedObject value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
      }
    };
    this.__updateAdapterOfSerializedObject = new EntityDeletionOrUpdateAdapter<SerializedObject>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SerializedObject` SET `id` = ?,`typeId` = ?,`object` = ? WHERE `id` = ? AND `typeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SerializedObject value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
        if (value.getObject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObject());
        }
        // Placeholders 4 and 5 repeat id and typeId for the WHERE clause, so update rewrites only
        // the object column of the row with that exact pair.
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getTypeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SerializedObject";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SerializedObject dao) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerializedObject.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SerializedObject[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction, so one failing element undoes them all.
      __insertionAdapterOfSerializedObject.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SerializedObject dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only id and typeId are read from the argument, and the count of removed rows is dropped.
      __deletionAdapterOfSerializedObject.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SerializedObject dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key with no matching row changes nothing and reports nothing to the caller.
      __updateAdapterOfSerializedObject.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SerializedObject findById(final int id, final int typeId) {
    final String _sql = "SELECT * FROM SerializedObject WHERE id = ? AND typeId = ?";
    // Pooled query sized for two arguments, bound in order with id at index 1 and typeId at index
    // 2 to match the WHERE clause; for findById(7, 3) only the row with id 7 and typeId 3 can
    // match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfObject = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
      final SerializedObject _result;
      // No row gives null; the object column is checked for NULL before reading so a stored NULL
      // stays a Java null.
      if(_cursor.moveToFirst()) {
        _result = new SerializedObject();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpObject;
        if (_cursor.isNull(_cursorIndexOfObject)) {
          _tmpObject = null;
        } else {
          _tmpObject = _cursor.getString(_cursorIndexOfObject);
        }
        _result.setObject(_tmpObject);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Checked before the shared statement is acquired, so a failed check cannot leave it held.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next deleteAll can reuse the same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The columns are two ints and one string handled inline, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
