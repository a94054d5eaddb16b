/*
 * Implements DepositAccountDao against a RoomDatabase by pairing each operation with a fixed SQL
 * statement. The constructor builds one adapter per write kind and a shared delete-all statement,
 * and each adapter maps an entity's id and name onto numbered parameters. Every write runs in its
 * own transaction, which commits only if the statement finishes. Each read binds its arguments
 * into a pooled query, maps cursor columns by name into new entities, and then closes the cursor
 * and returns the query to the pool.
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

import com.dortevia.mobile.objects.payment.DepositAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DepositAccountDao_Impl implements DepositAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DepositAccount> __insertionAdapterOfDepositAccount;

  private final EntityDeletionOrUpdateAdapter<DepositAccount> __deletionAdapterOfDepositAccount;

  private final EntityDeletionOrUpdateAdapter<DepositAccount> __updateAdapterOfDepositAccount;

  // Compiled once and reused by deleteAll; each acquire must be matched by a release so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DepositAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepositAccount = new EntityInsertionAdapter<DepositAccount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key before inserting, which carries
        // out the REPLACE conflict strategy of the inherited insert methods.
        return "INSERT OR REPLACE INTO `DepositAccount` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepositAccount value) {
        // Positions follow the column list above (id is 1, name is 2); a null name is stored as
        // SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfDepositAccount = new EntityDeletionOrUpdateAdapter<DepositAccount>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed object play no part in choosing
        // the row.
        return "DELETE FROM `DepositAccount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepositAccount value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDepositAccount = new EntityDeletionOrUpdateAdapter<DepositAccount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DepositAccount` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepositAccount value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Slot 3 is the WHERE id, so the row is found by its current id, and the id column is
        // rewritten with that same value.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DepositAccount";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DepositAccount dao) {
    // Throws if called inside a suspending transaction, which this blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepositAccount.insert(dao);
      // Reached only if the insert returns; if it throws, endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DepositAccount[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in under one transaction, so a failure on any element rolls back all
      // of them.
      __insertionAdapterOfDepositAccount.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DepositAccount dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDepositAccount.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DepositAccount dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDepositAccount.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DepositAccount> findAll() {
    final String _sql = "SELECT * FROM DepositAccount ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws instead of
      // yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table gives an empty list, never null.
      final List<DepositAccount> _result = new ArrayList<DepositAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepositAccount _item;
        _item = new DepositAccount();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to the pool, and both steps run even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DepositAccount findById(final int id) {
    final String _sql = "SELECT * FROM DepositAccount WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final DepositAccount _result;
      // When no row has this id the cursor is empty, and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new DepositAccount();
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
    // Acquired before the transaction and released only after it ends, so no other caller uses the
    // shared statement during the delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // If the statement were not released, later calls would each have to compile a new statement
      // rather than reuse this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because the int and String columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
