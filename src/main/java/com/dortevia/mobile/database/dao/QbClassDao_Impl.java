/*
 * Implements the QbClass data-access interface over a RoomDatabase by binding entity fields to SQL
 * statements and mapping cursor rows back into QbClass objects. The constructor builds one
 * insertion adapter, two deletion/update adapters and one shared delete-all statement, all tied to
 * the same database and reused by every call. Each write runs in its own transaction on the
 * calling thread. Each read acquires a pooled query, walks the cursor, then closes it and releases
 * the query.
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

import com.dortevia.mobile.objects.setup.QbClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QbClassDao_Impl implements QbClassDao {
  // Database that supplies connections and transactions; every adapter and statement below is
  // built against this same instance.
  private final RoomDatabase __db;

  // Built once and reused for both single and array inserts; its statement uses INSERT OR REPLACE,
  // so an existing id is overwritten instead of failing.
  private final EntityInsertionAdapter<QbClass> __insertionAdapterOfQbClass;

  // Deletes by key only, so the other fields of the passed QbClass do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<QbClass> __deletionAdapterOfQbClass;

  // Update adapter whose UPDATE OR ABORT fails the statement and undoes its changes on a
  // constraint conflict.
  private final EntityDeletionOrUpdateAdapter<QbClass> __updateAdapterOfQbClass;

  // One compiled delete-all statement shared across calls; it must be acquired and released around
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQbClasses;

  public QbClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQbClass = new EntityInsertionAdapter<QbClass>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes a row with the same id and inserts the new values, so insert also acts
        // as an upsert.
        return "INSERT OR REPLACE INTO `QbClass` (`id`,`name`,`parentId`,`active`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QbClass value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParentId());
        final int _tmp;
        // active is stored as an integer, with true as 1 and false as 0, which matches the
        // non-zero test used when rows are read back.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfQbClass = new EntityDeletionOrUpdateAdapter<QbClass>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QbClass` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QbClass value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQbClass = new EntityDeletionOrUpdateAdapter<QbClass>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `QbClass` SET `id` = ?,`name` = ?,`parentId` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QbClass value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParentId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth placeholder is the WHERE id and comes from the same getId as the first, so the
        // row is found by its id and keeps it; update cannot change a row's id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllQbClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters, which is why one compiled statement can be shared without
        // rebinding.
        final String _query = "DELETE FROM QbClass";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QbClass dao) {
    // Throws if this thread is inside a suspending Room transaction, where blocking calls like
    // this one are not allowed.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally: if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQbClass.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QbClass[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes in one transaction, so a failure on any element rolls back the whole
      // array.
      __insertionAdapterOfQbClass.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QbClass dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and the count of removed rows is discarded, so deleting an absent
      // row is silent.
      __deletionAdapterOfQbClass.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QbClass dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row count is returned, so callers cannot tell whether the id existed.
      __updateAdapterOfQbClass.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QbClass> findAll() {
    final String _sql = "SELECT * FROM QbClass ORDER BY name";
    // Pooled query with zero bind arguments; it must be released in the finally block so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query against the database with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<QbClass> _result = new ArrayList<QbClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QbClass _item;
        _item = new QbClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // name is checked for NULL before reading so a stored NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero stored value reads as true, e.g. 1 becomes true and 0 becomes false.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QbClass findByName(final String name) {
    // LIMIT 1 without ORDER BY: if several rows share a name, the query does not fix which of them
    // is returned.
    final String _sql = "SELECT * FROM QbClass WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and in SQL name = NULL is never true, so findByName(null) returns
    // null even when some rows have a NULL name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final QbClass _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new QbClass();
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
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result.setActive(_tmpActive);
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
  public QbClass findById(final int id) {
    // Has no LIMIT; id is the column the delete and update adapters key on, and only the first row
    // is read in any case.
    final String _sql = "SELECT * FROM QbClass WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final QbClass _result;
      // Returns null when no row has the id.
      if(_cursor.moveToFirst()) {
        _result = new QbClass();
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
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result.setActive(_tmpActive);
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
  public void deleteAllQbClasses() {
    // The check runs before the shared statement is acquired, so a failing check never leaves it
    // held.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQbClasses.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in a single statement; the deleted-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the same compiled statement can be handed to the
      // next caller.
      __preparedStmtOfDeleteAllQbClasses.release(_stmt);
    }
  }

  // Every column is bound and read inline as an int, a String or a 0/1 flag, so no type-converter
  // classes are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
