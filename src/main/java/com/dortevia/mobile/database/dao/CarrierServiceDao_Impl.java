/*
 * Stores CarrierService records (id, carrierId, name) in the CarrierService table and reads them
 * back as objects through Room. The constructor builds four statement holders on one RoomDatabase:
 * insert-or-replace, delete by id, update by id, and a statement that clears the table. Each write
 * runs inside its own transaction, which commits only when the adapter call returns normally.
 * Reads bind any argument into a pooled query, map each cursor row into a new CarrierService, and
 * always close the cursor and release the query. findAllByCarrierId narrows the result to one
 * carrier's services.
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

import com.dortevia.mobile.objects.general.CarrierService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierServiceDao_Impl implements CarrierServiceDao {
  // Shared by all four statement holders, so their writes join the transactions begun here.
  private final RoomDatabase __db;

  // Reused for both single and array inserts.
  private final EntityInsertionAdapter<CarrierService> __insertionAdapterOfCarrierService;

  // Deletes by the entity's id value alone.
  private final EntityDeletionOrUpdateAdapter<CarrierService> __deletionAdapterOfCarrierService;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CarrierService> __updateAdapterOfCarrierService;

  // Compiled once and handed out by acquire and release, so repeated clears do not recompile the
  // DELETE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CarrierServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrierService = new EntityInsertionAdapter<CarrierService>(__db) {
      @Override
      public String createQuery() {
        // A key collision replaces the existing row as a whole, so no column of the old row
        // survives the insert.
        return "INSERT OR REPLACE INTO `CarrierService` (`id`,`carrierId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierService value) {
        // Bind order must match the column list: id at 1, carrierId at 2, name at 3. Reordering
        // either side would silently swap values.
        stmt.bindLong(1, value.getId());
        // carrierId is bound with bindLong and has no null branch, unlike name.
        stmt.bindLong(2, value.getCarrierId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCarrierService = new EntityDeletionOrUpdateAdapter<CarrierService>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CarrierService` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierService value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCarrierService = new EntityDeletionOrUpdateAdapter<CarrierService>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the object for the row whose id equals the
        // object's id.
        return "UPDATE OR ABORT `CarrierService` SET `id` = ?,`carrierId` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierService value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCarrierId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The fourth slot repeats the id for the WHERE clause. For id 12, carrierId 4 and name
        // "Ground", the bindings are 12, 4, "Ground", 12.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the whole table is cleared in one statement.
        final String _query = "DELETE FROM CarrierService";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CarrierService dao) {
    // Guards against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarrierService.insert(dao);
      // Reached only if insert returned normally; otherwise endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CarrierService[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the batch, so either every element is stored or none is; an empty
      // array commits nothing.
      __insertionAdapterOfCarrierService.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CarrierService dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the row with this object's id; a missing id is not an error, since the
      // count is discarded.
      __deletionAdapterOfCarrierService.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CarrierService dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation under OR ABORT throws here, skips setTransactionSuccessful, and
      // leaves the update rolled back.
      __updateAdapterOfCarrierService.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CarrierService> findAll() {
    // Sorted by name across all carriers, with NULL names first.
    final String _sql = "SELECT * FROM CarrierService ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result makes these lookups throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // A table with no rows yields an empty list, not null.
      final List<CarrierService> _result = new ArrayList<CarrierService>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarrierService _item;
        _item = new CarrierService();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCarrierId;
        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
        _item.setCarrierId(_tmpCarrierId);
        final String _tmpName;
        // A NULL name column is kept as null on the object.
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
      // Runs on success and on exceptions alike, closing the cursor and returning the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CarrierService> findAllByCarrierId(final int carrierId) {
    // Same mapping as findAll, limited to one carrierId; a carrierId with no services gives an
    // empty list.
    final String _sql = "SELECT * FROM CarrierService WHERE carrierId = ? ORDER BY name";
    // Reserves one bind slot for the carrierId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding, at 1-based index 1.
    _statement.bindLong(_argIndex, carrierId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CarrierService> _result = new ArrayList<CarrierService>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarrierService _item;
        _item = new CarrierService();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCarrierId;
        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
        _item.setCarrierId(_tmpCarrierId);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarrierService findById(final int id) {
    final String _sql = "SELECT * FROM CarrierService WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The requested id fills the only placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CarrierService _result;
      // At most one row is read; an id with no row returns null.
      if(_cursor.moveToFirst()) {
        _result = new CarrierService();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCarrierId;
        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
        _result.setCarrierId(_tmpCarrierId);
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
    // The reusable DELETE is acquired before the transaction and handed back in finally, after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every service row for every carrier; the returned count is unused.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // No converter instances are required for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
