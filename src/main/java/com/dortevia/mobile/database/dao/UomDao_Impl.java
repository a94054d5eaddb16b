/*
 * Maps Uom objects to and from the tbl_ItemUom table, keyed by the ID column. The constructor
 * compiles an insert, a delete and an update statement. Each write method runs its statement
 * inside its own transaction, which commits only when the statement returns. The four reads share
 * one pattern: bind the argument into a pooled query, resolve column positions by name, and copy
 * each column into a new Uom, keeping NULL as null and reading the two flags as nonzero. They then
 * close the cursor and release the query. findById, findByCode and findByName map only the first
 * matching row.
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

import com.dortevia.mobile.objects.uom.Uom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UomDao_Impl implements UomDao {
  // Shared by all methods; each asserts it is not inside a suspending transaction before touching
  // it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: inserting a Uom whose ID is already stored overwrites every column of that
  // row, including its active flag.
  private final EntityInsertionAdapter<Uom> __insertionAdapterOfUom;

  // Matches on ID alone, so only getId of the passed object decides which row is deleted.
  private final EntityDeletionOrUpdateAdapter<Uom> __deletionAdapterOfUom;

  private final EntityDeletionOrUpdateAdapter<Uom> __updateAdapterOfUom;

  public UomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used by both insert methods; the adapter binds one object per execution of the statement.
    this.__insertionAdapterOfUom = new EntityInsertionAdapter<Uom>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes placeholders 1 to 6 for bind: ID, Name, Code, IsIntegral,
        // IsActive, Type.
        return "INSERT OR REPLACE INTO `tbl_ItemUom` (`ID`,`Name`,`Code`,`IsIntegral`,`IsActive`,`Type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Uom value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent rather than as an empty string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        final int _tmp;
        // Both flags are written as 1 or 0; findAllActive relies on this, since it matches
        // IsActive = 1.
        _tmp = value.isIntegral() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__deletionAdapterOfUom = new EntityDeletionOrUpdateAdapter<Uom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_ItemUom` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Uom value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Used by update; the bind below fills all seven placeholders from the one object.
    this.__updateAdapterOfUom = new EntityDeletionOrUpdateAdapter<Uom>(__db) {
      @Override
      public String createQuery() {
        // Both SET ID and WHERE ID come from getId, so an update rewrites every other column of
        // the row with that ID but cannot move it to a new ID. OR ABORT makes a constraint
        // violation throw.
        return "UPDATE OR ABORT `tbl_ItemUom` SET `ID` = ?,`Name` = ?,`Code` = ?,`IsIntegral` = ?,`IsActive` = ?,`Type` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Uom value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        final int _tmp;
        _tmp = value.isIntegral() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        // For a Uom with id 12, positions 1 and 7 both receive 12, and if no row 12 exists the
        // table is left unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final Uom dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfUom.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Uom[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array shares one transaction: one failing element discards every row from the
      // call.
      __insertionAdapterOfUom.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Uom dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so an unknown ID is not reported.
      __deletionAdapterOfUom.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Uom dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is dropped as well; callers cannot tell whether any row matched.
      __updateAdapterOfUom.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Uom> findAllActive() {
    final String _sql = "SELECT * FROM tbl_ItemUom WHERE IsActive = 1";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions come from the names, and a column missing from the result throws.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIntegral");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      // With no active units the loop never runs and an empty list is returned.
      final List<Uom> _result = new ArrayList<Uom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Uom _item;
        _item = new Uom();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setId(_tmpID);
        final String _tmpName;
        // NULL columns stay null on the object instead of becoming empty strings.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIntegral);
        // Any nonzero stored value reads as true; 0 reads as false.
        _tmpIsIntegral = _tmp != 0;
        _item.setIntegral(_tmpIsIntegral);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to the pool, whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Uom findById(final int id) {
    // Looks up by the ID column that the delete and update statements also match on.
    final String _sql = "SELECT * FROM tbl_ItemUom WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIntegral");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final Uom _result;
      // Returns null when no row has this ID; otherwise the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Uom();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setId(_tmpID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIntegral);
        _tmpIsIntegral = _tmp != 0;
        _result.setIntegral(_tmpIsIntegral);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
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
  public Uom findByCode(final String code) {
    final String _sql = "SELECT * FROM tbl_ItemUom WHERE Code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and since Code = NULL is never true in SQL, the call then
    // returns null even if some rows have no code.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIntegral");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final Uom _result;
      // If several rows share a code, only the first one the cursor yields is returned; the query
      // sets no order.
      if(_cursor.moveToFirst()) {
        _result = new Uom();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setId(_tmpID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIntegral);
        _tmpIsIntegral = _tmp != 0;
        _result.setIntegral(_tmpIsIntegral);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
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
  public Uom findByName(final String name) {
    final String _sql = "SELECT * FROM tbl_ItemUom WHERE Name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByCode, a null name matches no row, because Name = NULL is never true.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfIsIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "IsIntegral");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final Uom _result;
      // Only the first matching row is mapped, and null comes back when none matches.
      if(_cursor.moveToFirst()) {
        _result = new Uom();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setId(_tmpID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsIntegral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIntegral);
        _tmpIsIntegral = _tmp != 0;
        _result.setIntegral(_tmpIsIntegral);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because each column maps directly to an int, a String or a 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
