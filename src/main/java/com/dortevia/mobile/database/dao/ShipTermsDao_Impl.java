/*
 * Implements the ShipTerms data-access interface over a RoomDatabase for two-column rows: id and a
 * nullable name. Adapters for insert, delete and update, plus a shared delete-all statement, are
 * built once in the constructor. Each write runs in its own transaction, and findAll reads every
 * row, sorted by name, into a list.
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

import com.dortevia.mobile.objects.setup.ShipTerms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipTermsDao_Impl implements ShipTermsDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an existing id replaces that row instead of failing.
  private final EntityInsertionAdapter<ShipTerms> __insertionAdapterOfShipTerms;

  private final EntityDeletionOrUpdateAdapter<ShipTerms> __deletionAdapterOfShipTerms;

  private final EntityDeletionOrUpdateAdapter<ShipTerms> __updateAdapterOfShipTerms;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShipTermsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipTerms = new EntityInsertionAdapter<ShipTerms>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShipTerms` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipTerms value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound explicitly as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfShipTerms = new EntityDeletionOrUpdateAdapter<ShipTerms>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the name of the passed object plays no part in the delete.
        return "DELETE FROM `ShipTerms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipTerms value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShipTerms = new EntityDeletionOrUpdateAdapter<ShipTerms>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ShipTerms` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipTerms value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The trailing id fills the WHERE clause, so update finds the row by its current id and
        // only name can change; an id with no row is a silent no-op.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShipTerms";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShipTerms dao) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, the success mark is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShipTerms.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ShipTerms[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array elements share one transaction, so they commit or roll back together.
      __insertionAdapterOfShipTerms.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShipTerms dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so deleting a missing id raises nothing.
      __deletionAdapterOfShipTerms.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ShipTerms dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShipTerms.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipTerms> findAll() {
    final String _sql = "SELECT * FROM ShipTerms ORDER BY name";
    // Pooled query with no arguments; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized from the cursor count, so no rows gives an empty list; with ORDER BY name, SQLite
      // sorts NULL names before all others.
      final List<ShipTerms> _result = new ArrayList<ShipTerms>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipTerms _item;
        _item = new ShipTerms();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // A NULL name maps to a Java null.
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
      // Cleanup runs even when mapping fails, so the cursor and pooled query are always given
      // back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired after the suspending-transaction check, so a failing check never holds the shared
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, which frees the statement for reuse by the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Only int and String columns, bound inline, so no converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
