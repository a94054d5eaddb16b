/*
 * Persists CartonType rows (id, default flag, description, length, width, height, name, size unit)
 * and reads them back through Room. Length, width and height go through the static Converters
 * methods as strings in both directions. The default flag is stored as 1 or 0 and read back with
 * any nonzero value meaning true. The constructor builds insert-or-replace, delete-by-id,
 * update-by-id and clear-table statements on one RoomDatabase, and each write runs in its own
 * transaction. findAll and findDefault share the same row mapping, so a new column has to be
 * handled in both readers and in both bind methods.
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
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.util.Quantity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartonTypeDao_Impl implements CartonTypeDao {
  // All statement holders are tied to this handle and join the transactions begun on it.
  private final RoomDatabase __db;

  // Eight-column INSERT OR REPLACE, reused for single and array inserts.
  private final EntityInsertionAdapter<CartonType> __insertionAdapterOfCartonType;

  // Deletes by id only; the other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<CartonType> __deletionAdapterOfCartonType;

  // Rewrites all eight columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<CartonType> __updateAdapterOfCartonType;

  // Compiled once and reused by deleteCartonType through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCartonType;

  public CartonTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartonType = new EntityInsertionAdapter<CartonType>(__db) {
      @Override
      public String createQuery() {
        // A key collision replaces the old row instead of failing. bind fills placeholders 1
        // through 8 in this column order.
        return "INSERT OR REPLACE INTO `CartonType` (`id`,`defaultFlag`,`description`,`length`,`width`,`height`,`name`,`sizeUom`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartonType value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as integer 1 for true and 0 for false.
        _tmp = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp_1;
        // The Quantity is turned into text by the converter; if the converter returns null, the
        // column gets SQL NULL.
        _tmp_1 = Converters.quantityToString(value.getLength());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        // Width follows the same conversion and null handling as length.
        _tmp_2 = Converters.quantityToString(value.getWidth());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // Height likewise; the three dimensions sit at slots 4, 5 and 6.
        _tmp_3 = Converters.quantityToString(value.getHeight());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // sizeUom is bound as plain text, with no converter, unlike the dimension values.
        if (value.getSizeUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSizeUom());
        }
      }
    };
    this.__deletionAdapterOfCartonType = new EntityDeletionOrUpdateAdapter<CartonType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CartonType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartonType value) {
        // Only the key is bound, so any CartonType with this id deletes the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCartonType = new EntityDeletionOrUpdateAdapter<CartonType>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception, leaving the transaction
        // uncommitted.
        return "UPDATE OR ABORT `CartonType` SET `id` = ?,`defaultFlag` = ?,`description` = ?,`length` = ?,`width` = ?,`height` = ?,`name` = ?,`sizeUom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartonType value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Uses the same 1/0 encoding as the insert, so rows updated to default still match
        // findDefault's defaultFlag = 1.
        _tmp = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp_1;
        _tmp_1 = Converters.quantityToString(value.getLength());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.quantityToString(value.getWidth());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.quantityToString(value.getHeight());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getSizeUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSizeUom());
        }
        // The ninth slot is the WHERE key. id is also written at slot 1 with the same value, so it
        // never changes.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCartonType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered, so every carton type is removed.
        final String _query = "DELETE FROM CartonType";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CartonType dao) {
    // Rejects this blocking write while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartonType.insert(dao);
      // Marks the commit only after the insert succeeds; an exception leaves endTransaction to
      // roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CartonType[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction, so a failing element undoes the earlier
      // ones too.
      __insertionAdapterOfCartonType.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CartonType dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count is discarded; deleting an id with no row is silent.
      __deletionAdapterOfCartonType.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CartonType dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update matching no row changes nothing and reports nothing.
      __updateAdapterOfCartonType.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CartonType> findAll() {
    // Sorted by name, with NULL names first in SQLite's ascending order.
    final String _sql = "SELECT * FROM CartonType ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight indices are resolved once by name; a missing column throws before mapping
      // starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSizeUom = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUom");
      // Presized to the row count; no rows yields an empty list, never null.
      final List<CartonType> _result = new ArrayList<CartonType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartonType _item;
        _item = new CartonType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
        _tmpDefaultFlag = _tmp != 0;
        _item.setDefaultFlag(_tmpDefaultFlag);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Quantity _tmpLength;
        final String _tmp_1;
        // A NULL length column becomes a null string, which is handed to stringToQuantity as is.
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLength);
        }
        // The converter rebuilds the Quantity from the stored text written by quantityToString.
        _tmpLength = Converters.stringToQuantity(_tmp_1);
        _item.setLength(_tmpLength);
        final Quantity _tmpWidth;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWidth);
        }
        _tmpWidth = Converters.stringToQuantity(_tmp_2);
        _item.setWidth(_tmpWidth);
        final Quantity _tmpHeight;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHeight);
        }
        _tmpHeight = Converters.stringToQuantity(_tmp_3);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpSizeUom;
        if (_cursor.isNull(_cursorIndexOfSizeUom)) {
          _tmpSizeUom = null;
        } else {
          _tmpSizeUom = _cursor.getString(_cursorIndexOfSizeUom);
        }
        _item.setSizeUom(_tmpSizeUom);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter throws during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartonType findDefault() {
    // defaultFlag = 1 matches the rows this class writes with a true flag. LIMIT 1 keeps a single
    // row if several are flagged, and with no ORDER BY, SQLite decides which one.
    final String _sql = "SELECT * FROM CartonType WHERE defaultFlag = 1 LIMIT 1";
    // No bind arguments, so the pooled query is acquired with size zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSizeUom = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUom");
      final CartonType _result;
      // When no row is flagged default, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CartonType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Quantity _tmpLength;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLength);
        }
        _tmpLength = Converters.stringToQuantity(_tmp_1);
        _result.setLength(_tmpLength);
        final Quantity _tmpWidth;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWidth);
        }
        _tmpWidth = Converters.stringToQuantity(_tmp_2);
        _result.setWidth(_tmpWidth);
        final Quantity _tmpHeight;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHeight);
        }
        _tmpHeight = Converters.stringToQuantity(_tmp_3);
        _result.setHeight(_tmpHeight);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpSizeUom;
        if (_cursor.isNull(_cursorIndexOfSizeUom)) {
          _tmpSizeUom = null;
        } else {
          _tmpSizeUom = _cursor.getString(_cursorIndexOfSizeUom);
        }
        _result.setSizeUom(_tmpSizeUom);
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
  public void deleteCartonType() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartonType.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCartonType.release(_stmt);
    }
  }

  // Empty because the quantity conversions call static Converters methods directly, so no
  // converter instance is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
