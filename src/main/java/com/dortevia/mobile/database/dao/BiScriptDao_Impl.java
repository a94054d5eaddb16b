/*
 * Implements the BiScript data access contract over a RoomDatabase with fixed SQL strings. Three
 * reusable statement adapters, built once in the constructor, serve insert, delete and update.
 * Four query methods map cursor rows back into BiScript objects. Every write wraps its adapter
 * call in its own transaction, so each call either commits fully or rolls back. Reads bind their
 * arguments into a pooled query, walk the cursor column by column, and close the cursor and
 * release the query in a finally block. Nullable text and the Integer fbVersion round-trip as SQL
 * NULL, and the two booleans are stored as 0 or 1.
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

import com.dortevia.mobile.objects.bireport.BiScript;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BiScriptDao_Impl implements BiScriptDao {
  // Database the adapters were built against; every method asserts on it, opens its transactions
  // on it or runs its queries through it.
  private final RoomDatabase __db;

  // Reusable INSERT statement for BiScript, shared by both insert overloads.
  private final EntityInsertionAdapter<BiScript> __insertionAdapterOfBiScript;

  // Reusable DELETE keyed only on id, used by delete.
  private final EntityDeletionOrUpdateAdapter<BiScript> __deletionAdapterOfBiScript;

  // Reusable UPDATE that rewrites every column of the row matching the entity's id, used by
  // update.
  private final EntityDeletionOrUpdateAdapter<BiScript> __updateAdapterOfBiScript;

  // Builds the three adapters once so each prepared statement is reused across calls; each
  // anonymous class supplies the SQL and the order in which BiScript fields fill its placeholders.
  public BiScriptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiScript = new EntityInsertionAdapter<BiScript>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a BiScript whose id already exists overwrites that row instead of
        // failing: inserting id 5 twice leaves one row holding the second object's values.
        return "INSERT OR REPLACE INTO `BiScript` (`id`,`name`,`description`,`data`,`active`,`note`,`typeId`,`fbVersion`,`fbName`,`published`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiScript value) {
        // Placeholders are filled in the column order of the SQL above, 1 for id through 10 for
        // published; reordering either side shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL explicitly because bindString does not accept null;
        // the same pattern repeats for description, data, note and fbName.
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
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1, false binds 0.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        stmt.bindLong(7, value.getTypeId());
        // fbVersion is a boxed Integer, so a missing version is kept as NULL rather than being
        // turned into 0.
        if (value.getFbVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFbVersion());
        }
        if (value.getFbName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFbName());
        }
        final int _tmp_1;
        _tmp_1 = value.isPublished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfBiScript = new EntityDeletionOrUpdateAdapter<BiScript>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; a BiScript whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `BiScript` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiScript value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBiScript = new EntityDeletionOrUpdateAdapter<BiScript>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the transaction
        // opened in update is then rolled back by its finally block.
        return "UPDATE OR ABORT `BiScript` SET `id` = ?,`name` = ?,`description` = ?,`data` = ?,`active` = ?,`note` = ?,`typeId` = ?,`fbVersion` = ?,`fbName` = ?,`published` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiScript value) {
        // id is bound to both the SET list and the WHERE clause with the same value, so an update
        // never moves a row to a different id; positions 1 to 10 mirror the insert adapter
        // exactly.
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
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        stmt.bindLong(7, value.getTypeId());
        if (value.getFbVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFbVersion());
        }
        if (value.getFbName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFbName());
        }
        final int _tmp_1;
        _tmp_1 = value.isPublished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 is the WHERE id: with id 7 the statement rewrites only the row whose id is
        // 7, and does nothing if there is none.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(final BiScript dao) {
    // Room check that this blocking call is not made inside a suspending coroutine transaction,
    // which it could not join.
    __db.assertNotSuspendingTransaction();
    // The write commits as a unit; setTransactionSuccessful must run before endTransaction or the
    // work is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBiScript.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; if the insert threw, setTransactionSuccessful was skipped and
      // this rolls the row back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BiScript[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go into one transaction: if the third of five fails, the first two are rolled
      // back too, and an empty array commits nothing.
      __insertionAdapterOfBiScript.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BiScript dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id into the DELETE and runs it; the affected-row count it
      // returns is discarded.
      __deletionAdapterOfBiScript.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BiScript dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT for this one entity; an id with no stored row changes nothing.
      __updateAdapterOfBiScript.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BiScript> findAllByType(final int type) {
    // Returns every script with the given typeId, in whatever order SQLite yields, since there is
    // no ORDER BY.
    final String _sql = "SELECT * FROM BiScript WHERE typeId = ?";
    // Takes a pooled query object sized for one argument; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and reused for every row; a missing column
      // throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfFbVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fbVersion");
      final int _cursorIndexOfFbName = CursorUtil.getColumnIndexOrThrow(_cursor, "fbName");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      // Sized to the row count so the list does not regrow; with no matching rows the result is an
      // empty list, never null.
      final List<BiScript> _result = new ArrayList<BiScript>(_cursor.getCount());
      // Builds a fresh BiScript per row and copies each column in through its setter.
      while(_cursor.moveToNext()) {
        final BiScript _item;
        _item = new BiScript();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Each nullable text column is tested with isNull first, so a stored NULL reaches the
        // object as null.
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
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value reads as true, so 1 and 2 both give active true, while 0 gives
        // false.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpFbVersion;
        // A NULL fbVersion stays null; without this check getInt would yield 0 and the object
        // could not tell a missing version from version 0.
        if (_cursor.isNull(_cursorIndexOfFbVersion)) {
          _tmpFbVersion = null;
        } else {
          _tmpFbVersion = _cursor.getInt(_cursorIndexOfFbVersion);
        }
        _item.setFbVersion(_tmpFbVersion);
        final String _tmpFbName;
        if (_cursor.isNull(_cursorIndexOfFbName)) {
          _tmpFbName = null;
        } else {
          _tmpFbName = _cursor.getString(_cursorIndexOfFbName);
        }
        _item.setFbName(_tmpFbName);
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        // published follows the same nonzero-means-true rule as active.
        _tmpPublished = _tmp_1 != 0;
        _item.setPublished(_tmpPublished);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BiScript> findAll() {
    // Returns the whole table unfiltered, mapped row by row exactly as in findAllByType.
    final String _sql = "SELECT * FROM BiScript";
    // Zero arguments, because this SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfFbVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fbVersion");
      final int _cursorIndexOfFbName = CursorUtil.getColumnIndexOrThrow(_cursor, "fbName");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final List<BiScript> _result = new ArrayList<BiScript>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BiScript _item;
        _item = new BiScript();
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
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpFbVersion;
        if (_cursor.isNull(_cursorIndexOfFbVersion)) {
          _tmpFbVersion = null;
        } else {
          _tmpFbVersion = _cursor.getInt(_cursorIndexOfFbVersion);
        }
        _item.setFbVersion(_tmpFbVersion);
        final String _tmpFbName;
        if (_cursor.isNull(_cursorIndexOfFbName)) {
          _tmpFbName = null;
        } else {
          _tmpFbName = _cursor.getString(_cursorIndexOfFbName);
        }
        _item.setFbName(_tmpFbName);
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        _item.setPublished(_tmpPublished);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BiScript findById(final int id) {
    // Looks up scripts by id and maps at most one of them.
    final String _sql = "SELECT * FROM BiScript WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfFbVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fbVersion");
      final int _cursorIndexOfFbName = CursorUtil.getColumnIndexOrThrow(_cursor, "fbName");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final BiScript _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BiScript();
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
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result.setActive(_tmpActive);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpFbVersion;
        if (_cursor.isNull(_cursorIndexOfFbVersion)) {
          _tmpFbVersion = null;
        } else {
          _tmpFbVersion = _cursor.getInt(_cursorIndexOfFbVersion);
        }
        _result.setFbVersion(_tmpFbVersion);
        final String _tmpFbName;
        if (_cursor.isNull(_cursorIndexOfFbName)) {
          _tmpFbName = null;
        } else {
          _tmpFbName = _cursor.getString(_cursorIndexOfFbName);
        }
        _result.setFbName(_tmpFbName);
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        _result.setPublished(_tmpPublished);
      } else {
        // No matching id yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BiScript findByNameAndType(final String name, final int type) {
    // LIMIT 1 returns at most one script even when several share the same name and typeId; which
    // one is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM BiScript WHERE name = ? AND typeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL, and name = NULL is never true in SQL, so a null name finds
    // nothing and the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Argument indexes are 1-based and follow the placeholder order: name first, then typeId.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfFbVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fbVersion");
      final int _cursorIndexOfFbName = CursorUtil.getColumnIndexOrThrow(_cursor, "fbName");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final BiScript _result;
      // Maps the single row with the same column-by-column rules as the list queries.
      if(_cursor.moveToFirst()) {
        _result = new BiScript();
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
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result.setActive(_tmpActive);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpFbVersion;
        if (_cursor.isNull(_cursorIndexOfFbVersion)) {
          _tmpFbVersion = null;
        } else {
          _tmpFbVersion = _cursor.getInt(_cursorIndexOfFbVersion);
        }
        _result.setFbVersion(_tmpFbVersion);
        final String _tmpFbName;
        if (_cursor.isNull(_cursorIndexOfFbName)) {
          _tmpFbName = null;
        } else {
          _tmpFbName = _cursor.getString(_cursorIndexOfFbName);
        }
        _result.setFbName(_tmpFbName);
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        _result.setPublished(_tmpPublished);
      } else {
        // No script with that name and type gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters, since every column maps directly to an int, Integer, String or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
