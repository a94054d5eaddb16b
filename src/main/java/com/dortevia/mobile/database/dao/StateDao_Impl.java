/*
 * Implements StateDao against a RoomDatabase. The constructor builds three adapters and one shared
 * statement. The adapters handle insert-or-replace, delete by id and update by id, and the
 * statement handles DELETE. Each write method runs its adapter inside a transaction that commits
 * only when setTransactionSuccessful is reached. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments and walks the Cursor, copying each column into a new State. It then closes
 * the cursor and releases the query in finally. The placeholder order in every bind method must
 * match the column list in its SQL string.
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

import com.dortevia.mobile.objects.general.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDao_Impl implements StateDao {
  // Every adapter and statement below is built on this database, so all operations share its
  // connection and transaction state.
  private final RoomDatabase __db;

  // Binds a State into INSERT OR REPLACE, so a row whose id already exists is overwritten instead
  // of raising a conflict.
  private final EntityInsertionAdapter<State> __insertionAdapterOfState;

  // Binds only the id, so the other fields of the passed State do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<State> __deletionAdapterOfState;

  // Binds a State into UPDATE OR ABORT. A constraint violation aborts the statement, and the
  // exception leaves the transaction unsuccessful.
  private final EntityDeletionOrUpdateAdapter<State> __updateAdapterOfState;

  // Compiled once and reused by every deleteAll call, so it must be handed back after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new EntityInsertionAdapter<State>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `State` (`id`,`name`,`code`,`countryId`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 4 follow the column list in createQuery. A null name or code binds SQL
      // NULL, while the primitive id and countryId are always bound as longs.
      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getCountryId());
      }
    };
    this.__deletionAdapterOfState = new EntityDeletionOrUpdateAdapter<State>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `State` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfState = new EntityDeletionOrUpdateAdapter<State>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `State` SET `id` = ?,`name` = ?,`code` = ?,`countryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getCountryId());
        // The fifth placeholder is the WHERE id, so the row is located by the State's id. An id
        // that matches no row changes nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM State";
        return _query;
      }
    };
  }

  @Override
  public void insert(final State dao) {
    // Asserts that no suspending transaction is open, because this call blocks the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfState.insert(dao);
      // If the adapter throws, this step is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final State[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the array shares one transaction, so a failure on any element undoes the
      // whole batch.
      __insertionAdapterOfState.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final State dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfState.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final State dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfState.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<State> findAll() {
    final String _sql = "SELECT * FROM State ORDER BY name";
    // The query has no argument slots. The object comes from a shared pool and is returned by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal and asks for no copied cursor, so rows are read straight from
    // this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, and a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      // The row count sizes the list, so an empty table gives an empty list, never null.
      final List<State> _result = new ArrayList<State>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final State _item;
        _item = new State();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _item.setCountryId(_tmpCountryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to the pool, on both the normal path and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public State findByCodeOrName(final String codeOrName) {
    // COLLATE NOCASE folds ASCII letters, so "tx" matches a code stored as "TX". With LIMIT 1 and
    // no ORDER BY, when several rows match, the one returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM State WHERE code = ? COLLATE NOCASE OR name = ? COLLATE NOCASE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value fills both placeholders, one for code and one for name. A null argument binds
    // NULL, which compares equal to nothing, so the method returns null.
    int _argIndex = 1;
    if (codeOrName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeOrName);
    }
    _argIndex = 2;
    if (codeOrName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeOrName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final State _result;
      // When moveToFirst is false there is no match, and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new State();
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
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so a failing delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an empty list because none of the State columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
