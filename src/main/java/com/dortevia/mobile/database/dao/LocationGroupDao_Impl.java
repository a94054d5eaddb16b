/*
 * Runs the LocationGroupDao operations against a RoomDatabase. It binds LocationGroup fields into
 * SQL statements and maps cursor rows back into new LocationGroup objects. The constructor builds
 * one adapter each for insert, delete and update, plus a reusable delete-all statement. Every
 * write method wraps its call in a transaction that commits only if the call returns normally.
 * Each read borrows a pooled query, finds columns by name, and closes the cursor and releases the
 * query in a finally block. Booleans are stored as 1 or 0, and null names as SQL NULL.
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

import com.dortevia.mobile.objects.setup.LocationGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationGroupDao_Impl implements LocationGroupDao {
  // Shared by all adapters and queries. Its transactions make each write method all-or-nothing.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a group that conflicts with an existing key overwrites that row
  // instead of failing. The id is bound as given, so an id of 0 is written as 0.
  private final EntityInsertionAdapter<LocationGroup> __insertionAdapterOfLocationGroup;

  private final EntityDeletionOrUpdateAdapter<LocationGroup> __deletionAdapterOfLocationGroup;

  private final EntityDeletionOrUpdateAdapter<LocationGroup> __updateAdapterOfLocationGroup;

  // Reused by clear(). The statement takes no arguments, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationGroup = new EntityInsertionAdapter<LocationGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocationGroup` (`id`,`name`,`usersDefault`,`defaultQbClassId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationGroup value) {
        // Binding positions must follow the column order in createQuery: id, name, usersDefault,
        // defaultQbClassId.
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL, which findAll and findById turn back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false. The readers below treat any non-zero value as
        // true.
        _tmp = value.isUsersDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDefaultQbClassId());
      }
    };
    this.__deletionAdapterOfLocationGroup = new EntityDeletionOrUpdateAdapter<LocationGroup>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other fields of the passed object do not matter.
        return "DELETE FROM `LocationGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocationGroup = new EntityDeletionOrUpdateAdapter<LocationGroup>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE, so the row keeps its
        // key. An id with no matching row changes nothing. OR ABORT cancels the statement and
        // raises an error on a constraint clash.
        return "UPDATE OR ABORT `LocationGroup` SET `id` = ?,`name` = ?,`usersDefault` = ?,`defaultQbClassId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationGroup value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isUsersDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDefaultQbClassId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationGroup";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocationGroup dao) {
    // Throws if this blocking call is made from inside a suspending Room transaction. The check
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationGroup.insert(dao);
      // Marking success before endTransaction makes the insert commit. If insert throws, this line
      // is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LocationGroup[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction. For example, if the second of three groups fails, none
      // of the three is stored.
      __insertionAdapterOfLocationGroup.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationGroup dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id. A group that is not in the table changes no rows and does not throw.
      __deletionAdapterOfLocationGroup.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocationGroup dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationGroup.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationGroup> findAll() {
    final String _sql = "SELECT * FROM LocationGroup ORDER BY name";
    // Borrowed from Room's query pool with zero argument slots. It is handed back by release() in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsersDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "usersDefault");
      final int _cursorIndexOfDefaultQbClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQbClassId");
      // Capacity comes from the row count. An empty table yields an empty list, never null.
      final List<LocationGroup> _result = new ArrayList<LocationGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationGroup _item;
        _item = new LocationGroup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpUsersDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsersDefault);
        // Any non-zero stored value reads as true, not just 1.
        _tmpUsersDefault = _tmp != 0;
        _item.setUsersDefault(_tmpUsersDefault);
        final int _tmpDefaultQbClassId;
        _tmpDefaultQbClassId = _cursor.getInt(_cursorIndexOfDefaultQbClassId);
        _item.setDefaultQbClassId(_tmpDefaultQbClassId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled query always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationGroup findById(final int id) {
    final String _sql = "SELECT * FROM LocationGroup WHERE id = ?";
    // One argument slot, filled with the requested id before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsersDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "usersDefault");
      final int _cursorIndexOfDefaultQbClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQbClassId");
      final LocationGroup _result;
      // Only the first row is read. An id that matches no row returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new LocationGroup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpUsersDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsersDefault);
        _tmpUsersDefault = _tmp != 0;
        _result.setUsersDefault(_tmpUsersDefault);
        final int _tmpDefaultQbClassId;
        _tmpDefaultQbClassId = _cursor.getInt(_cursorIndexOfDefaultQbClassId);
        _result.setDefaultQbClassId(_tmpDefaultQbClassId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction. This hands the shared
    // statement back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Empty, because every column maps directly to int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
