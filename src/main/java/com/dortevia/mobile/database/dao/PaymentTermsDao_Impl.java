/*
 * Implements PaymentTermsDao on a RoomDatabase, mapping PaymentTerms objects to the id, name and
 * defaultTerm columns and back. The constructor prepares insert-or-replace, delete-by-id and
 * update-by-id adapters plus a reusable DELETE-all statement. Each write method runs its adapter
 * or statement in a transaction that rolls back if it throws. findAll reads the whole table in
 * name order through a pooled query and a cursor, and frees both before it returns.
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

import com.dortevia.mobile.objects.setup.PaymentTerms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentTermsDao_Impl implements PaymentTermsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentTerms> __insertionAdapterOfPaymentTerms;

  private final EntityDeletionOrUpdateAdapter<PaymentTerms> __deletionAdapterOfPaymentTerms;

  private final EntityDeletionOrUpdateAdapter<PaymentTerms> __updateAdapterOfPaymentTerms;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentTermsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentTerms = new EntityInsertionAdapter<PaymentTerms>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a PaymentTerms whose id already exists overwrites that row;
        // the binds follow the column order id, name, defaultTerm.
        return "INSERT OR REPLACE INTO `PaymentTerms` (`id`,`name`,`defaultTerm`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTerms value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // defaultTerm is stored as 1 or 0, and findAll reads any non-zero value as true.
        _tmp = value.isDefaultTerm() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfPaymentTerms = new EntityDeletionOrUpdateAdapter<PaymentTerms>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PaymentTerms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTerms value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPaymentTerms = new EntityDeletionOrUpdateAdapter<PaymentTerms>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation, so update rolls back; an id not present in
        // the table changes nothing.
        return "UPDATE OR ABORT `PaymentTerms` SET `id` = ?,`name` = ?,`defaultTerm` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTerms value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isDefaultTerm() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Index 4 is the WHERE id, so the object's own id picks the row to overwrite.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentTerms";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentTerms dao) {
    // Rejects the call when it is made from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentTerms.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PaymentTerms[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction; if any element fails, none of them are
      // kept.
      __insertionAdapterOfPaymentTerms.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentTerms dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on id only; the deleted-row count from handle is dropped.
      __deletionAdapterOfPaymentTerms.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PaymentTerms dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped, so a missing id is not reported.
      __updateAdapterOfPaymentTerms.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PaymentTerms> findAll() {
    final String _sql = "SELECT * FROM PaymentTerms ORDER BY name";
    // There are no parameters to bind, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDefaultTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTerm");
      // An empty table yields an empty list, never null; rows with a NULL name sort first.
      final List<PaymentTerms> _result = new ArrayList<PaymentTerms>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentTerms _item;
        _item = new PaymentTerms();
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
        final boolean _tmpDefaultTerm;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTerm);
        _tmpDefaultTerm = _tmp != 0;
        _item.setDefaultTerm(_tmpDefaultTerm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed in finally so the pooled query goes back to Room even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and handed back after it ends, including on failure, so the
    // next deleteAll can reuse the compiled statement.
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

  // No converter instances are required: every column maps to int, String or boolean directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
