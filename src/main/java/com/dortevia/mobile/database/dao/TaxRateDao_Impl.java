/*
 * Implements TaxRateDao against a RoomDatabase. The constructor builds three adapters and a shared
 * DELETE statement. The adapters handle insert-or-replace, delete by id and update by id. Each
 * write method runs inside a transaction that rolls back if its adapter throws. All three queries
 * read rows the same way: they acquire a pooled query, bind arguments, resolve column indexes by
 * name and copy each row into a new TaxRate. Two kinds of column are converted in both directions.
 * unitCost travels as text through the static Converters methods, and the two flags travel as the
 * integers 1 and 0.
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

import com.dortevia.mobile.database.TypeConverters.Converters;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.util.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxRateDao_Impl implements TaxRateDao {
  // Every adapter and query uses this database, so they share one connection and its transaction
  // state.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a TaxRate whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<TaxRate> __insertionAdapterOfTaxRate;

  // Matches the row by id alone, so the other fields of the argument are ignored.
  private final EntityDeletionOrUpdateAdapter<TaxRate> __deletionAdapterOfTaxRate;

  // Uses UPDATE OR ABORT keyed on the current id. A constraint violation aborts the statement, and
  // the exception leaves the transaction unsuccessful.
  private final EntityDeletionOrUpdateAdapter<TaxRate> __updateAdapterOfTaxRate;

  // Compiled once and reused by every deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaxRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxRate = new EntityInsertionAdapter<TaxRate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaxRate` (`id`,`name`,`description`,`rate`,`typeId`,`taxCode`,`unitCost`,`orderTypeId`,`activeFlag`,`defaultFlag`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Ten placeholders follow the order of the column list in createQuery. Changing the SQL
      // without changing this method, or the reverse, would shift every later column.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // rate is a primitive double, so it is always bound and is never NULL.
        stmt.bindDouble(4, value.getRate());
        stmt.bindLong(5, value.getTypeId());
        if (value.getTaxCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaxCode());
        }
        final String _tmp;
        // Converters turns the Money into text. When that text is null, the column stores SQL
        // NULL.
        _tmp = Converters.moneyToString(value.getUnitCost());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getOrderTypeId());
        final int _tmp_1;
        // Booleans are stored as 1 or 0. The activeFlag = 1 filter in findAllByOrderType depends
        // on this encoding.
        _tmp_1 = value.isActiveFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfTaxRate = new EntityDeletionOrUpdateAdapter<TaxRate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaxRate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaxRate = new EntityDeletionOrUpdateAdapter<TaxRate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TaxRate` SET `id` = ?,`name` = ?,`description` = ?,`rate` = ?,`typeId` = ?,`taxCode` = ?,`unitCost` = ?,`orderTypeId` = ?,`activeFlag` = ?,`defaultFlag` = ? WHERE `id` = ?";
      }

      // Positions 1 to 10 carry the same bindings as the insert adapter. The id is bound again at
      // position 11 for the WHERE clause, so an id with no row updates nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindDouble(4, value.getRate());
        stmt.bindLong(5, value.getTypeId());
        if (value.getTaxCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaxCode());
        }
        final String _tmp;
        _tmp = Converters.moneyToString(value.getUnitCost());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getOrderTypeId());
        final int _tmp_1;
        _tmp_1 = value.isActiveFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TaxRate";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TaxRate dao) {
    // Asserts that no suspending transaction is open, because this call blocks its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaxRate.insert(dao);
      // If insert throws, this step is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TaxRate[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a failure on any one of them undoes the whole
      // array.
      __insertionAdapterOfTaxRate.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TaxRate dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle returns is not used, so a missing id passes
      // silently.
      __deletionAdapterOfTaxRate.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaxRate dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaxRate.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaxRate> findAll() {
    final String _sql = "SELECT * FROM TaxRate ORDER BY name";
    // The query has no arguments. The pooled query is released only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name once, and a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCost");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeId");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      // The row count sizes the list, so no rows gives an empty list, never null.
      final List<TaxRate> _result = new ArrayList<TaxRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxRate _item;
        _item = new TaxRate();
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        _item.setTaxCode(_tmpTaxCode);
        final Money _tmpUnitCost;
        final String _tmp;
        // A NULL unitCost reaches stringToMoney as null, and whatever that call returns is what
        // the caller sees.
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUnitCost);
        }
        _tmpUnitCost = Converters.stringToMoney(_tmp);
        _item.setUnitCost(_tmpUnitCost);
        final int _tmpOrderTypeId;
        _tmpOrderTypeId = _cursor.getInt(_cursorIndexOfOrderTypeId);
        _item.setOrderTypeId(_tmpOrderTypeId);
        final boolean _tmpActiveFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveFlag);
        // Any non-zero stored value reads back as true, not only 1. A row holding 2 therefore
        // reads as active here, but the activeFlag = 1 filter in findAllByOrderType skips it.
        _tmpActiveFlag = _tmp_1 != 0;
        _item.setActiveFlag(_tmpActiveFlag);
        final boolean _tmpDefaultFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_2 != 0;
        _item.setDefaultFlag(_tmpDefaultFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaxRate> findAllByOrderType(final int orderTypeId) {
    // For example, passing orderTypeId 3 returns the active rows whose orderTypeId is 3 or 0,
    // sorted by name. Passing 0 returns only the active rows stored with 0.
    final String _sql = "SELECT * FROM TaxRate WHERE activeFlag = 1 AND (orderTypeId = ? OR orderTypeId = 0) ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long at the only placeholder.
    _statement.bindLong(_argIndex, orderTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCost");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeId");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      // The row mapping below matches findAll field for field, so a change to the TaxRate columns
      // must be made in all three readers.
      final List<TaxRate> _result = new ArrayList<TaxRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxRate _item;
        _item = new TaxRate();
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        _item.setTaxCode(_tmpTaxCode);
        final Money _tmpUnitCost;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUnitCost);
        }
        // The same text-to-Money conversion as in findAll, so a NULL column again reaches
        // Converters as null.
        _tmpUnitCost = Converters.stringToMoney(_tmp);
        _item.setUnitCost(_tmpUnitCost);
        final int _tmpOrderTypeId;
        _tmpOrderTypeId = _cursor.getInt(_cursorIndexOfOrderTypeId);
        _item.setOrderTypeId(_tmpOrderTypeId);
        final boolean _tmpActiveFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveFlag);
        _tmpActiveFlag = _tmp_1 != 0;
        _item.setActiveFlag(_tmpActiveFlag);
        final boolean _tmpDefaultFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_2 != 0;
        _item.setDefaultFlag(_tmpDefaultFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaxRate findByName(final String name) {
    // Uses the default exact comparison, so the name must match exactly, including case. A null
    // name binds NULL, which equals nothing, so the method returns null.
    final String _sql = "SELECT * FROM TaxRate WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCost");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeId");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final TaxRate _result;
      // When no row matches, the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new TaxRate();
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        _result.setTaxCode(_tmpTaxCode);
        final Money _tmpUnitCost;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUnitCost);
        }
        // The text is converted to Money the same way as in the list queries.
        _tmpUnitCost = Converters.stringToMoney(_tmp);
        _result.setUnitCost(_tmpUnitCost);
        final int _tmpOrderTypeId;
        _tmpOrderTypeId = _cursor.getInt(_cursorIndexOfOrderTypeId);
        _result.setOrderTypeId(_tmpOrderTypeId);
        final boolean _tmpActiveFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveFlag);
        _tmpActiveFlag = _tmp_1 != 0;
        _result.setActiveFlag(_tmpActiveFlag);
        final boolean _tmpDefaultFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_2 != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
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
    // Acquired before the transaction begins and released in finally after it ends, so a failing
    // delete still returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an empty list because Converters is only called through static methods, so no
  // converter object has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
