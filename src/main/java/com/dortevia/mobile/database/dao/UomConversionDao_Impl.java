/*
 * Maps UomConversion objects to and from rows of the UomConversion table through the shared
 * RoomDatabase. The constructor compiles one insert, one delete, one update and one delete-all
 * statement. The write methods run these inside a transaction that commits only when the statement
 * returns. The two reads bind their ids into a pooled query, copy the cursor column by column into
 * new objects, and close the cursor before releasing the query. Rows are identified by the
 * fromUomId and toUomId pair, which the delete and update statements match on.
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

import com.dortevia.mobile.objects.uom.UomConversion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UomConversionDao_Impl implements UomConversionDao {
  // Every method first asserts it is not inside a suspending transaction on this database, then
  // reads or writes through it.
  private final RoomDatabase __db;

  // Writes use INSERT OR REPLACE, so inserting a row whose key already exists overwrites the
  // stored row instead of failing.
  private final EntityInsertionAdapter<UomConversion> __insertionAdapterOfUomConversion;

  // Binds only the two key columns, so the other fields of the object passed to delete have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<UomConversion> __deletionAdapterOfUomConversion;

  private final EntityDeletionOrUpdateAdapter<UomConversion> __updateAdapterOfUomConversion;

  // Compiled once and handed out by acquire and release, so repeated deleteAll calls reuse the
  // same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UomConversionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUomConversion = new EntityInsertionAdapter<UomConversion>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 6 follow this column list, and bind must fill them in the
        // same order.
        return "INSERT OR REPLACE INTO `UomConversion` (`fromUomId`,`toUomId`,`toUomCode`,`multiply`,`factor`,`toIsIntegral`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UomConversion value) {
        stmt.bindLong(1, value.getFromUomId());
        stmt.bindLong(2, value.getToUomId());
        // A null code is bound as SQL NULL; find and findAll turn NULL back into a null string.
        if (value.getToUomCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToUomCode());
        }
        stmt.bindDouble(4, value.getMultiply());
        stmt.bindDouble(5, value.getFactor());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the reads treat any nonzero stored value as true.
        _tmp = value.isToIsIntegral() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfUomConversion = new EntityDeletionOrUpdateAdapter<UomConversion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UomConversion` WHERE `fromUomId` = ? AND `toUomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UomConversion value) {
        stmt.bindLong(1, value.getFromUomId());
        stmt.bindLong(2, value.getToUomId());
      }
    };
    this.__updateAdapterOfUomConversion = new EntityDeletionOrUpdateAdapter<UomConversion>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo just this statement. Because the
        // WHERE is bound from the same getters as the SET, the key columns are rewritten with
        // their current values and never change.
        return "UPDATE OR ABORT `UomConversion` SET `fromUomId` = ?,`toUomId` = ?,`toUomCode` = ?,`multiply` = ?,`factor` = ?,`toIsIntegral` = ? WHERE `fromUomId` = ? AND `toUomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UomConversion value) {
        stmt.bindLong(1, value.getFromUomId());
        stmt.bindLong(2, value.getToUomId());
        if (value.getToUomCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToUomCode());
        }
        stmt.bindDouble(4, value.getMultiply());
        stmt.bindDouble(5, value.getFactor());
        final int _tmp;
        _tmp = value.isToIsIntegral() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Positions 7 and 8 locate the row: an object with fromUomId 3 and toUomId 5 updates only
        // the row stored under 3 and 5, and if no such row exists nothing is written.
        stmt.bindLong(7, value.getFromUomId());
        stmt.bindLong(8, value.getToUomId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every conversion row is removed.
        final String _query = "DELETE FROM UomConversion";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UomConversion dao) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUomConversion.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UomConversion[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction: if the third of five rows fails, none of the five are
      // kept.
      __insertionAdapterOfUomConversion.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UomConversion dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded, so deleting a row that is
      // absent passes without error.
      __deletionAdapterOfUomConversion.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UomConversion dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here too; an update that matches no row does not raise
      // an error.
      __updateAdapterOfUomConversion.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UomConversion> findAll(final int fromUomId) {
    final String _sql = "SELECT * FROM UomConversion WHERE fromUomId = ?";
    // Takes a pooled query sized for one argument; the finally block releases it only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromUomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfFromUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUomId");
      final int _cursorIndexOfToUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUomId");
      final int _cursorIndexOfToUomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toUomCode");
      final int _cursorIndexOfMultiply = CursorUtil.getColumnIndexOrThrow(_cursor, "multiply");
      final int _cursorIndexOfFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "factor");
      final int _cursorIndexOfToIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "toIsIntegral");
      // Sized from the row count; a source id with no conversions yields an empty list, never
      // null.
      final List<UomConversion> _result = new ArrayList<UomConversion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UomConversion _item;
        _item = new UomConversion();
        final int _tmpFromUomId;
        _tmpFromUomId = _cursor.getInt(_cursorIndexOfFromUomId);
        _item.setFromUomId(_tmpFromUomId);
        final int _tmpToUomId;
        _tmpToUomId = _cursor.getInt(_cursorIndexOfToUomId);
        _item.setToUomId(_tmpToUomId);
        final String _tmpToUomCode;
        if (_cursor.isNull(_cursorIndexOfToUomCode)) {
          _tmpToUomCode = null;
        } else {
          _tmpToUomCode = _cursor.getString(_cursorIndexOfToUomCode);
        }
        _item.setToUomCode(_tmpToUomCode);
        final double _tmpMultiply;
        _tmpMultiply = _cursor.getDouble(_cursorIndexOfMultiply);
        _item.setMultiply(_tmpMultiply);
        final double _tmpFactor;
        _tmpFactor = _cursor.getDouble(_cursorIndexOfFactor);
        _item.setFactor(_tmpFactor);
        final boolean _tmpToIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToIsIntegral);
        _tmpToIsIntegral = _tmp != 0;
        _item.setToIsIntegral(_tmpToIsIntegral);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UomConversion find(final int fromUomId, final int toUomId) {
    final String _sql = "SELECT * FROM UomConversion WHERE fromUomId = ? AND toUomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: fromUomId to the first placeholder, toUomId to the second.
    _statement.bindLong(_argIndex, fromUomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toUomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFromUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUomId");
      final int _cursorIndexOfToUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUomId");
      final int _cursorIndexOfToUomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toUomCode");
      final int _cursorIndexOfMultiply = CursorUtil.getColumnIndexOrThrow(_cursor, "multiply");
      final int _cursorIndexOfFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "factor");
      final int _cursorIndexOfToIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "toIsIntegral");
      final UomConversion _result;
      // Only the first row is mapped; when the pair is absent the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UomConversion();
        final int _tmpFromUomId;
        _tmpFromUomId = _cursor.getInt(_cursorIndexOfFromUomId);
        _result.setFromUomId(_tmpFromUomId);
        final int _tmpToUomId;
        _tmpToUomId = _cursor.getInt(_cursorIndexOfToUomId);
        _result.setToUomId(_tmpToUomId);
        final String _tmpToUomCode;
        if (_cursor.isNull(_cursorIndexOfToUomCode)) {
          _tmpToUomCode = null;
        } else {
          _tmpToUomCode = _cursor.getString(_cursorIndexOfToUomCode);
        }
        _result.setToUomCode(_tmpToUomCode);
        final double _tmpMultiply;
        _tmpMultiply = _cursor.getDouble(_cursorIndexOfMultiply);
        _result.setMultiply(_tmpMultiply);
        final double _tmpFactor;
        _tmpFactor = _cursor.getDouble(_cursorIndexOfFactor);
        _result.setFactor(_tmpFactor);
        final boolean _tmpToIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfToIsIntegral);
        _tmpToIsIntegral = _tmp != 0;
        _result.setToIsIntegral(_tmpToIsIntegral);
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
    // The shared statement is acquired before the transaction opens and released in finally after
    // it closes, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because every column maps straight to an int, double, String or 0/1 boolean without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
