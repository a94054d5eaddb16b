/*
 * Maps BiReportHelper entities to the BiReportHelper table through a Room database. The
 * constructor prepares one insert adapter and one update adapter, each binding id, biReportId,
 * sortOrder and show in that order, and the write methods run those adapters inside a transaction.
 * The read methods copy cursor columns back into new BiReportHelper objects. The show flag is
 * stored as 1 or 0 and read back as true for any non-zero value.
 */
package com.dortevia.mobile.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortevia.mobile.objects.bireport.BiReportHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BiReportHelperDao_Impl extends BiReportHelperDao {
  /**
   * Shared by every method here for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * The insert uses INSERT OR IGNORE, so a row that hits a constraint conflict is skipped instead
   * of failing the batch.
   */
  private final EntityInsertionAdapter<BiReportHelper> __insertionAdapterOfBiReportHelper;

  /**
   * The update matches rows by id and rebinds that same id into the SET clause, so the row's id
   * never changes.
   */
  private final EntityDeletionOrUpdateAdapter<BiReportHelper> __updateAdapterOfBiReportHelper;

  public BiReportHelperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiReportHelper = new EntityInsertionAdapter<BiReportHelper>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL rather than 0 for the id, so an entity whose id is still 0 is not
        // written with a literal id of 0.
        return "INSERT OR IGNORE INTO `BiReportHelper` (`id`,`biReportId`,`sortOrder`,`show`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiReportHelper value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBiReportId());
        stmt.bindLong(3, value.getSortOrder());
        final int _tmp;
        // Booleans are stored as integers, so true is bound as 1 and false as 0.
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfBiReportHelper = new EntityDeletionOrUpdateAdapter<BiReportHelper>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BiReportHelper` SET `id` = ?,`biReportId` = ?,`sortOrder` = ?,`show` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiReportHelper value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBiReportId());
        stmt.bindLong(3, value.getSortOrder());
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth argument fills the WHERE clause and picks the row to change.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public List<Long> insert(final List<BiReportHelper> dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids are in the same order as the input list. A row skipped by OR IGNORE
      // yields -1 in the list.
      List<Long> _result = __insertionAdapterOfBiReportHelper.insertAndReturnIdsList(dao);
      // Without this call, endTransaction rolls back every row in the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<BiReportHelper> biReportHelperList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT a constraint failure throws before setTransactionSuccessful, so the whole
      // list is rolled back together.
      __updateAdapterOfBiReportHelper.handleMultiple(biReportHelperList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BiReportHelper dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBiReportHelper.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<BiReportHelper> biReportHelperList) {
    __db.beginTransaction();
    try {
      // Whatever writes the parent method makes are committed together or rolled back together.
      super.upsert(biReportHelperList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BiReportHelper> findAll() {
    final String _sql = "SELECT * FROM BiReportHelper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the table is missing a column, instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBiReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "biReportId");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final List<BiReportHelper> _result = new ArrayList<BiReportHelper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BiReportHelper _item;
        _item = new BiReportHelper();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBiReportId;
        _tmpBiReportId = _cursor.getInt(_cursorIndexOfBiReportId);
        _item.setBiReportId(_tmpBiReportId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        // Any non-zero value reads as true, so 2 becomes true as well as 1.
        _tmpShow = _tmp != 0;
        _item.setShow(_tmpShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BiReportHelper findByBiReportId(final int id) {
    final String _sql = "SELECT * FROM BiReportHelper WHERE biReportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBiReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "biReportId");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final BiReportHelper _result;
      // Only the first matching row is used. If several rows share the biReportId, the rest are
      // ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new BiReportHelper();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBiReportId;
        _tmpBiReportId = _cursor.getInt(_cursorIndexOfBiReportId);
        _result.setBiReportId(_tmpBiReportId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result.setShow(_tmpShow);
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
  public int findNextSortOrderNum() {
    // Returns the current largest sortOrder, not that value plus one. For sort orders 1, 4 and 2
    // the result is 4.
    final String _sql = "SELECT MAX(sortOrder) FROM BiReportHelper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always yields one row. On an empty table MAX is NULL, which the Android
      // cursor reads as 0, so the result is 0 either way.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity has only integer and boolean columns, so no type converters are needed.
    return Collections.emptyList();
  }
}
