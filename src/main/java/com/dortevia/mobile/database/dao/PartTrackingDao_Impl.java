/*
 * Runs the PartTrackingDao operations against a RoomDatabase. Delete and update identify a row by
 * the pair of id and partId, not by id alone. The constructor builds insert, delete and update
 * adapters, plus two reusable delete statements: one fixed to partId 0 and one taking a partId.
 * Each write runs in its own transaction, which commits only when the statement returns normally.
 * Reads borrow a pooled query, map all eleven columns of each row into a new PartTracking, and
 * close the cursor and release the query in finally. Booleans are stored as 1 or 0, and null
 * strings as SQL NULL.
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

import com.dortevia.mobile.objects.tracking.PartTracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartTrackingDao_Impl implements PartTrackingDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a key is overwritten instead of failing.
  // The backticks around primary are needed because PRIMARY is an SQL keyword.
  private final EntityInsertionAdapter<PartTracking> __insertionAdapterOfPartTracking;

  private final EntityDeletionOrUpdateAdapter<PartTracking> __deletionAdapterOfPartTracking;

  private final EntityDeletionOrUpdateAdapter<PartTracking> __updateAdapterOfPartTracking;

  // Takes no arguments. Reused by every call to deletePartTracking.
  private final SharedSQLiteStatement __preparedStmtOfDeletePartTracking;

  // Takes one partId argument, bound on each call to deleteByPartId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPartId;

  public PartTrackingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartTracking = new EntityInsertionAdapter<PartTracking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PartTracking` (`id`,`name`,`abbreviation`,`description`,`sortOrder`,`trackingTypeId`,`active`,`usageCount`,`primary`,`gs1Code`,`partId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartTracking value) {
        // Positions 1 to 11 follow the column list in createQuery. A change to one must be
        // mirrored in the other and in the update binding below.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Each nullable string gets its own check, so a missing name, abbreviation or description
        // is stored as NULL.
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getSortOrder());
        stmt.bindLong(6, value.getTrackingTypeId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getUsageCount());
        final int _tmp_1;
        // primary is stored as 1 or 0, the same way as active.
        _tmp_1 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getGs1Code());
        stmt.bindLong(11, value.getPartId());
      }
    };
    this.__deletionAdapterOfPartTracking = new EntityDeletionOrUpdateAdapter<PartTracking>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are matched. For example, deleting id 5 with partId 12 leaves id 5 with
        // partId 0 in place.
        return "DELETE FROM `PartTracking` WHERE `id` = ? AND `partId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartTracking value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartId());
      }
    };
    this.__updateAdapterOfPartTracking = new EntityDeletionOrUpdateAdapter<PartTracking>(__db) {
      @Override
      public String createQuery() {
        // Positions 12 and 13 repeat id and partId for WHERE, so the row keeps its key. If partId
        // is changed on the object before update, the update targets a different row instead of
        // moving this one.
        return "UPDATE OR ABORT `PartTracking` SET `id` = ?,`name` = ?,`abbreviation` = ?,`description` = ?,`sortOrder` = ?,`trackingTypeId` = ?,`active` = ?,`usageCount` = ?,`primary` = ?,`gs1Code` = ?,`partId` = ? WHERE `id` = ? AND `partId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartTracking value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getSortOrder());
        stmt.bindLong(6, value.getTrackingTypeId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getUsageCount());
        final int _tmp_1;
        _tmp_1 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getGs1Code());
        stmt.bindLong(11, value.getPartId());
        stmt.bindLong(12, value.getId());
        // Uses the current partId of the object, the same value bound at position 11.
        stmt.bindLong(13, value.getPartId());
      }
    };
    this.__preparedStmtOfDeletePartTracking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PartTracking WHERE partId = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPartId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PartTracking WHERE partId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PartTracking dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartTracking.insert(dao);
      // Reached only if insert returned normally. Otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PartTracking[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array shares one transaction, so one failing element leaves none of them stored.
      __insertionAdapterOfPartTracking.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PartTracking dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes rows matching both id and partId. A row that does not exist changes nothing and
      // does not throw.
      __deletionAdapterOfPartTracking.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PartTracking dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT in the adapter's SQL raises an error on a constraint clash. That skips the
      // success mark, so the transaction rolls back.
      __updateAdapterOfPartTracking.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PartTracking> findAllTracking() {
    // partId is fixed at 0 in the SQL, so the query takes no arguments. findAll(0) returns the
    // same rows.
    final String _sql = "SELECT * FROM PartTracking WHERE partId = 0 ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, including the keyword-named primary column, so the column
      // order of SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfTrackingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingTypeId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfGs1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "gs1Code");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      // Sized from the row count. No matching rows gives an empty list, not null.
      final List<PartTracking> _result = new ArrayList<PartTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartTracking _item;
        _item = new PartTracking();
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
        final String _tmpAbbreviation;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        }
        _item.setAbbreviation(_tmpAbbreviation);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final int _tmpTrackingTypeId;
        _tmpTrackingTypeId = _cursor.getInt(_cursorIndexOfTrackingTypeId);
        _item.setTrackingTypeId(_tmpTrackingTypeId);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero stored value reads as true.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final int _tmpUsageCount;
        _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
        _item.setUsageCount(_tmpUsageCount);
        final boolean _tmpPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrimary);
        // Same rule as active: any non-zero value means primary.
        _tmpPrimary = _tmp_1 != 0;
        _item.setPrimary(_tmpPrimary);
        final int _tmpGs1Code;
        _tmpGs1Code = _cursor.getInt(_cursorIndexOfGs1Code);
        _item.setGs1Code(_tmpGs1Code);
        final int _tmpPartId;
        _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
        _item.setPartId(_tmpPartId);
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
  public List<PartTracking> findAll(final int partId) {
    final String _sql = "SELECT * FROM PartTracking WHERE partId = ? ORDER BY sortOrder";
    // One argument slot, filled with partId before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, partId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfTrackingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingTypeId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfGs1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "gs1Code");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      // An unknown partId produces an empty list rather than null.
      final List<PartTracking> _result = new ArrayList<PartTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartTracking _item;
        _item = new PartTracking();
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
        final String _tmpAbbreviation;
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null;
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        }
        _item.setAbbreviation(_tmpAbbreviation);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final int _tmpTrackingTypeId;
        _tmpTrackingTypeId = _cursor.getInt(_cursorIndexOfTrackingTypeId);
        _item.setTrackingTypeId(_tmpTrackingTypeId);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final int _tmpUsageCount;
        _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
        _item.setUsageCount(_tmpUsageCount);
        final boolean _tmpPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrimary);
        // Any non-zero stored value means primary.
        _tmpPrimary = _tmp_1 != 0;
        _item.setPrimary(_tmpPrimary);
        final int _tmpGs1Code;
        _tmpGs1Code = _cursor.getInt(_cursorIndexOfGs1Code);
        _item.setGs1Code(_tmpGs1Code);
        final int _tmpPartId;
        _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
        _item.setPartId(_tmpPartId);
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
  public void deletePartTracking() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released after endTransaction. This returns the shared
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePartTracking.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePartTracking.release(_stmt);
    }
  }

  @Override
  public void deleteByPartId(final int partId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPartId.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens. With partId 0 this deletes the same rows as
    // deletePartTracking.
    _stmt.bindLong(_argIndex, partId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether or not the delete succeeded.
      __preparedStmtOfDeleteByPartId.release(_stmt);
    }
  }

  // Empty, because all eleven columns map to int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
