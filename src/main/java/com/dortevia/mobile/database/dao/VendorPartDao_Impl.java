/*
 * Implements VendorPartDao on Room. It writes VendorPart rows through insert, update and delete
 * adapters that the constructor builds once, deletes every row for a part, and reads the vendorNum
 * values for a part. Each write runs in its own transaction on the calling thread, and none may be
 * called from inside a suspending transaction. The insert and update adapters bind the same nine
 * columns in the same order, turning cost, date and quantity into strings through Converters.
 */
package com.dortevia.mobile.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortevia.mobile.database.TypeConverters.Converters;
import com.dortevia.mobile.objects.part.VendorPart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VendorPartDao_Impl implements VendorPartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VendorPart> __insertionAdapterOfVendorPart;

  private final EntityDeletionOrUpdateAdapter<VendorPart> __deletionAdapterOfVendorPart;

  private final EntityDeletionOrUpdateAdapter<VendorPart> __updateAdapterOfVendorPart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPartId;

  /**
   * An instance is needed because dateToString is called on an object, while moneyToString and
   * quantityToString are called statically.
   */
  private final Converters __converters = new Converters();

  public VendorPartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVendorPart = new EntityInsertionAdapter<VendorPart>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new VendorPart with id 0 gets a key
        // assigned by the database. OR REPLACE makes an insert with an existing id overwrite that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `VendorPart` (`id`,`partId`,`lastCost`,`vendorName`,`lastDate`,`leadTime`,`defaultFlag`,`minQuantity`,`vendorNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorPart value) {
        // Parameter positions must match the column list in createQuery, so a column moved there
        // has to have its bind moved here too.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartId());
        final String _tmp;
        // Any converted value may be null, and a null converter result is stored as SQL NULL
        // rather than passed to bindString.
        _tmp = Converters.moneyToString(value.getLastCost());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVendorName());
        }
        final String _tmp_1;
        _tmp_1 = __converters.dateToString(value.getLastDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getLeadTime());
        final int _tmp_2;
        // The boolean is stored as an integer, true as 1 and false as 0.
        _tmp_2 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.quantityToString(value.getMinQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getVendorNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVendorNum());
        }
      }
    };
    this.__deletionAdapterOfVendorPart = new EntityDeletionOrUpdateAdapter<VendorPart>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so no other field of the passed object affects which row is
        // deleted.
        return "DELETE FROM `VendorPart` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorPart value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVendorPart = new EntityDeletionOrUpdateAdapter<VendorPart>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo only its own changes.
        // Binds 1 to 9 set the columns and bind 10 picks the row by id.
        return "UPDATE OR ABORT `VendorPart` SET `id` = ?,`partId` = ?,`lastCost` = ?,`vendorName` = ?,`lastDate` = ?,`leadTime` = ?,`defaultFlag` = ?,`minQuantity` = ?,`vendorNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorPart value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartId());
        final String _tmp;
        _tmp = Converters.moneyToString(value.getLastCost());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVendorName());
        }
        final String _tmp_1;
        _tmp_1 = __converters.dateToString(value.getLastDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getLeadTime());
        final int _tmp_2;
        _tmp_2 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3;
        _tmp_3 = Converters.quantityToString(value.getMinQuantity());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getVendorNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVendorNum());
        }
        // Position 10 is the WHERE id and reuses getId, the same value bound at position 1, so an
        // update rewrites the key with itself and cannot move a row to a new id.
        stmt.bindLong(10, value.getId());
      }
    };
    // This statement is compiled once and handed out by acquire and release, and it must be
    // released after each use so later calls can reuse it.
    this.__preparedStmtOfDeleteByPartId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VendorPart WHERE partId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VendorPart dao) {
    // setTransactionSuccessful before endTransaction is what commits, so an exception from the
    // adapter skips it and rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVendorPart.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VendorPart[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted in this one transaction, so a failure on any element rolls back
      // the whole array.
      __insertionAdapterOfVendorPart.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VendorPart dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error: the affected-row count from handle is discarded.
      __deletionAdapterOfVendorPart.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VendorPart dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing changes and no error is raised, because the count from
      // handle is discarded.
      __updateAdapterOfVendorPart.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPartId(final int partId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPartId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens, and the statement is released in finally even
    // if the delete throws.
    _stmt.bindLong(_argIndex, partId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPartId.release(_stmt);
    }
  }

  @Override
  public List<String> findNames(final int partId) {
    // Whatever the method name says, the values returned are vendorNum values, sorted ascending.
    // SQLite puts NULLs first in ascending order, and those rows stay as null list entries.
    final String _sql = "SELECT vendorNum FROM VendorPart WHERE partId = ? ORDER BY vendorNum ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, partId);
    __db.assertNotSuspendingTransaction();
    // This runs synchronously on the caller's thread, and the finally block frees both the cursor
    // and the pooled query object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and a part with no rows yields an empty
      // list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result.add(_tmp);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
