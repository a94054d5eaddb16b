/*
 * Stores and loads Address rows in a SQLite table named Address through Room. The constructor
 * builds three statement adapters (insert-or-replace, delete by id, update by id), and the write
 * methods run them inside a transaction on the shared RoomDatabase. The four finders each bind
 * their arguments to a pooled query, turn at most the first result row into a new Address, and
 * return null when no row matches. Booleans are stored as 0/1 integers and the address type as an
 * integer converted through Converters, so the write and read paths must use the same encodings.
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
import com.dortevia.mobile.objects.general.Address;

import java.util.Collections;
import java.util.List;

/**
 * Implements AddressDao over one RoomDatabase. Each instance method runs synchronously on the
 * calling thread and either completes one transaction or reads one row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // The database that every adapter and query runs against; the adapters are built on it in the
  // constructor, so they share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes a full row with all twelve columns; used by both insert overloads.
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  // Deletes a row using only the Address id; the other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<Address> __deletionAdapterOfAddress;

  // Rewrites all twelve columns of the row whose id matches the passed Address.
  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  // Builds the three adapters once, so each write method only has to bind values and execute.
  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one is removed and the new row is
        // written, instead of the insert failing; inserting an Address whose id is already stored
        // therefore overwrites it.
        return "INSERT OR REPLACE INTO `Address` (`id`,`name`,`attn`,`street`,`city`,`zip`,`countryId`,`stateId`,`locationGroupId`,`defaultFlag`,`residential`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Placeholders are positional and must follow the column list above, for example position
        // 7 is countryId and position 12 is type; reordering either side without the other puts
        // values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL because bindString does not accept null; the finders
        // turn NULL back into null, so the value survives a round trip.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAttn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttn());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZip());
        }
        // countryId, stateId and locationGroupId are primitives, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(7, value.getCountryId());
        stmt.bindLong(8, value.getStateId());
        stmt.bindLong(9, value.getLocationGroupId());
        final int _tmp;
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the finders read any
        // non-zero value back as true.
        _tmp = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isResidential() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        // The enum type is stored as the integer from Converters.addressTypeToInt;
        // Converters.toAddressType must map that integer back to the same constant when a row is
        // read.
        _tmp_2 = Converters.addressTypeToInt(value.getType());
        stmt.bindLong(12, _tmp_2);
      }
    };
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so a stale Address whose other fields differ from the stored row
        // still deletes it.
        return "DELETE FROM `Address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // If no stored row has this id, the delete affects nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, which then makes
        // the surrounding transaction in update roll back.
        return "UPDATE OR ABORT `Address` SET `id` = ?,`name` = ?,`attn` = ?,`street` = ?,`city` = ?,`zip` = ?,`countryId` = ?,`stateId` = ?,`locationGroupId` = ?,`defaultFlag` = ?,`residential` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Positions 1 to 12 are bound exactly as in the insertion adapter, so changes to the
        // column layout must be made in both places.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAttn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttn());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZip());
        }
        stmt.bindLong(7, value.getCountryId());
        stmt.bindLong(8, value.getStateId());
        stmt.bindLong(9, value.getLocationGroupId());
        final int _tmp;
        _tmp = value.isDefaultFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isResidential() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = Converters.addressTypeToInt(value.getType());
        stmt.bindLong(12, _tmp_2);
        // Position 13 fills the WHERE clause. Positions 1 and 13 both come from getId, so the row
        // keeps its key, and an Address whose id is not stored updates no row.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void insert(final Address dao) {
    // Room throws here if the call is made from inside a coroutine-based transaction, where a
    // blocking transaction would not work correctly.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Address[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written in one transaction: if any element fails, none of the array is
      // kept. Each element gets the same replace-on-conflict behaviour.
      __insertionAdapterOfAddress.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Address dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfAddress.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Address dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded as well, so updating an unknown id looks the same to
      // the caller as a successful update.
      __updateAdapterOfAddress.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up a single row by its id, given as integrationId; returns null when no row has that id.
  @Override
  public Address findAddressById(final int integrationId) {
    final String _sql = "SELECT * FROM Address WHERE id = ?";
    // Takes a query object from Room's pool with space for one argument; the finally block
    // releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, integrationId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the caller's
    // thread blocks until SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read; if the table is
      // missing a column, this throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttn = CursorUtil.getColumnIndexOrThrow(_cursor, "attn");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfLocationGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGroupId");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "residential");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Address _result;
      // moveToFirst returns false for an empty result, which leads to the null return. Only the
      // first row is read even if more match.
      if(_cursor.moveToFirst()) {
        _result = new Address();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        // A NULL column becomes a null field, not an empty string, matching how the adapters bind
        // null strings.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAttn;
        if (_cursor.isNull(_cursorIndexOfAttn)) {
          _tmpAttn = null;
        } else {
          _tmpAttn = _cursor.getString(_cursorIndexOfAttn);
        }
        _result.setAttn(_tmpAttn);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _result.setZip(_tmpZip);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        _result.setStateId(_tmpStateId);
        final long _tmpLocationGroupId;
        // locationGroupId is read as a long, even though the finders that filter on it take an int
        // parameter.
        _tmpLocationGroupId = _cursor.getLong(_cursorIndexOfLocationGroupId);
        _result.setLocationGroupId(_tmpLocationGroupId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        // Any non-zero stored value becomes true; for example, 2 reads back as true and 0 as
        // false.
        _tmpDefaultFlag = _tmp != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpResidential;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfResidential);
        _tmpResidential = _tmp_1 != 0;
        _result.setResidential(_tmpResidential);
        final Address.Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        // Turns the stored integer back into an Address.Type with the same Converters class that
        // encoded it on write.
        _tmpType = Converters.toAddressType(_tmp_2);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the pooled object is
      // not used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one address in the given location group, preferring a row with defaultFlag set: with
  // stored flags 0 and 1, DESC puts 1 first and LIMIT 1 keeps it. Among rows with equal flags, SQL
  // leaves the choice unspecified.
  @Override
  public Address findAddressByLG(final int locationGroupId) {
    final String _sql = "SELECT * FROM Address WHERE locationGroupId = ? ORDER BY defaultFlag DESC LIMIT 1";
    // One placeholder, filled with locationGroupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttn = CursorUtil.getColumnIndexOrThrow(_cursor, "attn");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfLocationGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGroupId");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "residential");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Address _result;
      // The row is mapped into the Address field by field, as in findAddressById.
      if(_cursor.moveToFirst()) {
        _result = new Address();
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
        final String _tmpAttn;
        if (_cursor.isNull(_cursorIndexOfAttn)) {
          _tmpAttn = null;
        } else {
          _tmpAttn = _cursor.getString(_cursorIndexOfAttn);
        }
        _result.setAttn(_tmpAttn);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _result.setZip(_tmpZip);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        _result.setStateId(_tmpStateId);
        final long _tmpLocationGroupId;
        _tmpLocationGroupId = _cursor.getLong(_cursorIndexOfLocationGroupId);
        _result.setLocationGroupId(_tmpLocationGroupId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpResidential;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfResidential);
        _tmpResidential = _tmp_1 != 0;
        _result.setResidential(_tmpResidential);
        final Address.Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = Converters.toAddressType(_tmp_2);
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

  // Filters on locationGroupId and two possible type values, then orders by a type comparison and
  // defaultFlag and keeps one row. In SQLite the comparison evaluates to 1 when true and 0 when
  // false, so with DESC the rows where it is true sort first.
  @Override
  public Address findByAddressTypeAndLGId(final int locationGroupId, final int addressType, final int partId) {
    final String _sql = "SELECT * FROM Address WHERE locationGroupId = ? AND (type = ? OR type = ?) ORDER BY type = ? DESC, defaultFlag DESC LIMIT 1";
    // Four placeholders, matching the four question marks in the SQL string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, partId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationGroupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, addressType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, locationGroupId);
    __db.assertNotSuspendingTransaction();
    // The read path from here on is the same as in the other finders: a blocking query, then
    // column lookup by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttn = CursorUtil.getColumnIndexOrThrow(_cursor, "attn");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfLocationGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGroupId");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "residential");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Address _result;
      // The first row of the ordered result is the one mapped; an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = new Address();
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
        final String _tmpAttn;
        if (_cursor.isNull(_cursorIndexOfAttn)) {
          _tmpAttn = null;
        } else {
          _tmpAttn = _cursor.getString(_cursorIndexOfAttn);
        }
        _result.setAttn(_tmpAttn);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _result.setZip(_tmpZip);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        _result.setStateId(_tmpStateId);
        final long _tmpLocationGroupId;
        _tmpLocationGroupId = _cursor.getLong(_cursorIndexOfLocationGroupId);
        _result.setLocationGroupId(_tmpLocationGroupId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        // defaultFlag is decoded as in the other finders, so a stored value of 1 reads back as
        // true.
        _tmpDefaultFlag = _tmp != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpResidential;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfResidential);
        _tmpResidential = _tmp_1 != 0;
        _result.setResidential(_tmpResidential);
        final Address.Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        // The type decoded here is whichever of the two allowed values the selected row holds.
        _tmpType = Converters.toAddressType(_tmp_2);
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

  // Returns one address whose stored type integer equals 50, preferring a row with defaultFlag
  // set; returns null if no row has that type.
  @Override
  public Address findMainDefaultAddress() {
    // The literal is compared with the raw integer written by Converters.addressTypeToInt, not
    // with the enum, so it only matches while the converter keeps producing that number for the
    // same type.
    final String _sql = "SELECT * FROM Address WHERE type = 50 ORDER BY defaultFlag DESC LIMIT 1";
    // There are no placeholders, so the query is taken from the pool with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttn = CursorUtil.getColumnIndexOrThrow(_cursor, "attn");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfLocationGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGroupId");
      final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "residential");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Address _result;
      // An empty table or no row of that type returns null, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new Address();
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
        final String _tmpAttn;
        if (_cursor.isNull(_cursorIndexOfAttn)) {
          _tmpAttn = null;
        } else {
          _tmpAttn = _cursor.getString(_cursorIndexOfAttn);
        }
        _result.setAttn(_tmpAttn);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _result.setZip(_tmpZip);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpStateId;
        _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
        _result.setStateId(_tmpStateId);
        final long _tmpLocationGroupId;
        _tmpLocationGroupId = _cursor.getLong(_cursorIndexOfLocationGroupId);
        _result.setLocationGroupId(_tmpLocationGroupId);
        final boolean _tmpDefaultFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultFlag);
        _tmpDefaultFlag = _tmp != 0;
        _result.setDefaultFlag(_tmpDefaultFlag);
        final boolean _tmpResidential;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfResidential);
        _tmpResidential = _tmp_1 != 0;
        _result.setResidential(_tmpResidential);
        final Address.Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        // The type is decoded through Converters, so a row selected by the literal comes back as
        // whichever Address.Type the converter maps that number to.
        _tmpType = Converters.toAddressType(_tmp_2);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on both success and exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type-converter instances must be supplied for this DAO. The
  // list is empty because Converters is called through static methods here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
