/*
 * Maps Carrier objects to rows of the Carrier table (id, name, serviceId) and back through Room.
 * The constructor builds four statement holders on one RoomDatabase: an insert-or-replace adapter,
 * a delete-by-id adapter, an update-by-id adapter and a reusable statement that empties the table.
 * Each write method wraps one adapter call in its own transaction. The two readers run a pooled
 * query, copy every cursor column into new Carrier objects, and close the cursor and return the
 * query to the pool in a finally block.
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

import com.dortevia.mobile.objects.general.Carrier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierDao_Impl implements CarrierDao {
  // Every adapter and statement below is built on this handle, so their writes take part in the
  // transactions begun on it.
  private final RoomDatabase __db;

  // One compiled INSERT OR REPLACE, used for both a single Carrier and an array of them.
  private final EntityInsertionAdapter<Carrier> __insertionAdapterOfCarrier;

  // Matches rows by id only; the other fields of the passed Carrier play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<Carrier> __deletionAdapterOfCarrier;

  private final EntityDeletionOrUpdateAdapter<Carrier> __updateAdapterOfCarrier;

  // Holds the parameterless DELETE so it is compiled once and reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CarrierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrier = new EntityInsertionAdapter<Carrier>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a Carrier whose id collides with an existing key deletes
        // the old row and writes the new one, instead of failing.
        return "INSERT OR REPLACE INTO `Carrier` (`id`,`name`,`serviceId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carrier value) {
        // Placeholders are 1-based and follow the column list above: id, name, then serviceId.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so a missing name is bound explicitly as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getServiceId());
      }
    };
    this.__deletionAdapterOfCarrier = new EntityDeletionOrUpdateAdapter<Carrier>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Carrier` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carrier value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCarrier = new EntityDeletionOrUpdateAdapter<Carrier>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, so the
        // caller's transaction is never marked successful.
        return "UPDATE OR ABORT `Carrier` SET `id` = ?,`name` = ?,`serviceId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carrier value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getServiceId());
        // The id is bound twice, once as the new value and once as the WHERE key, so an update
        // cannot move a row to another id. For id 7, name null and serviceId 3, the bindings are
        // 7, NULL, 3, 7.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Carrier";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Carrier dao) {
    // Rejects this blocking call while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarrier.insert(dao);
      // Marks the transaction for commit; if the adapter throws first, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Carrier[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a failure on any element rolls back the whole
      // array.
      __insertionAdapterOfCarrier.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Carrier dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so deleting an id that has no row passes silently.
      __deletionAdapterOfCarrier.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Carrier dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no row changes nothing and reports nothing.
      __updateAdapterOfCarrier.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Carrier> findAll() {
    // SQLite sorts NULL names ahead of any text in ascending order.
    final String _sql = "SELECT * FROM Carrier ORDER BY name";
    // Borrows a pooled query object with no bind arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, not a copied one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the loop; if the result lacks a column, this
      // throws rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<Carrier> _result = new ArrayList<Carrier>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Carrier _item;
        _item = new Carrier();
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
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Carrier findById(final int id) {
    final String _sql = "SELECT * FROM Carrier WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final Carrier _result;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Carrier();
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
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _result.setServiceId(_tmpServiceId);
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
    // The shared statement is taken before the transaction and released only after it ends, so
    // another caller can reuse it.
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

  // Empty, because no type-converter instances are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
