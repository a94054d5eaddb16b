/*
 * Maps Part objects to rows of the Part table in a Room-backed SQLite database, and maps rows back
 * to Part objects. The constructor builds three statement adapters: insert-or-replace, delete by
 * id and update by id. Each adapter pairs an SQL string with a bind method that fills its
 * placeholders in column order. The write methods each run one adapter inside a transaction on the
 * shared database. The three lookups each bind one string argument, resolve column positions by
 * name, and build at most one Part from the first row, using Converters for money and quantity
 * text and 1/0 integers for booleans.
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

import com.dortevia.mobile.database.TypeConverters.Converters;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.util.Money;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartDao_Impl implements PartDao {
  // Database shared by the three adapters and by every method. Each method first asserts it is not
  // inside a suspending transaction, then uses this handle for its transaction or query.
  private final RoomDatabase db;

  // Writes all 25 columns with INSERT OR REPLACE. Both insert overloads go through this one
  // adapter, so they share its SQL and binding order.
  private final EntityInsertionAdapter<Part> __insertionAdapterOfPart;

  // Deletes by id alone. No other field of the passed Part affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<Part> __deletionAdapterOfPart;

  // Rewrites every column of the row whose id equals the passed Part's id.
  private final EntityDeletionOrUpdateAdapter<Part> __updateAdapterOfPart;

  // Only builds the adapters; no SQL runs until a method is called. Each adapter is tied to __db,
  // the same database the methods wrap in transactions, so their statements run inside those
  // transactions.
  public PartDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPart = new EntityInsertionAdapter<Part>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a primary key or unique
        // constraint makes SQLite delete the old row and insert this one. Inserting a Part whose
        // key already exists therefore overwrites it instead of failing. The order of the 25 names
        // fixes the placeholder order that bind must follow.
        return "INSERT OR REPLACE INTO `Part` (`id`,`classId`,`typeId`,`uomId`,`num`,`description`,`details`,`abcCode`,`standardCost`,`hasBom`,`configurable`,`active`,`serialized`,`hasTracking`,`upc`,`alertNote`,`length`,`width`,`height`,`sizeUomId`,`weight`,`weightUomId`,`revision`,`defaultPoItemTypeId`,`defaultProductId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and match the column list above: 1 is id, 5 is num, 9 is
      // standardCost, 25 is defaultProductId. Adding or moving a column means renumbering every
      // later bind here and in the update adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, Part value) {
        // Int fields widen to long for bindLong and are stored as SQLite integers. Primitive ints
        // cannot be null, so these four columns always get a value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassId());
        stmt.bindLong(3, value.getTypeId());
        stmt.bindLong(4, value.getUomId());
        // Nullable strings need the explicit branch: a null field becomes SQL NULL via bindNull
        // instead of being passed to bindString.
        if (value.getNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNum());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getAbcCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbcCode());
        }
        // Money is stored as text from moneyToString. If the converter returns null, column 9 gets
        // SQL NULL instead.
        final String _tmp = Converters.moneyToString(value.getStandardCost());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Each boolean becomes 1 or 0; for example, active true binds 1 at index 12. The readers
        // below turn any non-zero value back into true.
        final int _tmp_1 = value.isHasBom() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isConfigurable() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isSerialized() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5 = value.hasTracking() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getUpc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpc());
        }
        if (value.getAlertNote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAlertNote());
        }
        // Length, width, height and weight all go through quantityToString and are stored as text,
        // or as NULL when the converter returns null.
        final String _tmp_6 = Converters.quantityToString(value.getLength());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = Converters.quantityToString(value.getWidth());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8 = Converters.quantityToString(value.getHeight());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // The size unit id sits at 20, after the three size quantities, and the weight unit id at
        // 22, after weight. Both are ints, so they are always bound.
        stmt.bindLong(20, value.getSizeUomId());
        final String _tmp_9 = Converters.quantityToString(value.getWeight());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getWeightUomId());
        if (value.getRevision() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRevision());
        }
        // Both default ids are primitive ints bound unconditionally, so these columns never
        // receive NULL from this adapter.
        stmt.bindLong(24, value.getDefaultPoItemTypeId());
        stmt.bindLong(25, value.getDefaultProductId());
      }
    };
    this.__deletionAdapterOfPart = new EntityDeletionOrUpdateAdapter<Part>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder exists. If no row has that id, the statement deletes nothing and
        // raises no error.
        return "DELETE FROM `Part` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Part value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPart = new EntityDeletionOrUpdateAdapter<Part>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation stops this statement, undoes its changes
        // and throws. id appears both in SET and in WHERE. Both placeholders get the same value,
        // so the row keeps its id and only the other 24 columns change.
        return "UPDATE OR ABORT `Part` SET `id` = ?,`classId` = ?,`typeId` = ?,`uomId` = ?,`num` = ?,`description` = ?,`details` = ?,`abcCode` = ?,`standardCost` = ?,`hasBom` = ?,`configurable` = ?,`active` = ?,`serialized` = ?,`hasTracking` = ?,`upc` = ?,`alertNote` = ?,`length` = ?,`width` = ?,`height` = ?,`sizeUomId` = ?,`weight` = ?,`weightUomId` = ?,`revision` = ?,`defaultPoItemTypeId` = ?,`defaultProductId` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 25 mirror the insert adapter's bind exactly, and index 26 feeds the WHERE
      // clause. Change both bind methods together when columns change, or values land in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Part value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassId());
        stmt.bindLong(3, value.getTypeId());
        stmt.bindLong(4, value.getUomId());
        if (value.getNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNum());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getAbcCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbcCode());
        }
        final String _tmp = Converters.moneyToString(value.getStandardCost());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1 = value.isHasBom() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isConfigurable() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isSerialized() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5 = value.hasTracking() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getUpc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpc());
        }
        if (value.getAlertNote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAlertNote());
        }
        final String _tmp_6 = Converters.quantityToString(value.getLength());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = Converters.quantityToString(value.getWidth());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8 = Converters.quantityToString(value.getHeight());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        stmt.bindLong(20, value.getSizeUomId());
        final String _tmp_9 = Converters.quantityToString(value.getWeight());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_9);
        }
        stmt.bindLong(22, value.getWeightUomId());
        if (value.getRevision() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRevision());
        }
        stmt.bindLong(24, value.getDefaultPoItemTypeId());
        stmt.bindLong(25, value.getDefaultProductId());
        // Binds the WHERE id. A Part whose id matches no row updates nothing, and the call still
        // completes normally.
        stmt.bindLong(26, value.getId());
      }
    };
  }

  // Inserts or replaces one Part in its own transaction.
  @Override
  public void insert(final Part dao) {
    // Throws if called from inside a suspending transaction, where this blocking call must not
    // run.
    db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached. An exception
    // from the adapter therefore rolls the write back, and the transaction is still ended.
    db.beginTransaction();
    try {
      __insertionAdapterOfPart.insert(dao);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Every element is written in one transaction, so a failure partway rolls back the whole batch.
  // For example, if the third of five parts fails, the first two are undone too. An empty array
  // commits without writing rows.
  @Override
  public void insert(final Part[] dao) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfPart.insert(dao);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Removes the row matching the Part's id. handle returns the number of rows affected, but this
  // void method drops it, so callers cannot tell whether a row existed.
  @Override
  public void delete(final Part dao) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfPart.handle(dao);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same id. handle's affected-row count is dropped here as
  // well, so an update that matched no row looks the same as one that did.
  @Override
  public void update(final Part dao) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfPart.handle(dao);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns the Part whose num equals the argument, or null when no row matches. The query has no
  // LIMIT, so when several rows share a num only the first row the cursor yields is used. A null
  // argument is bound as SQL NULL, and num = NULL is never true in SQL, so null input returns
  // null.
  @Override
  public Part findByNum(final String num) {
    final String _sql = "SELECT * FROM Part WHERE num = ?";
    // acquire takes a query object from Room's shared pool, sized for one argument. The release in
    // finally hands it back, so it must run even when reading the row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, num);
    }
    db.assertNotSuspendingTransaction();
    // The query runs outside any transaction. The cursor is closed in finally before the pooled
    // statement is released.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before reading. getColumnIndexOrThrow throws
      // if the result lacks any of these 25 columns, so a renamed column fails here instead of
      // yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfAbcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "abcCode");
      final int _cursorIndexOfStandardCost = CursorUtil.getColumnIndexOrThrow(_cursor, "standardCost");
      final int _cursorIndexOfHasBom = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBom");
      final int _cursorIndexOfConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "configurable");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSerialized = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized");
      final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfAlertNote = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNote");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSizeUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUomId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUomId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfDefaultPoItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPoItemTypeId");
      final int _cursorIndexOfDefaultProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProductId");
      final Part _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Otherwise
      // only this first row is read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        // Strings are checked with isNull before reading, so a NULL column stays null in the Part.
        final String _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getString(_cursorIndexOfNum);
        }
        final Money _tmpStandardCost;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardCost);
        }
        // The stored text, or null for a NULL column, goes to stringToMoney. Whatever it returns
        // becomes the constructor's standardCost.
        _tmpStandardCost = Converters.stringToMoney(_tmp);
        final boolean _tmpHasBom;
        final int _tmp_1;
        // Flags are read as ints and compared with 0. A stored 1 gives true and 0 gives false; any
        // other non-zero value, such as 2, also reads as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasBom);
        _tmpHasBom = _tmp_1 != 0;
        final boolean _tmpConfigurable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfConfigurable);
        _tmpConfigurable = _tmp_2 != 0;
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        final boolean _tmpSerialized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSerialized);
        _tmpSerialized = _tmp_4 != 0;
        final boolean _tmpHasTracking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasTracking);
        _tmpHasTracking = _tmp_5 != 0;
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        // The constructor takes exactly these ten values in order: id, classId, num, standardCost,
        // the five flags, then upc. Several of the flags share a type, so swapping two of them
        // would compile but silently corrupt the object.
        _result = new Part(_tmpId,_tmpClassId,_tmpNum,_tmpStandardCost,_tmpHasBom,_tmpConfigurable,_tmpActive,_tmpSerialized,_tmpHasTracking,_tmpUpc);
        // Columns that are not constructor arguments are applied through setters after
        // construction.
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
        final String _tmpAbcCode;
        if (_cursor.isNull(_cursorIndexOfAbcCode)) {
          _tmpAbcCode = null;
        } else {
          _tmpAbcCode = _cursor.getString(_cursorIndexOfAbcCode);
        }
        _result.setAbcCode(_tmpAbcCode);
        final String _tmpAlertNote;
        if (_cursor.isNull(_cursorIndexOfAlertNote)) {
          _tmpAlertNote = null;
        } else {
          _tmpAlertNote = _cursor.getString(_cursorIndexOfAlertNote);
        }
        _result.setAlertNote(_tmpAlertNote);
        // Quantity columns are read as text and converted by stringToQuantity. A NULL column
        // passes null to the converter, and its result goes straight to the setter.
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLength);
        }
        _result.setLength(Converters.stringToQuantity(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWidth);
        }
        _result.setWidth(Converters.stringToQuantity(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHeight);
        }
        _result.setHeight(Converters.stringToQuantity(_tmp_8));
        // Unit ids are read as plain ints and set directly, with no null check.
        final int _tmpSizeUomId;
        _tmpSizeUomId = _cursor.getInt(_cursorIndexOfSizeUomId);
        _result.setSizeUomId(_tmpSizeUomId);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(Converters.stringToQuantity(_tmp_9));
        final int _tmpWeightUomId;
        _tmpWeightUomId = _cursor.getInt(_cursorIndexOfWeightUomId);
        _result.setWeightUomId(_tmpWeightUomId);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _result.setRevision(_tmpRevision);
        final int _tmpDefaultPoItemTypeId;
        _tmpDefaultPoItemTypeId = _cursor.getInt(_cursorIndexOfDefaultPoItemTypeId);
        _result.setDefaultPoItemTypeId(_tmpDefaultPoItemTypeId);
        final int _tmpDefaultProductId;
        _tmpDefaultProductId = _cursor.getInt(_cursorIndexOfDefaultProductId);
        _result.setDefaultProductId(_tmpDefaultProductId);
      } else {
        _result = null;
      }
      // The return happens inside try, so the finally block still closes the cursor and releases
      // the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as findByNum, keyed on upc. With no LIMIT, a upc shared by several
  // parts gives only the first row, and a null upc matches nothing and returns null.
  @Override
  public Part findByUpc(final String upc) {
    final String _sql = "SELECT * FROM Part WHERE upc = ?";
    // This pooled query object must be released after use; the finally block below does that on
    // every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    db.assertNotSuspendingTransaction();
    // Executes the lookup. Every column index below comes from this cursor's own column names.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Resolves all 25 column positions before any read. A missing column throws here, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfAbcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "abcCode");
      final int _cursorIndexOfStandardCost = CursorUtil.getColumnIndexOrThrow(_cursor, "standardCost");
      final int _cursorIndexOfHasBom = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBom");
      final int _cursorIndexOfConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "configurable");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSerialized = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized");
      final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfAlertNote = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNote");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSizeUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUomId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUomId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfDefaultPoItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPoItemTypeId");
      final int _cursorIndexOfDefaultProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProductId");
      final Part _result;
      // An empty result takes the else branch and returns null. With several matches, rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getString(_cursorIndexOfNum);
        }
        final Money _tmpStandardCost;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardCost);
        }
        // standardCost is converted from text before construction, because the constructor needs
        // the Money value.
        _tmpStandardCost = Converters.stringToMoney(_tmp);
        final boolean _tmpHasBom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasBom);
        _tmpHasBom = _tmp_1 != 0;
        final boolean _tmpConfigurable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfConfigurable);
        _tmpConfigurable = _tmp_2 != 0;
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        final boolean _tmpSerialized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSerialized);
        _tmpSerialized = _tmp_4 != 0;
        final boolean _tmpHasTracking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasTracking);
        _tmpHasTracking = _tmp_5 != 0;
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        // Same ten-argument construction as in findByNum; later columns are set through setters,
        // in the same order.
        _result = new Part(_tmpId,_tmpClassId,_tmpNum,_tmpStandardCost,_tmpHasBom,_tmpConfigurable,_tmpActive,_tmpSerialized,_tmpHasTracking,_tmpUpc);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
        final String _tmpAbcCode;
        if (_cursor.isNull(_cursorIndexOfAbcCode)) {
          _tmpAbcCode = null;
        } else {
          _tmpAbcCode = _cursor.getString(_cursorIndexOfAbcCode);
        }
        _result.setAbcCode(_tmpAbcCode);
        final String _tmpAlertNote;
        if (_cursor.isNull(_cursorIndexOfAlertNote)) {
          _tmpAlertNote = null;
        } else {
          _tmpAlertNote = _cursor.getString(_cursorIndexOfAlertNote);
        }
        _result.setAlertNote(_tmpAlertNote);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLength);
        }
        // Length, width, height and weight each go text to quantity through stringToQuantity, with
        // null passed for NULL columns.
        _result.setLength(Converters.stringToQuantity(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWidth);
        }
        _result.setWidth(Converters.stringToQuantity(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHeight);
        }
        _result.setHeight(Converters.stringToQuantity(_tmp_8));
        final int _tmpSizeUomId;
        _tmpSizeUomId = _cursor.getInt(_cursorIndexOfSizeUomId);
        _result.setSizeUomId(_tmpSizeUomId);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(Converters.stringToQuantity(_tmp_9));
        final int _tmpWeightUomId;
        _tmpWeightUomId = _cursor.getInt(_cursorIndexOfWeightUomId);
        _result.setWeightUomId(_tmpWeightUomId);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _result.setRevision(_tmpRevision);
        final int _tmpDefaultPoItemTypeId;
        _tmpDefaultPoItemTypeId = _cursor.getInt(_cursorIndexOfDefaultPoItemTypeId);
        _result.setDefaultPoItemTypeId(_tmpDefaultPoItemTypeId);
        final int _tmpDefaultProductId;
        _tmpDefaultProductId = _cursor.getInt(_cursorIndexOfDefaultProductId);
        _result.setDefaultProductId(_tmpDefaultProductId);
      } else {
        _result = null;
      }
      // Returned inside try, so the cursor is closed and the statement released before the caller
      // gets the Part.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the Part linked through a VendorPart row whose vendorNum equals the argument. Returns
  // null when no VendorPart matches, or when its partId has no Part row, because the inner join
  // then yields nothing.
  @Override
  public Part findByVendorPartNum(final String vendorPartNum) {
    // Part.* keeps only Part's columns in the result, so the lookups by name below cannot pick up
    // a same-named VendorPart column. LIMIT 1 keeps one row when several vendor entries match;
    // with no ORDER BY, which one is not fixed.
    final String _sql = "SELECT Part.* FROM Part INNER JOIN VendorPart ON Part.id = VendorPart.partId WHERE VendorPart.vendorNum = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vendorPartNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendorPartNum);
    }
    db.assertNotSuspendingTransaction();
    // Like the other lookups, this query runs outside a transaction and is read once, from its
    // first row.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column names are Part's own because of Part.*, so this mapping matches the other two
      // lookups exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfAbcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "abcCode");
      final int _cursorIndexOfStandardCost = CursorUtil.getColumnIndexOrThrow(_cursor, "standardCost");
      final int _cursorIndexOfHasBom = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBom");
      final int _cursorIndexOfConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "configurable");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSerialized = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized");
      final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfAlertNote = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNote");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfSizeUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeUomId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUomId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfDefaultPoItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPoItemTypeId");
      final int _cursorIndexOfDefaultProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProductId");
      final Part _result;
      // LIMIT 1 means at most one row, so moveToFirst either lands on it or reports an empty
      // result.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getString(_cursorIndexOfNum);
        }
        final Money _tmpStandardCost;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStandardCost)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStandardCost);
        }
        _tmpStandardCost = Converters.stringToMoney(_tmp);
        final boolean _tmpHasBom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasBom);
        _tmpHasBom = _tmp_1 != 0;
        final boolean _tmpConfigurable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfConfigurable);
        _tmpConfigurable = _tmp_2 != 0;
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        final boolean _tmpSerialized;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSerialized);
        _tmpSerialized = _tmp_4 != 0;
        final boolean _tmpHasTracking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasTracking);
        _tmpHasTracking = _tmp_5 != 0;
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        // The constructor argument order is the same as in the other lookups. Keep all three in
        // step if the Part constructor changes.
        _result = new Part(_tmpId,_tmpClassId,_tmpNum,_tmpStandardCost,_tmpHasBom,_tmpConfigurable,_tmpActive,_tmpSerialized,_tmpHasTracking,_tmpUpc);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
        final String _tmpAbcCode;
        if (_cursor.isNull(_cursorIndexOfAbcCode)) {
          _tmpAbcCode = null;
        } else {
          _tmpAbcCode = _cursor.getString(_cursorIndexOfAbcCode);
        }
        _result.setAbcCode(_tmpAbcCode);
        final String _tmpAlertNote;
        if (_cursor.isNull(_cursorIndexOfAlertNote)) {
          _tmpAlertNote = null;
        } else {
          _tmpAlertNote = _cursor.getString(_cursorIndexOfAlertNote);
        }
        _result.setAlertNote(_tmpAlertNote);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLength);
        }
        _result.setLength(Converters.stringToQuantity(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWidth);
        }
        _result.setWidth(Converters.stringToQuantity(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHeight);
        }
        _result.setHeight(Converters.stringToQuantity(_tmp_8));
        final int _tmpSizeUomId;
        _tmpSizeUomId = _cursor.getInt(_cursorIndexOfSizeUomId);
        _result.setSizeUomId(_tmpSizeUomId);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfWeight);
        }
        _result.setWeight(Converters.stringToQuantity(_tmp_9));
        final int _tmpWeightUomId;
        _tmpWeightUomId = _cursor.getInt(_cursorIndexOfWeightUomId);
        _result.setWeightUomId(_tmpWeightUomId);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _result.setRevision(_tmpRevision);
        final int _tmpDefaultPoItemTypeId;
        _tmpDefaultPoItemTypeId = _cursor.getInt(_cursorIndexOfDefaultPoItemTypeId);
        _result.setDefaultPoItemTypeId(_tmpDefaultPoItemTypeId);
        final int _tmpDefaultProductId;
        _tmpDefaultProductId = _cursor.getInt(_cursorIndexOfDefaultProductId);
        // This is the last column mapped. Any column added to the table needs a matching step in
        // all three lookups and in both bind methods.
        _result.setDefaultProductId(_tmpDefaultProductId);
      } else {
        _result = null;
      }
      // The cursor closes and the statement returns to the pool in finally, whether or not a Part
      // was found.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an immutable empty list of converter classes. The Converters methods used in this
  // class are called statically, not through an instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
