/*
 * Implements ProductDao on a RoomDatabase, moving Product objects to and from 19 columns of the
 * Product table. Writes go through an insert-or-replace adapter, delete and update adapters keyed
 * on id, and a reusable DELETE-all statement, each run in its own transaction that rolls back if
 * it throws. findByNum and findByUpc bind one string, map only the first matching row into a new
 * Product and return null when nothing matches. Price is the only column that passes through
 * Converters and is stored as text. The five flags are stored as 1 or 0, and the seven other text
 * columns may hold NULL.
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

import com.dortevia.mobile.database.TypeConverters.Converters;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.util.Money;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that every adapter, shared statement and query in this class is bound to; set once in
  // the constructor.
  private final RoomDatabase __db;

  // Shared by both insert overloads; writes all 19 columns with INSERT OR REPLACE.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Deletes by id alone; no other Product field affects which row goes.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Overwrites all 19 columns of the row picked by the object's id.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  // Compiled DELETE-all statement kept for reuse across clearTable calls.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the adapters and the shared statement; Room compiles each one's SQL when it is
  // first used and reuses it afterwards, so construction touches no rows.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders must stay in step with bind indexes 1 to 19 below. OR
        // REPLACE makes inserting an existing id replace that row instead of failing, so insert
        // also acts as an upsert.
        return "INSERT OR REPLACE INTO `Product` (`id`,`partId`,`num`,`description`,`upc`,`sku`,`typeId`,`displayTypeId`,`price`,`uomId`,`taxableFlag`,`taxRateName`,`note`,`details`,`active`,`kitFlag`,`kitGrouped`,`specifyKitPrice`,`defaultQbClassId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartId());
        // Each of the seven string columns (num, description, upc, sku, taxRateName, note,
        // details) binds SQL NULL for a Java null instead of calling bindString.
        if (value.getNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNum());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpc());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        stmt.bindLong(7, value.getTypeId());
        stmt.bindLong(8, value.getDisplayTypeId());
        final String _tmp;
        // Price is turned into text by Converters.moneyToString; if that returns null, the price
        // column is set to NULL.
        _tmp = Converters.moneyToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getUomId());
        final int _tmp_1;
        // taxableFlag and the four later flags are stored as 1 for true and 0 for false, since
        // SQLite has no boolean type.
        _tmp_1 = value.isTaxableFlag() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getTaxRateName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaxRateName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetails());
        }
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isKitFlag() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isKitGrouped() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSpecifyKitPrice() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // Index 19 is the last of the INSERT placeholders; adding a Product column means extending
        // the column list, the placeholders and these binds together, or the indexes shift.
        stmt.bindLong(19, value.getDefaultQbClassId());
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Sets all 19 columns and adds a 20th placeholder for WHERE id. OR ABORT makes a
        // constraint violation throw, so update rolls back; an id not in the table updates
        // nothing.
        return "UPDATE OR ABORT `Product` SET `id` = ?,`partId` = ?,`num` = ?,`description` = ?,`upc` = ?,`sku` = ?,`typeId` = ?,`displayTypeId` = ?,`price` = ?,`uomId` = ?,`taxableFlag` = ?,`taxRateName` = ?,`note` = ?,`details` = ?,`active` = ?,`kitFlag` = ?,`kitGrouped` = ?,`specifyKitPrice` = ?,`defaultQbClassId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Indexes 1 to 19 mirror the insert adapter's binding exactly; only the WHERE id at index
        // 20 is new.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartId());
        if (value.getNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNum());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpc());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        stmt.bindLong(7, value.getTypeId());
        stmt.bindLong(8, value.getDisplayTypeId());
        final String _tmp;
        _tmp = Converters.moneyToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getUomId());
        final int _tmp_1;
        _tmp_1 = value.isTaxableFlag() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getTaxRateName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaxRateName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetails());
        }
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isKitFlag() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isKitGrouped() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSpecifyKitPrice() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        stmt.bindLong(19, value.getDefaultQbClassId());
        // Same id as index 1, so the matched row keeps its id.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no arguments, so the same compiled statement serves every clearTable call unchanged.
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Product dao) {
    // Throws if this blocking call comes from a coroutine context inherited from a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Commits only when setTransactionSuccessful is reached; an exception from the adapter leaves
    // endTransaction in finally to roll back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lets many products be stored with one begin and commit instead of one transaction per item.
  @Override
  public void insert(final Product[] dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction, so a failure on any element discards all of
      // them; an empty array writes nothing.
      __insertionAdapterOfProduct.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped, so a Product with no
      // matching id goes unnoticed.
      __deletionAdapterOfProduct.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Product dao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update count is dropped as well; a Product whose id is not stored is left unwritten
      // without error.
      __updateAdapterOfProduct.handle(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Product findByNum(final String num) {
    final String _sql = "SELECT * FROM Product WHERE num = ?";
    // Pooled query sized for one argument; it is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null num binds NULL, and num = NULL is never true in SQL, so a null argument always
    // returns null rather than the products that lack a num.
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, num);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, with no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 19 column positions are resolved by name before reading; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDisplayTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTypeId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfTaxableFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxableFlag");
      final int _cursorIndexOfTaxRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateName");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfKitFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kitFlag");
      final int _cursorIndexOfKitGrouped = CursorUtil.getColumnIndexOrThrow(_cursor, "kitGrouped");
      final int _cursorIndexOfSpecifyKitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyKitPrice");
      final int _cursorIndexOfDefaultQbClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQbClassId");
      final Product _result;
      // Only the first row is mapped. When several products share this num, which one comes first
      // is not fixed, as the query has no ORDER BY; when none match, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Product();
        final int _tmpId;
        // The six int columns (id, partId, typeId, displayTypeId, uomId, defaultQbClassId) are
        // read with getInt.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPartId;
        _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
        _result.setPartId(_tmpPartId);
        final String _tmpNum;
        // Each text column is checked with isNull first, so a stored NULL stays null on the
        // Product.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getString(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        _result.setUpc(_tmpUpc);
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        _result.setSku(_tmpSku);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpDisplayTypeId;
        _tmpDisplayTypeId = _cursor.getInt(_cursorIndexOfDisplayTypeId);
        _result.setDisplayTypeId(_tmpDisplayTypeId);
        // price is read as text, with NULL kept as null, and handed to Converters.stringToMoney,
        // the counterpart of the moneyToString call used by both write adapters.
        final Money _tmpPrice;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = Converters.stringToMoney(_tmp);
        _result.setPrice(_tmpPrice);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final boolean _tmpTaxableFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaxableFlag);
        // Flags come back by testing for non-zero, so the stored 1 or 0 round-trips and any other
        // non-zero value also reads as true.
        _tmpTaxableFlag = _tmp_1 != 0;
        _result.setTaxableFlag(_tmpTaxableFlag);
        final String _tmpTaxRateName;
        if (_cursor.isNull(_cursorIndexOfTaxRateName)) {
          _tmpTaxRateName = null;
        } else {
          _tmpTaxRateName = _cursor.getString(_cursorIndexOfTaxRateName);
        }
        _result.setTaxRateName(_tmpTaxRateName);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _result.setActive(_tmpActive);
        // kitFlag, kitGrouped and specifyKitPrice follow the same 1/0 rule as taxableFlag.
        final boolean _tmpKitFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfKitFlag);
        _tmpKitFlag = _tmp_3 != 0;
        _result.setKitFlag(_tmpKitFlag);
        final boolean _tmpKitGrouped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKitGrouped);
        _tmpKitGrouped = _tmp_4 != 0;
        _result.setKitGrouped(_tmpKitGrouped);
        final boolean _tmpSpecifyKitPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSpecifyKitPrice);
        _tmpSpecifyKitPrice = _tmp_5 != 0;
        _result.setSpecifyKitPrice(_tmpSpecifyKitPrice);
        final int _tmpDefaultQbClassId;
        // Setter order does not matter, because each value comes from the column position looked
        // up above.
        _tmpDefaultQbClassId = _cursor.getInt(_cursorIndexOfDefaultQbClassId);
        _result.setDefaultQbClassId(_tmpDefaultQbClassId);
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally even when mapping throws, so the query
      // returns to Room's pool exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product findByUpc(final String upc) {
    // Same binding, column lookup and row mapping as findByNum, keyed on upc instead.
    final String _sql = "SELECT * FROM Product WHERE upc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null upc binds NULL, which upc = NULL never matches, so the call returns null.
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDisplayTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTypeId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfTaxableFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "taxableFlag");
      final int _cursorIndexOfTaxRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateName");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfKitFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "kitFlag");
      final int _cursorIndexOfKitGrouped = CursorUtil.getColumnIndexOrThrow(_cursor, "kitGrouped");
      final int _cursorIndexOfSpecifyKitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyKitPrice");
      final int _cursorIndexOfDefaultQbClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQbClassId");
      final Product _result;
      // Only the first matching row is used; with duplicate UPCs the one chosen is unspecified,
      // since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        // Each call builds a fresh Product, so changes to it reach the table only through update
        // or insert.
        _result = new Product();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPartId;
        _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
        _result.setPartId(_tmpPartId);
        final String _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getString(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        _result.setUpc(_tmpUpc);
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        _result.setSku(_tmpSku);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpDisplayTypeId;
        _tmpDisplayTypeId = _cursor.getInt(_cursorIndexOfDisplayTypeId);
        _result.setDisplayTypeId(_tmpDisplayTypeId);
        final Money _tmpPrice;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        // The price text, or null, goes through Converters.stringToMoney before it is set on the
        // Product.
        _tmpPrice = Converters.stringToMoney(_tmp);
        _result.setPrice(_tmpPrice);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final boolean _tmpTaxableFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaxableFlag);
        _tmpTaxableFlag = _tmp_1 != 0;
        _result.setTaxableFlag(_tmpTaxableFlag);
        final String _tmpTaxRateName;
        if (_cursor.isNull(_cursorIndexOfTaxRateName)) {
          _tmpTaxRateName = null;
        } else {
          _tmpTaxRateName = _cursor.getString(_cursorIndexOfTaxRateName);
        }
        _result.setTaxRateName(_tmpTaxRateName);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
        final boolean _tmpActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_2 != 0;
        _result.setActive(_tmpActive);
        final boolean _tmpKitFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfKitFlag);
        _tmpKitFlag = _tmp_3 != 0;
        _result.setKitFlag(_tmpKitFlag);
        final boolean _tmpKitGrouped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKitGrouped);
        _tmpKitGrouped = _tmp_4 != 0;
        _result.setKitGrouped(_tmpKitGrouped);
        final boolean _tmpSpecifyKitPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSpecifyKitPrice);
        _tmpSpecifyKitPrice = _tmp_5 != 0;
        _result.setSpecifyKitPrice(_tmpSpecifyKitPrice);
        final int _tmpDefaultQbClassId;
        _tmpDefaultQbClassId = _cursor.getInt(_cursorIndexOfDefaultQbClassId);
        _result.setDefaultQbClassId(_tmpDefaultQbClassId);
      } else {
        // No product has this upc, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed whether mapping finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so a failed delete
    // still hands the compiled statement back for the next clearTable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes every Product row; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Room is asked for no converter instances; Converters is used here only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
