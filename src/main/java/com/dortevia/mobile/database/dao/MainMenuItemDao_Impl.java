/*
 * Runs the MainMenuItemDao operations against a RoomDatabase. The constructor builds insert,
 * delete and update adapters that bind MainMenuItem fields by position. findAll maps each cursor
 * row into a new MainMenuItem, in sortOrder order. Each write runs in its own transaction, which
 * commits only when the adapter call returns normally. The active flag is stored as 1 or 0, and a
 * null moduleName as SQL NULL.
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

import com.dortevia.mobile.objects.setup.MainMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainMenuItemDao_Impl implements MainMenuItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MainMenuItem> __insertionAdapterOfMainMenuItem;

  private final EntityDeletionOrUpdateAdapter<MainMenuItem> __deletionAdapterOfMainMenuItem;

  private final EntityDeletionOrUpdateAdapter<MainMenuItem> __updateAdapterOfMainMenuItem;

  public MainMenuItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainMenuItem = new EntityInsertionAdapter<MainMenuItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, not as 0. Any other id replaces a conflicting
        // row. insert returns nothing, so the object's own id stays 0 afterwards.
        return "INSERT OR REPLACE INTO `MainMenuItem` (`id`,`moduleName`,`sortOrder`,`active`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMenuItem value) {
        // Bound in column order. The id at position 1 is the value passed through nullif.
        stmt.bindLong(1, value.getId());
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        stmt.bindLong(3, value.getSortOrder());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfMainMenuItem = new EntityDeletionOrUpdateAdapter<MainMenuItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MainMenuItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMenuItem value) {
        // Deletes by id alone. The other fields of the passed item are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMainMenuItem = new EntityDeletionOrUpdateAdapter<MainMenuItem>(__db) {
      @Override
      public String createQuery() {
        // Unlike insert, update has no nullif. An item still holding id 0 matches only a row whose
        // id is 0, and with no match nothing changes.
        return "UPDATE OR ABORT `MainMenuItem` SET `id` = ?,`moduleName` = ?,`sortOrder` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMenuItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        stmt.bindLong(3, value.getSortOrder());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The id is repeated for WHERE, so the row keeps its key.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final MainMenuItem dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainMenuItem.insert(dao);
      // Reached only if insert returned normally. Otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MainMenuItem[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array shares one transaction, so one failing item leaves none of them stored.
      __insertionAdapterOfMainMenuItem.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MainMenuItem dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMainMenuItem.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MainMenuItem dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT in the adapter's SQL raises an error on a constraint clash. That skips the
      // success mark, so the transaction rolls back.
      __updateAdapterOfMainMenuItem.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MainMenuItem> findAll() {
    final String _sql = "SELECT * FROM MainMenuItem ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Sized from the row count. An empty menu table gives an empty list, not null.
      final List<MainMenuItem> _result = new ArrayList<MainMenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainMenuItem _item;
        _item = new MainMenuItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero stored value counts as active.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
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

  // Empty, because every column maps to int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
