/*
 * Implements LocationDao against a RoomDatabase, turning each call into a fixed SQL statement over
 * the fifteen Location columns. The constructor builds insert, delete and update adapters that
 * bind an entity's fields to numbered parameters, and they store the five boolean flags as 1 or 0.
 * Each write runs in its own transaction, which commits only when the statement completes. The
 * four reads bind their arguments into a pooled query and look up each column index by name. They
 * rebuild Location objects field by field, reading nonzero flags as true, and then close the
 * cursor and release the query in a finally block.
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

import com.dortevia.mobile.objects.setup.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // Owns the connection and transactions used by every method below.
  private final RoomDatabase __db;

  // Writes all fifteen columns, replacing any row that clashes on a unique key.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Removes a row selected by id alone.
  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  // Rewrites every column of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind, so a new column must
        // take the same position in both places.
        return "INSERT OR REPLACE INTO `Location` (`id`,`typeId`,`parentId`,`name`,`description`,`available`,`defaultFlag`,`active`,`pickable`,`receivable`,`groupId`,`groupName`,`tagId`,`tagNum`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // id, typeId and parentId are primitive ints and need no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
        stmt.bindLong(3, value.getParentId());
        // Only the text fields can be null; a null name or description is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPickable() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReceivable() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        // The group's id and name are both stored on this row, which lets findAll sort and
        // findByName filter by groupName without a join.
        stmt.bindLong(11, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupName());
        }
        stmt.bindLong(13, value.getTagId());
        // tagNum is a long, bound through bindLong like the int fields.
        stmt.bindLong(14, value.getTagNum());
        stmt.bindLong(15, value.getSortOrder());
      }
    };
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The entity's other fields are ignored; two objects with the same id delete the same row.
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // Sixteen parameters: fifteen SET values in column order, then the id for the WHERE
        // clause.
        return "UPDATE OR ABORT `Location` SET `id` = ?,`typeId` = ?,`parentId` = ?,`name` = ?,`description` = ?,`available` = ?,`defaultFlag` = ?,`active` = ?,`pickable` = ?,`receivable` = ?,`groupId` = ?,`groupName` = ?,`tagId` = ?,`tagNum` = ?,`sortOrder` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Bindings 1 to 15 match the insert adapter, so the two must change together when a column
        // is added.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
        stmt.bindLong(3, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp;
        _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPickable() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReceivable() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        stmt.bindLong(11, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupName());
        }
        stmt.bindLong(13, value.getTagId());
        stmt.bindLong(14, value.getTagNum());
        stmt.bindLong(15, value.getSortOrder());
        // Slot 16 equals slot 1, so update cannot move a row to a new id: an entity with id 7 only
        // ever rewrites row 7.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(final Location dao) {
    // Throws if the caller is inside a suspending transaction, so this blocking write never runs
    // on that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(dao);
      // Skipped when the insert throws, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Location[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so if the third of five locations fails, none of
      // the five stays; two entries with the same id leave only the later one.
      __insertionAdapterOfLocation.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Location dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is absent affects zero rows and does not fail.
      __deletionAdapterOfLocation.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Location dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT turns a constraint violation into an exception, which skips the commit so the
      // transaction rolls back.
      __updateAdapterOfLocation.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Location> findAll() {
    // Rows of one group come out together, sorted by name within it; rows with a NULL groupName
    // sort before all named groups.
    final String _sql = "SELECT * FROM Location ORDER BY groupName, name";
    // Zero bind slots, because this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the result into an in-memory cursor, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All fifteen indexes are resolved by name before the loop, so the row mapping does not
      // depend on the table's column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPickable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickable");
      final int _cursorIndexOfReceivable = CursorUtil.getColumnIndexOrThrow(_cursor, "receivable");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNum");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = new Location();
        final int _tmpId;
        // Numeric columns are read without a null check because the entity fields are primitives.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        // Text columns are null-checked so that a NULL value maps to a null field.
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
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        // Any nonzero value reads as true, so stored values 1 and 2 both give true and only 0
        // gives false.
        _tmpAvailable = _tmp != 0;
        _item.setAvailable(_tmpAvailable);
        final boolean _tmpDefaultFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_1 != 0;
        _item.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _item.setActive(_tmpActive);
        final boolean _tmpPickable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPickable);
        _tmpPickable = _tmp_3 != 0;
        _item.setPickable(_tmpPickable);
        final boolean _tmpReceivable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReceivable);
        _tmpReceivable = _tmp_4 != 0;
        _item.setReceivable(_tmpReceivable);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final long _tmpTagNum;
        // Read with getLong to match the long field that insert and update write with bindLong.
        _tmpTagNum = _cursor.getLong(_cursorIndexOfTagNum);
        _item.setTagNum(_tmpTagNum);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column read throws, so the cursor is always closed and the query is
      // always returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Location findById(final int id) {
    // Matches on the same id column that the delete and update adapters use.
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    // One bind slot for the id; the finally block returns the query to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up again here because each call opens its own cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPickable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickable");
      final int _cursorIndexOfReceivable = CursorUtil.getColumnIndexOrThrow(_cursor, "receivable");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNum");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final Location _result;
      // moveToFirst is false for an empty result, and the else branch then returns null.
      if(_cursor.moveToFirst()) {
        // The entity is built with a no-argument constructor and then filled through setters,
        // field by field.
        _result = new Location();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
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
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        // Flags decode as in findAll: 0 is false and anything else is true.
        _tmpAvailable = _tmp != 0;
        _result.setAvailable(_tmpAvailable);
        final boolean _tmpDefaultFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_1 != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _result.setActive(_tmpActive);
        final boolean _tmpPickable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPickable);
        _tmpPickable = _tmp_3 != 0;
        _result.setPickable(_tmpPickable);
        final boolean _tmpReceivable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReceivable);
        _tmpReceivable = _tmp_4 != 0;
        _result.setReceivable(_tmpReceivable);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final long _tmpTagNum;
        _tmpTagNum = _cursor.getLong(_cursorIndexOfTagNum);
        _result.setTagNum(_tmpTagNum);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether the lookup found a row or not.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Location findByTagNum(final String tagNum) {
    // With no ORDER BY, the row that LIMIT 1 keeps among several with the same tag number is
    // whichever SQLite reads first.
    final String _sql = "SELECT * FROM Location WHERE tagNum = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and tagNum = NULL is never true, so the method then returns
    // null.
    if (tagNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagNum);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until SQLite returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPickable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickable");
      final int _cursorIndexOfReceivable = CursorUtil.getColumnIndexOrThrow(_cursor, "receivable");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNum");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final Location _result;
      // Only the first row is mapped; the query never yields more than one.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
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
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp != 0;
        _result.setAvailable(_tmpAvailable);
        final boolean _tmpDefaultFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_1 != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _result.setActive(_tmpActive);
        final boolean _tmpPickable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPickable);
        _tmpPickable = _tmp_3 != 0;
        _result.setPickable(_tmpPickable);
        final boolean _tmpReceivable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReceivable);
        _tmpReceivable = _tmp_4 != 0;
        _result.setReceivable(_tmpReceivable);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final long _tmpTagNum;
        _tmpTagNum = _cursor.getLong(_cursorIndexOfTagNum);
        _result.setTagNum(_tmpTagNum);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
      } else {
        // No row carries this tag number.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in the same order as in the other reads: the cursor first, then the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Location findByName(final String parent, final String name) {
    // Three slots: name first, then parent twice, because parent appears in both the empty-string
    // test and the group match.
    final String _sql = "SELECT * FROM Location WHERE name = ? COLLATE NOCASE AND (? = '' OR groupName = ? COLLATE NOCASE) LIMIT 1";
    // Sized to the three placeholders filled in below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds NULL, which equals nothing, so the lookup returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 2 feeds the test against '', which makes the bracketed condition true for every row
    // when parent is empty.
    _argIndex = 2;
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    // Slot 3 matches groupName ignoring ASCII case; with parent "Main" and name "bin a", a row
    // named "Bin A" in group "MAIN" is found.
    _argIndex = 3;
    // A null parent makes both the slot 2 and slot 3 tests NULL, so the bracket is never true and
    // no row matches.
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPickable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickable");
      final int _cursorIndexOfReceivable = CursorUtil.getColumnIndexOrThrow(_cursor, "receivable");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNum");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final Location _result;
      // If parent is empty and several groups hold a location with this name, whichever SQLite
      // reads first is returned.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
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
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp != 0;
        _result.setAvailable(_tmpAvailable);
        final boolean _tmpDefaultFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp_1 != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _result.setActive(_tmpActive);
        final boolean _tmpPickable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPickable);
        _tmpPickable = _tmp_3 != 0;
        _result.setPickable(_tmpPickable);
        final boolean _tmpReceivable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReceivable);
        _tmpReceivable = _tmp_4 != 0;
        _result.setReceivable(_tmpReceivable);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final long _tmpTagNum;
        _tmpTagNum = _cursor.getLong(_cursorIndexOfTagNum);
        _result.setTagNum(_tmpTagNum);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
      } else {
        // Reached when no name matches, or when the group filter excludes every name match.
        _result = null;
      }
      return _result;
    } finally {
      // Releases the three-slot query even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: every column is an int, long, boolean or String, which Room maps without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
