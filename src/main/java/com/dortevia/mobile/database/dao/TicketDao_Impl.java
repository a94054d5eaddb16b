/*
 * Implements TicketDao over the tbl_Ticket table, whose rows hold a string key and an int userId.
 * The blocking writes and findAll run on the caller's thread, with the writes inside explicit
 * transactions. findAllSuspend and insertSuspend pass the same work to CoroutinesRoom.execute for
 * Kotlin callers. The two insertion adapters differ only in how they handle conflicts: the
 * blocking inserts replace an existing row, and the suspending insert aborts. getInsertCompletable
 * forwards to the default body declared on TicketDao.
 */
package com.dortevia.mobile.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortevia.mobile.objects.general.Ticket;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDao_Impl implements TicketDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE and serves both blocking insert methods, so a row with the same key is
  // overwritten.
  private final EntityInsertionAdapter<Ticket> __insertionAdapterOfTicket;

  // Uses INSERT OR ABORT and serves only insertSuspend, so a constraint conflict throws and rolls
  // back that transaction instead of overwriting.
  private final EntityInsertionAdapter<Ticket> __insertionAdapterOfTicket_1;

  private final EntityDeletionOrUpdateAdapter<Ticket> __deletionAdapterOfTicket;

  private final EntityDeletionOrUpdateAdapter<Ticket> __updateAdapterOfTicket;

  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_Ticket` (`key`,`userId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        // key is bound with no null branch, unlike nullable columns, so every Ticket passed in
        // must carry a key.
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__insertionAdapterOfTicket_1 = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tbl_Ticket` (`key`,`userId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__deletionAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by key alone, and userId plays no part in deletion.
        return "DELETE FROM `tbl_Ticket` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        stmt.bindString(1, value.getKey());
      }
    };
    this.__updateAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbl_Ticket` SET `key` = ?,`userId` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getUserId());
        // key is bound both as the new value and in the WHERE clause, so the key itself stays the
        // same and only userId can change.
        stmt.bindString(3, value.getKey());
      }
    };
  }

  @Override
  public void insert(final Ticket dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicket.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Ticket[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction, so one failure rolls back every element.
      __insertionAdapterOfTicket.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Ticket dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicket.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Ticket dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTicket.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ticket> findAll() {
    // Returns at most 500 rows. With no ORDER BY, which 500 come back when more exist is left to
    // SQLite.
    final String _sql = "SELECT * FROM tbl_Ticket LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ticket _item;
        _item = new Ticket();
        final String _tmpKey;
        // key is read with getString and no isNull check, matching the non-null binding on write.
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object findAllSuspend(final Continuation<? super List<? extends Ticket>> $completion) {
    final String _sql = "SELECT * FROM tbl_Ticket LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so the callable runs through CoroutinesRoom without a transaction.
    // The returned Object is either the list or the coroutine suspension marker, and the
    // continuation receives the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Ticket>>() {
      @Override
      @Nullable
      public List<Ticket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ticket _item;
            _item = new Ticket();
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released inside call, after the cursor closes, because the
          // statement is used only there.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Completable getInsertCompletable(final Ticket ticket) {
    // Delegates to TicketDao.DefaultImpls, passing this DAO as the receiver.
    return TicketDao.DefaultImpls.getInsertCompletable(TicketDao_Impl.this, ticket);
  }

  @Override
  public Object insertSuspend(final Ticket ticket, final Continuation<? super Unit> $completion) {
    // Runs with inTransaction set to true. Inside the callable, the insert commits only if
    // setTransactionSuccessful is reached before endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTicket_1.insert(ticket);
          __db.setTransactionSuccessful();
          // The insert has no result, so the continuation resumes with Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because none of the Ticket columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
