/*
 * Implements the GoDatabase Room database over 26 entity tables. createOpenHelper hands Room a
 * RoomOpenHelper whose delegate creates, drops and validates the version-1 schema and forwards
 * create, open and destructive-migration events to the registered callbacks;
 * createInvalidationTracker names the same 26 tables so observers can watch them. clearAllTables
 * deletes every row of those tables in one transaction, then checkpoints the write-ahead log and
 * vacuums the file. Each DAO getter builds its DAO on first use, at most once, with double-checked
 * locking over a volatile field, passing this database to it; getRequiredTypeConverters reports
 * which converters each DAO needs.
 */
package com.dortevia.mobile.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dortevia.mobile.database.dao.AddressDao;
import com.dortevia.mobile.database.dao.AddressDao_Impl;
import com.dortevia.mobile.database.dao.BiReportHelperDao;
import com.dortevia.mobile.database.dao.BiReportHelperDao_Impl;
import com.dortevia.mobile.database.dao.BiScriptDao;
import com.dortevia.mobile.database.dao.BiScriptDao_Impl;
import com.dortevia.mobile.database.dao.CarrierDao;
import com.dortevia.mobile.database.dao.CarrierDao_Impl;
import com.dortevia.mobile.database.dao.CarrierServiceDao;
import com.dortevia.mobile.database.dao.CarrierServiceDao_Impl;
import com.dortevia.mobile.database.dao.CartonTypeDao;
import com.dortevia.mobile.database.dao.CartonTypeDao_Impl;
import com.dortevia.mobile.database.dao.CountryDao;
import com.dortevia.mobile.database.dao.CountryDao_Impl;
import com.dortevia.mobile.database.dao.DepositAccountDao;
import com.dortevia.mobile.database.dao.DepositAccountDao_Impl;
import com.dortevia.mobile.database.dao.LocationDao;
import com.dortevia.mobile.database.dao.LocationDao_Impl;
import com.dortevia.mobile.database.dao.LocationGroupDao;
import com.dortevia.mobile.database.dao.LocationGroupDao_Impl;
import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.database.dao.MainMenuItemDao_Impl;
import com.dortevia.mobile.database.dao.PartDao;
import com.dortevia.mobile.database.dao.PartDao_Impl;
import com.dortevia.mobile.database.dao.PartTrackingDao;
import com.dortevia.mobile.database.dao.PartTrackingDao_Impl;
import com.dortevia.mobile.database.dao.PaymentMethodDao;
import com.dortevia.mobile.database.dao.PaymentMethodDao_Impl;
import com.dortevia.mobile.database.dao.PaymentTermsDao;
import com.dortevia.mobile.database.dao.PaymentTermsDao_Impl;
import com.dortevia.mobile.database.dao.ProductDao;
import com.dortevia.mobile.database.dao.ProductDao_Impl;
import com.dortevia.mobile.database.dao.QbClassDao;
import com.dortevia.mobile.database.dao.QbClassDao_Impl;
import com.dortevia.mobile.database.dao.SerializedObjectDao;
import com.dortevia.mobile.database.dao.SerializedObjectDao_Impl;
import com.dortevia.mobile.database.dao.ShipTermsDao;
import com.dortevia.mobile.database.dao.ShipTermsDao_Impl;
import com.dortevia.mobile.database.dao.StateDao;
import com.dortevia.mobile.database.dao.StateDao_Impl;
import com.dortevia.mobile.database.dao.TaxRateDao;
import com.dortevia.mobile.database.dao.TaxRateDao_Impl;
import com.dortevia.mobile.database.dao.TicketDao;
import com.dortevia.mobile.database.dao.TicketDao_Impl;
import com.dortevia.mobile.database.dao.UomConversionDao;
import com.dortevia.mobile.database.dao.UomConversionDao_Impl;
import com.dortevia.mobile.database.dao.UomDao;
import com.dortevia.mobile.database.dao.UomDao_Impl;
import com.dortevia.mobile.database.dao.UomDaoKt;
import com.dortevia.mobile.database.dao.UomDaoKt_Impl;
import com.dortevia.mobile.database.dao.UserDao;
import com.dortevia.mobile.database.dao.UserDao_Impl;
import com.dortevia.mobile.database.dao.VendorPartDao;
import com.dortevia.mobile.database.dao.VendorPartDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-instance state is the lazily filled DAO fields below plus mDatabase and mCallbacks inherited
 * from RoomDatabase; the open-helper delegate reads mCallbacks and sets mDatabase when the file
 * opens. The table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and keeping all five in step avoids tables that
 * are created but never checked, cleared, dropped or observed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoDatabase_Impl extends GoDatabase {
  // Cache for the AddressDao. Like every DAO field here it starts null and is assigned at most
  // once, inside synchronized(this) in its getter; volatile makes that write, and the fully built
  // object it refers to, visible to threads that read the field on the unlocked fast path.
  private volatile AddressDao _addressDao;

  private volatile BiScriptDao _biScriptDao;

  private volatile CarrierDao _carrierDao;

  private volatile CarrierServiceDao _carrierServiceDao;

  private volatile CartonTypeDao _cartonTypeDao;

  private volatile CountryDao _countryDao;

  private volatile DepositAccountDao _depositAccountDao;

  private volatile LocationGroupDao _locationGroupDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile PaymentTermsDao _paymentTermsDao;

  private volatile ShipTermsDao _shipTermsDao;

  private volatile StateDao _stateDao;

  private volatile UomDao _uomDao;

  private volatile UomConversionDao _uomConversionDao;

  private volatile TaxRateDao _taxRateDao;

  private volatile LocationDao _locationDao;

  private volatile QbClassDao _qbClassDao;

  private volatile PartDao _partDao;

  private volatile PartTrackingDao _partTrackingDao;

  private volatile MainMenuItemDao _mainMenuItemDao;

  private volatile TicketDao _ticketDao;

  private volatile BiReportHelperDao _biReportHelperDao;

  private volatile SerializedObjectDao _serializedObjectDao;

  private volatile UserDao _userDao;

  // UomDaoKt gets its own cached instance, separate from _uomDao; the two getters never share an
  // object even though both are built against this same database.
  private volatile UomDaoKt _uomDaoKt;

  private volatile ProductDao _productDao;

  private volatile VendorPartDao _vendorPartDao;

  // Room calls this while building the database to get the low-level helper. The RoomOpenHelper
  // created here is the helper's callback: SQLite open, create and upgrade events pass through it
  // to the delegate methods below, which hold all the schema knowledge. The helper object itself
  // comes from config.sqliteOpenHelperFactory, not from this class.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, which the file's stored version is compared with when
    // it opens. The two strings passed after the delegate are the schema hashes RoomOpenHelper
    // accepts from room_master_table; the first is the same literal that createAllTables writes,
    // so keep the two equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Address is keyed by id alone, with no AUTOINCREMENT, so ids come from the caller and a
        // second row with an existing id breaks the key unless the inserting statement resolves
        // the conflict. countryId, stateId and locationGroupId are plain NOT NULL integers; no
        // FOREIGN KEY clause ties them to Country, State or LocationGroup, so SQLite does not
        // check them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER NOT NULL, `name` TEXT, `attn` TEXT, `street` TEXT, `city` TEXT, `zip` TEXT, `countryId` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `locationGroupId` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `residential` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // fbVersion is one of only two nullable INTEGER columns in the schema,
        // User.locationGroupId being the other; every other INTEGER and REAL column is NOT NULL
        // and rejects a null on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BiScript` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `data` TEXT, `active` INTEGER NOT NULL, `note` TEXT, `typeId` INTEGER NOT NULL, `fbVersion` INTEGER, `fbName` TEXT, `published` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Carrier and CarrierService point at each other only by value, through Carrier.serviceId
        // and CarrierService.carrierId; deleting a row on one side leaves matching rows on the
        // other untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Carrier` (`id` INTEGER NOT NULL, `name` TEXT, `serviceId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CarrierService` (`id` INTEGER NOT NULL, `carrierId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // length, width and height are TEXT, as are the cost, size and weight values in Part,
        // Product and VendorPart, so SQL ORDER BY or comparisons on them work on strings: '10'
        // sorts before '9'. Numeric work needs a CAST or parsing after the read.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartonType` (`id` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `description` TEXT, `length` TEXT, `width` TEXT, `height` TEXT, `name` TEXT, `sizeUom` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DepositAccount` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // usersDefault and defaultQbClassId are NOT NULL with no DEFAULT, so every inserted group
        // must supply both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationGroup` (`id` INTEGER NOT NULL, `name` TEXT, `usersDefault` INTEGER NOT NULL, `defaultQbClassId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // depositAccountId names a DepositAccount row by value only; SQLite will let that account
        // be deleted while payment methods still carry its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` INTEGER NOT NULL, `name` TEXT, `typeId` INTEGER NOT NULL, `depositAccountId` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTerms` (`id` INTEGER NOT NULL, `name` TEXT, `defaultTerm` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShipTerms` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // State refers to Country through countryId without a constraint; both tables store a name
        // and a code, each nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The UOM table differs from the others with a tbl_ prefix and capitalised columns (ID,
        // Name, Code and so on). onValidateSchema looks columns up by these names as keys of a
        // case-sensitive map, so spelling and case here and there must stay identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ItemUom` (`ID` INTEGER NOT NULL, `Name` TEXT, `Code` TEXT, `IsIntegral` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `Type` TEXT, PRIMARY KEY(`ID`))");
        // UomConversion has a composite key in the order (fromUomId, toUomId): rows (1, 2) and (2,
        // 1) can both exist, but a second (1, 2) collides. multiply and factor are REAL NOT NULL,
        // so each row must carry both numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UomConversion` (`fromUomId` INTEGER NOT NULL, `toUomId` INTEGER NOT NULL, `toUomCode` TEXT, `multiply` REAL NOT NULL, `factor` REAL NOT NULL, `toIsIntegral` INTEGER NOT NULL, PRIMARY KEY(`fromUomId`, `toUomId`))");
        // rate is REAL and NOT NULL while unitCost is TEXT; activeFlag and defaultFlag are NOT
        // NULL integers, so callers must write a value for each flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaxRate` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `rate` REAL NOT NULL, `typeId` INTEGER NOT NULL, `taxCode` TEXT, `unitCost` TEXT, `orderTypeId` INTEGER NOT NULL, `activeFlag` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Location keeps groupName beside groupId, and nothing in this schema keeps that copy in
        // step with LocationGroup.name. parentId, tagId and tagNum are NOT NULL, so every row
        // stores some integer in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `available` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `active` INTEGER NOT NULL, `pickable` INTEGER NOT NULL, `receivable` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT, `tagId` INTEGER NOT NULL, `tagNum` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QbClass` (`id` INTEGER NOT NULL, `name` TEXT, `parentId` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Part is the widest table, with 25 columns; its measures (length, width, height, weight)
        // are TEXT while their unit ids sizeUomId and weightUomId are NOT NULL integers, and upc
        // and num are nullable TEXT with no unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Part` (`id` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `uomId` INTEGER NOT NULL, `num` TEXT, `description` TEXT, `details` TEXT, `abcCode` TEXT, `standardCost` TEXT, `hasBom` INTEGER NOT NULL, `configurable` INTEGER NOT NULL, `active` INTEGER NOT NULL, `serialized` INTEGER NOT NULL, `hasTracking` INTEGER NOT NULL, `upc` TEXT, `alertNote` TEXT, `length` TEXT, `width` TEXT, `height` TEXT, `sizeUomId` INTEGER NOT NULL, `weight` TEXT, `weightUomId` INTEGER NOT NULL, `revision` TEXT, `defaultPoItemTypeId` INTEGER NOT NULL, `defaultProductId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // PartTracking is keyed by (id, partId), so one tracking id can repeat across parts: id 3
        // may appear for part 10 and for part 11, but only once for each. The backticks let the
        // keyword primary serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PartTracking` (`id` INTEGER NOT NULL, `name` TEXT, `abbreviation` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `trackingTypeId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `gs1Code` INTEGER NOT NULL, `partId` INTEGER NOT NULL, PRIMARY KEY(`id`, `partId`))");
        // MainMenuItem, BiReportHelper and VendorPart use AUTOINCREMENT ids: SQLite picks the id
        // when the insert leaves it unset and, through sqlite_sequence, never reuses one, even
        // after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainMenuItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moduleName` TEXT, `sortOrder` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
        // Unique index on moduleName: a second row with the same name fails, while rows whose
        // moduleName is NULL do not clash with each other, because SQLite treats NULLs in a unique
        // index as distinct. onValidateSchema expects this exact index name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MainMenuItem_moduleName` ON `MainMenuItem` (`moduleName`)");
        // tbl_Ticket is the only table keyed by TEXT; key must be non-null and unique. The
        // backticks let the keyword key be used as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Ticket` (`key` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // biReportId carries no unique index, so several helper rows may name the same report;
        // each row's own id is the AUTOINCREMENT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BiReportHelper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biReportId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `show` INTEGER NOT NULL)");
        // SerializedObject is keyed by (id, typeId), so the same id may be stored once per type,
        // for example id 7 with typeId 1 and id 7 with typeId 2. object is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SerializedObject` (`id` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `object` TEXT, PRIMARY KEY(`id`, `typeId`))");
        // User.locationGroupId is INTEGER without NOT NULL, so a user row may carry no location
        // group at all; username is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `username` TEXT, `locationGroupId` INTEGER, PRIMARY KEY(`id`))");
        // Product links to Part through partId by value only, and price is TEXT, so price
        // comparisons in SQL are by string unless cast.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `partId` INTEGER NOT NULL, `num` TEXT, `description` TEXT, `upc` TEXT, `sku` TEXT, `typeId` INTEGER NOT NULL, `displayTypeId` INTEGER NOT NULL, `price` TEXT, `uomId` INTEGER NOT NULL, `taxableFlag` INTEGER NOT NULL, `taxRateName` TEXT, `note` TEXT, `details` TEXT, `active` INTEGER NOT NULL, `kitFlag` INTEGER NOT NULL, `kitGrouped` INTEGER NOT NULL, `specifyKitPrice` INTEGER NOT NULL, `defaultQbClassId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // VendorPart gets an AUTOINCREMENT id instead of a caller id; partId is not unique, so one
        // part may have many vendor rows, and lastDate is stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VendorPart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partId` INTEGER NOT NULL, `lastCost` TEXT, `vendorName` TEXT, `lastDate` TEXT, `leadTime` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `minQuantity` TEXT, `vendorNum` TEXT)");
        // Room's bookkeeping table, unquoted and outside the 26 entity tables; dropAllTables,
        // clearAllTables and the invalidation tracker all leave it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id overwrites the one row on every run instead of adding
        // rows, so the table never holds more than this single hash entry.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4c9a8edceb899af1d4d1d3a007b2c8c')");
      }

      // Called for destructive fallback, where Room discards the data rather than migrating: all
      // 26 entity tables are dropped, then callbacks are told. room_master_table is not dropped,
      // and the createAllTables that follows replaces its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS turns the drop of an already missing table into a no-op, so a file that holds
        // only some of the tables can still be cleared.
        db.execSQL("DROP TABLE IF EXISTS `Address`");
        db.execSQL("DROP TABLE IF EXISTS `BiScript`");
        db.execSQL("DROP TABLE IF EXISTS `Carrier`");
        db.execSQL("DROP TABLE IF EXISTS `CarrierService`");
        db.execSQL("DROP TABLE IF EXISTS `CartonType`");
        db.execSQL("DROP TABLE IF EXISTS `Country`");
        db.execSQL("DROP TABLE IF EXISTS `DepositAccount`");
        db.execSQL("DROP TABLE IF EXISTS `LocationGroup`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentTerms`");
        db.execSQL("DROP TABLE IF EXISTS `ShipTerms`");
        db.execSQL("DROP TABLE IF EXISTS `State`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_ItemUom`");
        db.execSQL("DROP TABLE IF EXISTS `UomConversion`");
        db.execSQL("DROP TABLE IF EXISTS `TaxRate`");
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `QbClass`");
        db.execSQL("DROP TABLE IF EXISTS `Part`");
        db.execSQL("DROP TABLE IF EXISTS `PartTracking`");
        db.execSQL("DROP TABLE IF EXISTS `MainMenuItem`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_Ticket`");
        db.execSQL("DROP TABLE IF EXISTS `BiReportHelper`");
        db.execSQL("DROP TABLE IF EXISTS `SerializedObject`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Product`");
        db.execSQL("DROP TABLE IF EXISTS `VendorPart`");
        // mCallbacks is read once into a local so the null check and the loop use the same list;
        // it may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear onDestructiveMigration only after every DROP has run, so they see a
            // file with no entity tables.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper runs this after createAllTables on a new file; it only forwards onCreate to
      // each callback in list order, so callbacks can write into tables that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Called each time the file is opened, after any create or migration has completed.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the open database in RoomDatabase's mDatabase first, then starts invalidation
        // tracking on it, and only then runs callbacks, so callbacks find both already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration runs, Room's FTS sync triggers are removed so migration statements
      // start without them; DBUtil finds and drops them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares every entity table in the open file with what this class expects and returns the
      // first difference. Each table goes through the same steps: a column map, foreign-key and
      // index sets, a TableInfo built from them, the live TableInfo read from the file, and an
      // equality test. RoomOpenHelper turns an invalid result into an exception carrying the
      // message, so the open fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected Address columns keyed by name; 12 is only an initial capacity and equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(12);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. id has position 1 as the sole key column; 0 marks a column outside the key.
        // No column in this schema expects a default value, so each passes null.
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns expect notNull false, matching the CREATE statement that leaves them
        // without NOT NULL; a file where name had become NOT NULL would fail here.
        _columnsAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("attn", new TableInfo.Column("attn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // countryId expects notNull true, matching INTEGER NOT NULL in createAllTables.
        _columnsAddress.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("locationGroupId", new TableInfo.Column("locationGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("residential", new TableInfo.Column("residential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that Address should have no foreign keys and no indices; both sets take
        // part in the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        // The expected description: the table name plus the three collections built above.
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(db, "Address");
        // The first table that differs returns at once, so tables after it are not checked and the
        // message names only this one.
        if (!_infoAddress.equals(_existingAddress)) {
          // The message names the table, the entity class in parentheses and both descriptions, so
          // the differing column or key can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "Address(com.dortevia.mobile.objects.general.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // BiScript expects 10 columns, fbVersion among them with notNull false; an INTEGER NOT
        // NULL fbVersion found in the file would fail this table.
        final HashMap<String, TableInfo.Column> _columnsBiScript = new HashMap<String, TableInfo.Column>(10);
        _columnsBiScript.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("fbVersion", new TableInfo.Column("fbVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("fbName", new TableInfo.Column("fbName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiScript.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiScript = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiScript = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiScript = new TableInfo("BiScript", _columnsBiScript, _foreignKeysBiScript, _indicesBiScript);
        final TableInfo _existingBiScript = TableInfo.read(db, "BiScript");
        if (!_infoBiScript.equals(_existingBiScript)) {
          return new RoomOpenHelper.ValidationResult(false, "BiScript(com.dortevia.mobile.objects.bireport.BiScript).\n"
                  + " Expected:\n" + _infoBiScript + "\n"
                  + " Found:\n" + _existingBiScript);
        }
        // Carrier: three columns with id the only key column; the same steps repeat for every
        // table that follows.
        final HashMap<String, TableInfo.Column> _columnsCarrier = new HashMap<String, TableInfo.Column>(3);
        _columnsCarrier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarrier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarrier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarrier = new TableInfo("Carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier);
        final TableInfo _existingCarrier = TableInfo.read(db, "Carrier");
        if (!_infoCarrier.equals(_existingCarrier)) {
          return new RoomOpenHelper.ValidationResult(false, "Carrier(com.dortevia.mobile.objects.general.Carrier).\n"
                  + " Expected:\n" + _infoCarrier + "\n"
                  + " Found:\n" + _existingCarrier);
        }
        // CarrierService keeps carrierId as a notNull integer outside the key, position 0.
        final HashMap<String, TableInfo.Column> _columnsCarrierService = new HashMap<String, TableInfo.Column>(3);
        _columnsCarrierService.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrierService.put("carrierId", new TableInfo.Column("carrierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrierService.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarrierService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarrierService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarrierService = new TableInfo("CarrierService", _columnsCarrierService, _foreignKeysCarrierService, _indicesCarrierService);
        final TableInfo _existingCarrierService = TableInfo.read(db, "CarrierService");
        if (!_infoCarrierService.equals(_existingCarrierService)) {
          return new RoomOpenHelper.ValidationResult(false, "CarrierService(com.dortevia.mobile.objects.general.CarrierService).\n"
                  + " Expected:\n" + _infoCarrierService + "\n"
                  + " Found:\n" + _existingCarrierService);
        }
        // CartonType expects TEXT for its dimensions; turning them into REAL in createAllTables
        // without changing these entries would make the types disagree and fail validation.
        final HashMap<String, TableInfo.Column> _columnsCartonType = new HashMap<String, TableInfo.Column>(8);
        _columnsCartonType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("length", new TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartonType.put("sizeUom", new TableInfo.Column("sizeUom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartonType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartonType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartonType = new TableInfo("CartonType", _columnsCartonType, _foreignKeysCartonType, _indicesCartonType);
        final TableInfo _existingCartonType = TableInfo.read(db, "CartonType");
        if (!_infoCartonType.equals(_existingCartonType)) {
          return new RoomOpenHelper.ValidationResult(false, "CartonType(com.dortevia.mobile.objects.ship.CartonType).\n"
                  + " Expected:\n" + _infoCartonType + "\n"
                  + " Found:\n" + _existingCartonType);
        }
        // Country: id key plus nullable name and code.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.dortevia.mobile.objects.general.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // DepositAccount is the smallest table, with two columns.
        final HashMap<String, TableInfo.Column> _columnsDepositAccount = new HashMap<String, TableInfo.Column>(2);
        _columnsDepositAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepositAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepositAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepositAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepositAccount = new TableInfo("DepositAccount", _columnsDepositAccount, _foreignKeysDepositAccount, _indicesDepositAccount);
        final TableInfo _existingDepositAccount = TableInfo.read(db, "DepositAccount");
        if (!_infoDepositAccount.equals(_existingDepositAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "DepositAccount(com.dortevia.mobile.objects.payment.DepositAccount).\n"
                  + " Expected:\n" + _infoDepositAccount + "\n"
                  + " Found:\n" + _existingDepositAccount);
        }
        // LocationGroup expects its usersDefault and defaultQbClassId columns as notNull integers.
        final HashMap<String, TableInfo.Column> _columnsLocationGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationGroup.put("usersDefault", new TableInfo.Column("usersDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationGroup.put("defaultQbClassId", new TableInfo.Column("defaultQbClassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationGroup = new TableInfo("LocationGroup", _columnsLocationGroup, _foreignKeysLocationGroup, _indicesLocationGroup);
        final TableInfo _existingLocationGroup = TableInfo.read(db, "LocationGroup");
        if (!_infoLocationGroup.equals(_existingLocationGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationGroup(com.dortevia.mobile.objects.setup.LocationGroup).\n"
                  + " Expected:\n" + _infoLocationGroup + "\n"
                  + " Found:\n" + _existingLocationGroup);
        }
        // PaymentMethod expects typeId, depositAccountId and active as notNull integers.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(5);
        _columnsPaymentMethod.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("depositAccountId", new TableInfo.Column("depositAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethod = new TableInfo("PaymentMethod", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(db, "PaymentMethod");
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethod(com.dortevia.mobile.objects.payment.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentTerms = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentTerms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTerms.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTerms.put("defaultTerm", new TableInfo.Column("defaultTerm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentTerms = new TableInfo("PaymentTerms", _columnsPaymentTerms, _foreignKeysPaymentTerms, _indicesPaymentTerms);
        final TableInfo _existingPaymentTerms = TableInfo.read(db, "PaymentTerms");
        if (!_infoPaymentTerms.equals(_existingPaymentTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentTerms(com.dortevia.mobile.objects.setup.PaymentTerms).\n"
                  + " Expected:\n" + _infoPaymentTerms + "\n"
                  + " Found:\n" + _existingPaymentTerms);
        }
        // ShipTerms has the same shape as DepositAccount: id and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsShipTerms = new HashMap<String, TableInfo.Column>(2);
        _columnsShipTerms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipTerms.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipTerms = new TableInfo("ShipTerms", _columnsShipTerms, _foreignKeysShipTerms, _indicesShipTerms);
        final TableInfo _existingShipTerms = TableInfo.read(db, "ShipTerms");
        if (!_infoShipTerms.equals(_existingShipTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "ShipTerms(com.dortevia.mobile.objects.setup.ShipTerms).\n"
                  + " Expected:\n" + _infoShipTerms + "\n"
                  + " Found:\n" + _existingShipTerms);
        }
        // State's four columns: id key, nullable name and code, notNull countryId.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(db, "State");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.dortevia.mobile.objects.general.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Keys use the capitalised names of tbl_ItemUom exactly as created; 'id' in place of 'ID'
        // would be a different map key and fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsTblItemUom = new HashMap<String, TableInfo.Column>(6);
        _columnsTblItemUom.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblItemUom.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblItemUom.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblItemUom.put("IsIntegral", new TableInfo.Column("IsIntegral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblItemUom.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblItemUom.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblItemUom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblItemUom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblItemUom = new TableInfo("tbl_ItemUom", _columnsTblItemUom, _foreignKeysTblItemUom, _indicesTblItemUom);
        final TableInfo _existingTblItemUom = TableInfo.read(db, "tbl_ItemUom");
        if (!_infoTblItemUom.equals(_existingTblItemUom)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ItemUom(com.dortevia.mobile.objects.uom.Uom).\n"
                  + " Expected:\n" + _infoTblItemUom + "\n"
                  + " Found:\n" + _existingTblItemUom);
        }
        final HashMap<String, TableInfo.Column> _columnsUomConversion = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 and 2 follow the order in PRIMARY KEY(fromUomId, toUomId); swapping them
        // here or in the CREATE statement makes the two sides disagree.
        _columnsUomConversion.put("fromUomId", new TableInfo.Column("fromUomId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomConversion.put("toUomId", new TableInfo.Column("toUomId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomConversion.put("toUomCode", new TableInfo.Column("toUomCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomConversion.put("multiply", new TableInfo.Column("multiply", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomConversion.put("factor", new TableInfo.Column("factor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomConversion.put("toIsIntegral", new TableInfo.Column("toIsIntegral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUomConversion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUomConversion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUomConversion = new TableInfo("UomConversion", _columnsUomConversion, _foreignKeysUomConversion, _indicesUomConversion);
        final TableInfo _existingUomConversion = TableInfo.read(db, "UomConversion");
        if (!_infoUomConversion.equals(_existingUomConversion)) {
          return new RoomOpenHelper.ValidationResult(false, "UomConversion(com.dortevia.mobile.objects.uom.UomConversion).\n"
                  + " Expected:\n" + _infoUomConversion + "\n"
                  + " Found:\n" + _existingUomConversion);
        }
        // TaxRate expects rate as REAL notNull and unitCost as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTaxRate = new HashMap<String, TableInfo.Column>(10);
        _columnsTaxRate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("taxCode", new TableInfo.Column("taxCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("unitCost", new TableInfo.Column("unitCost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("orderTypeId", new TableInfo.Column("orderTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("activeFlag", new TableInfo.Column("activeFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxRate.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxRate = new TableInfo("TaxRate", _columnsTaxRate, _foreignKeysTaxRate, _indicesTaxRate);
        final TableInfo _existingTaxRate = TableInfo.read(db, "TaxRate");
        if (!_infoTaxRate.equals(_existingTaxRate)) {
          return new RoomOpenHelper.ValidationResult(false, "TaxRate(com.dortevia.mobile.objects.general.TaxRate).\n"
                  + " Expected:\n" + _infoTaxRate + "\n"
                  + " Found:\n" + _existingTaxRate);
        }
        // Location expects 15 columns, with every integer notNull and only name, description and
        // groupName nullable.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(15);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("pickable", new TableInfo.Column("pickable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("receivable", new TableInfo.Column("receivable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("tagNum", new TableInfo.Column("tagNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.dortevia.mobile.objects.setup.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // QbClass: id key, nullable name, notNull parentId and active.
        final HashMap<String, TableInfo.Column> _columnsQbClass = new HashMap<String, TableInfo.Column>(4);
        _columnsQbClass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQbClass.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQbClass.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQbClass.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQbClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQbClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQbClass = new TableInfo("QbClass", _columnsQbClass, _foreignKeysQbClass, _indicesQbClass);
        final TableInfo _existingQbClass = TableInfo.read(db, "QbClass");
        if (!_infoQbClass.equals(_existingQbClass)) {
          return new RoomOpenHelper.ValidationResult(false, "QbClass(com.dortevia.mobile.objects.setup.QbClass).\n"
                  + " Expected:\n" + _infoQbClass + "\n"
                  + " Found:\n" + _existingQbClass);
        }
        // Part is the largest check, 25 columns, and the map capacity of 25 matches that count.
        final HashMap<String, TableInfo.Column> _columnsPart = new HashMap<String, TableInfo.Column>(25);
        _columnsPart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("uomId", new TableInfo.Column("uomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("abcCode", new TableInfo.Column("abcCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("standardCost", new TableInfo.Column("standardCost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("hasBom", new TableInfo.Column("hasBom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("configurable", new TableInfo.Column("configurable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("serialized", new TableInfo.Column("serialized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("hasTracking", new TableInfo.Column("hasTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("alertNote", new TableInfo.Column("alertNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("length", new TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("sizeUomId", new TableInfo.Column("sizeUomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("weightUomId", new TableInfo.Column("weightUomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("defaultPoItemTypeId", new TableInfo.Column("defaultPoItemTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPart.put("defaultProductId", new TableInfo.Column("defaultProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPart = new TableInfo("Part", _columnsPart, _foreignKeysPart, _indicesPart);
        final TableInfo _existingPart = TableInfo.read(db, "Part");
        if (!_infoPart.equals(_existingPart)) {
          return new RoomOpenHelper.ValidationResult(false, "Part(com.dortevia.mobile.objects.part.Part).\n"
                  + " Expected:\n" + _infoPart + "\n"
                  + " Found:\n" + _existingPart);
        }
        // PartTracking expects 11 columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsPartTracking = new HashMap<String, TableInfo.Column>(11);
        _columnsPartTracking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("trackingTypeId", new TableInfo.Column("trackingTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTracking.put("gs1Code", new TableInfo.Column("gs1Code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // partId is listed last yet holds key position 2: position follows the PRIMARY KEY clause
        // (id, partId), not the order of the column list.
        _columnsPartTracking.put("partId", new TableInfo.Column("partId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartTracking = new TableInfo("PartTracking", _columnsPartTracking, _foreignKeysPartTracking, _indicesPartTracking);
        final TableInfo _existingPartTracking = TableInfo.read(db, "PartTracking");
        if (!_infoPartTracking.equals(_existingPartTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "PartTracking(com.dortevia.mobile.objects.tracking.PartTracking).\n"
                  + " Expected:\n" + _infoPartTracking + "\n"
                  + " Found:\n" + _existingPartTracking);
        }
        // MainMenuItem is the only table whose expected index set is not empty.
        final HashMap<String, TableInfo.Column> _columnsMainMenuItem = new HashMap<String, TableInfo.Column>(4);
        _columnsMainMenuItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainMenuItem.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainMenuItem.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainMenuItem.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainMenuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainMenuItem = new HashSet<TableInfo.Index>(1);
        // The expected index is named index_MainMenuItem_moduleName, is unique, and covers
        // moduleName in ascending order; it must agree with the CREATE UNIQUE INDEX statement in
        // name, uniqueness and column.
        _indicesMainMenuItem.add(new TableInfo.Index("index_MainMenuItem_moduleName", true, Arrays.asList("moduleName"), Arrays.asList("ASC")));
        final TableInfo _infoMainMenuItem = new TableInfo("MainMenuItem", _columnsMainMenuItem, _foreignKeysMainMenuItem, _indicesMainMenuItem);
        final TableInfo _existingMainMenuItem = TableInfo.read(db, "MainMenuItem");
        if (!_infoMainMenuItem.equals(_existingMainMenuItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MainMenuItem(com.dortevia.mobile.objects.setup.MainMenuItem).\n"
                  + " Expected:\n" + _infoMainMenuItem + "\n"
                  + " Found:\n" + _existingMainMenuItem);
        }
        final HashMap<String, TableInfo.Column> _columnsTblTicket = new HashMap<String, TableInfo.Column>(2);
        // key is TEXT, notNull and key position 1, the only text key in the schema.
        _columnsTblTicket.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicket.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTicket = new TableInfo("tbl_Ticket", _columnsTblTicket, _foreignKeysTblTicket, _indicesTblTicket);
        final TableInfo _existingTblTicket = TableInfo.read(db, "tbl_Ticket");
        if (!_infoTblTicket.equals(_existingTblTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_Ticket(com.dortevia.mobile.objects.general.Ticket).\n"
                  + " Expected:\n" + _infoTblTicket + "\n"
                  + " Found:\n" + _existingTblTicket);
        }
        // BiReportHelper expects four notNull integer columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsBiReportHelper = new HashMap<String, TableInfo.Column>(4);
        _columnsBiReportHelper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiReportHelper.put("biReportId", new TableInfo.Column("biReportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiReportHelper.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiReportHelper.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiReportHelper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiReportHelper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiReportHelper = new TableInfo("BiReportHelper", _columnsBiReportHelper, _foreignKeysBiReportHelper, _indicesBiReportHelper);
        final TableInfo _existingBiReportHelper = TableInfo.read(db, "BiReportHelper");
        if (!_infoBiReportHelper.equals(_existingBiReportHelper)) {
          return new RoomOpenHelper.ValidationResult(false, "BiReportHelper(com.dortevia.mobile.objects.bireport.BiReportHelper).\n"
                  + " Expected:\n" + _infoBiReportHelper + "\n"
                  + " Found:\n" + _existingBiReportHelper);
        }
        final HashMap<String, TableInfo.Column> _columnsSerializedObject = new HashMap<String, TableInfo.Column>(3);
        _columnsSerializedObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // typeId is key position 2, matching PRIMARY KEY(id, typeId).
        _columnsSerializedObject.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerializedObject.put("object", new TableInfo.Column("object", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerializedObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerializedObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerializedObject = new TableInfo("SerializedObject", _columnsSerializedObject, _foreignKeysSerializedObject, _indicesSerializedObject);
        final TableInfo _existingSerializedObject = TableInfo.read(db, "SerializedObject");
        if (!_infoSerializedObject.equals(_existingSerializedObject)) {
          return new RoomOpenHelper.ValidationResult(false, "SerializedObject(com.dortevia.mobile.objects.SerializedObject).\n"
                  + " Expected:\n" + _infoSerializedObject + "\n"
                  + " Found:\n" + _existingSerializedObject);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // locationGroupId expects notNull false, the nullable integer that createAllTables
        // declares without NOT NULL.
        _columnsUser.put("locationGroupId", new TableInfo.Column("locationGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.dortevia.mobile.objects.setup.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Product expects 19 columns.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(19);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("partId", new TableInfo.Column("partId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("displayTypeId", new TableInfo.Column("displayTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("uomId", new TableInfo.Column("uomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("taxableFlag", new TableInfo.Column("taxableFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("taxRateName", new TableInfo.Column("taxRateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("kitFlag", new TableInfo.Column("kitFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("kitGrouped", new TableInfo.Column("kitGrouped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("specifyKitPrice", new TableInfo.Column("specifyKitPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("defaultQbClassId", new TableInfo.Column("defaultQbClassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.dortevia.mobile.objects.sales.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // VendorPart is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsVendorPart = new HashMap<String, TableInfo.Column>(9);
        _columnsVendorPart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("partId", new TableInfo.Column("partId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("lastCost", new TableInfo.Column("lastCost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("lastDate", new TableInfo.Column("lastDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("leadTime", new TableInfo.Column("leadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("minQuantity", new TableInfo.Column("minQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorPart.put("vendorNum", new TableInfo.Column("vendorNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendorPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendorPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendorPart = new TableInfo("VendorPart", _columnsVendorPart, _foreignKeysVendorPart, _indicesVendorPart);
        final TableInfo _existingVendorPart = TableInfo.read(db, "VendorPart");
        if (!_infoVendorPart.equals(_existingVendorPart)) {
          return new RoomOpenHelper.ValidationResult(false, "VendorPart(com.dortevia.mobile.objects.part.VendorPart).\n"
                  + " Expected:\n" + _infoVendorPart + "\n"
                  + " Found:\n" + _existingVendorPart);
        }
        // Reached only when all 26 tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4c9a8edceb899af1d4d1d3a007b2c8c", "bd01ba852b0aa5e5a33f6ca69b415572");
    // Configuration for the helper: the context, the database name from the Room configuration,
    // and the RoomOpenHelper callback that routes open events to the delegate above. Under
    // SupportSQLiteOpenHelper a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory makes the helper; the file itself is opened later, when a database is
    // first requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records which of the listed tables change, so Room can notify
  // observers of those tables.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist here, so no table is mapped to a shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view is mapped to its underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names are the exact table names from createAllTables, tbl_ prefixes included;
    // InvalidationTracker watches only these, and an observer naming a table outside the list is
    // refused.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Address","BiScript","Carrier","CarrierService","CartonType","Country","DepositAccount","LocationGroup","PaymentMethod","PaymentTerms","ShipTerms","State","tbl_ItemUom","UomConversion","TaxRate","Location","QbClass","Part","PartTracking","MainMenuItem","tbl_Ticket","BiReportHelper","SerializedObject","User","Product","VendorPart");
  }

  // Deletes all rows of the 26 entity tables while keeping the tables, their indices and
  // room_master_table, then shrinks the file. The deletes share one transaction, so they all take
  // effect or none do.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed on the builder;
    // the deletes, checkpoint and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    // Gets the writable database, which opens the file, and runs create, migration and validation,
    // if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase's transaction methods, not the raw database's, lets Room's
      // invalidation tracking see the change when the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE empties the table but keeps it and its indices; order does not matter
      // because no foreign keys link these tables.
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `BiScript`");
      _db.execSQL("DELETE FROM `Carrier`");
      _db.execSQL("DELETE FROM `CarrierService`");
      _db.execSQL("DELETE FROM `CartonType`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `DepositAccount`");
      _db.execSQL("DELETE FROM `LocationGroup`");
      _db.execSQL("DELETE FROM `PaymentMethod`");
      _db.execSQL("DELETE FROM `PaymentTerms`");
      _db.execSQL("DELETE FROM `ShipTerms`");
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `tbl_ItemUom`");
      _db.execSQL("DELETE FROM `UomConversion`");
      _db.execSQL("DELETE FROM `TaxRate`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `QbClass`");
      _db.execSQL("DELETE FROM `Part`");
      _db.execSQL("DELETE FROM `PartTracking`");
      // Clearing does not reset AUTOINCREMENT counters in sqlite_sequence: if the last
      // MainMenuItem id was 12, the next inserted row still gets 13, and the same holds for
      // BiReportHelper and VendorPart.
      _db.execSQL("DELETE FROM `MainMenuItem`");
      _db.execSQL("DELETE FROM `tbl_Ticket`");
      _db.execSQL("DELETE FROM `BiReportHelper`");
      _db.execSQL("DELETE FROM `SerializedObject`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `VendorPart`");
      // Marks the transaction for commit; it is reached only if all 26 deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; when a DELETE throws, all
      // deletions roll back, and because this is a finally block the checkpoint and VACUUM still
      // run before the exception propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // within an outer transaction that endTransaction did not close; the freed pages then stay
      // in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; Room compares
  // these with the converters given to the database builder when it initialises and rejects a
  // missing required one.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BiScriptDao.class, BiScriptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarrierDao.class, CarrierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarrierServiceDao.class, CarrierServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartonTypeDao.class, CartonTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepositAccountDao.class, DepositAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationGroupDao.class, LocationGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentTermsDao.class, PaymentTermsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShipTermsDao.class, ShipTermsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    // UomDao and UomDaoKt each get their own entry, since each implementation reports its needs
    // separately.
    _typeConvertersMap.put(UomDao.class, UomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UomConversionDao.class, UomConversionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxRateDao.class, TaxRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QbClassDao.class, QbClassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartDao.class, PartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartTrackingDao.class, PartTrackingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MainMenuItemDao.class, MainMenuItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketDao.class, TicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BiReportHelperDao.class, BiReportHelperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SerializedObjectDao.class, SerializedObjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UomDaoKt.class, UomDaoKt_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VendorPartDao.class, VendorPartDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes are needed, as getAutoMigrations below
  // supplies no auto-migrations.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list on each call; a schema change after version 1 therefore relies on
  // Migration objects added to the builder or on destructive fallback, which calls dropAllTables
  // then createAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns the cached DAO once it exists; otherwise the
  // thread locks this database, checks again in case another thread got there first, and builds
  // AddressDao_Impl at most once. Every later call returns the same object for the life of this
  // database instance.
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        // The second null check stops two threads that both missed the fast path from each
        // building a DAO.
        if(_addressDao == null) {
          // If the constructor throws, the field stays null and the next call tries again.
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // Same lazy pattern, caching BiScriptDao_Impl in _biScriptDao; the lock is the database object
  // itself, shared by every getter.
  @Override
  public BiScriptDao getBiScriptDao() {
    if (_biScriptDao != null) {
      return _biScriptDao;
    } else {
      synchronized(this) {
        if(_biScriptDao == null) {
          _biScriptDao = new BiScriptDao_Impl(this);
        }
        return _biScriptDao;
      }
    }
  }

  // Builds CarrierDao_Impl once, passing this so the DAO works against this database instance.
  @Override
  public CarrierDao getCarrierDao() {
    if (_carrierDao != null) {
      return _carrierDao;
    } else {
      synchronized(this) {
        if(_carrierDao == null) {
          _carrierDao = new CarrierDao_Impl(this);
        }
        return _carrierDao;
      }
    }
  }

  // CarrierServiceDao is created on the first call only; before that, no CarrierServiceDao_Impl
  // exists for this database.
  @Override
  public CarrierServiceDao getCarrierServiceDao() {
    if (_carrierServiceDao != null) {
      return _carrierServiceDao;
    } else {
      synchronized(this) {
        if(_carrierServiceDao == null) {
          _carrierServiceDao = new CarrierServiceDao_Impl(this);
        }
        return _carrierServiceDao;
      }
    }
  }

  // Returns the single CartonTypeDao_Impl; once it exists, calls read the volatile field without
  // locking.
  @Override
  public CartonTypeDao getCartonTypeDao() {
    if (_cartonTypeDao != null) {
      return _cartonTypeDao;
    } else {
      synchronized(this) {
        if(_cartonTypeDao == null) {
          _cartonTypeDao = new CartonTypeDao_Impl(this);
        }
        return _cartonTypeDao;
      }
    }
  }

  // Lazily builds CountryDao_Impl under the shared lock, so while it is built any other getter
  // entering its locked branch waits.
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // DepositAccountDao follows the same once-only construction; a second GoDatabase_Impl instance
  // would get its own DAO.
  @Override
  public DepositAccountDao getDepositAccountDao() {
    if (_depositAccountDao != null) {
      return _depositAccountDao;
    } else {
      synchronized(this) {
        if(_depositAccountDao == null) {
          _depositAccountDao = new DepositAccountDao_Impl(this);
        }
        return _depositAccountDao;
      }
    }
  }

  // LocationGroupDao_Impl is constructed at most once per database, and the returned reference
  // never changes afterwards.
  @Override
  public LocationGroupDao getLocationGroupDao() {
    if (_locationGroupDao != null) {
      return _locationGroupDao;
    } else {
      synchronized(this) {
        if(_locationGroupDao == null) {
          _locationGroupDao = new LocationGroupDao_Impl(this);
        }
        return _locationGroupDao;
      }
    }
  }

  // The fast path reads _paymentMethodDao once; only a null read leads into the synchronized
  // block.
  @Override
  public PaymentMethodDao getPaymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // PaymentTermsDao is created inside synchronized(this) on first use and reused for every later
  // call.
  @Override
  public PaymentTermsDao getPaymentTermsDao() {
    if (_paymentTermsDao != null) {
      return _paymentTermsDao;
    } else {
      synchronized(this) {
        if(_paymentTermsDao == null) {
          _paymentTermsDao = new PaymentTermsDao_Impl(this);
        }
        return _paymentTermsDao;
      }
    }
  }

  // Caches ShipTermsDao_Impl in _shipTermsDao; the field is never reset, so clearAllTables empties
  // rows but keeps the DAO.
  @Override
  public ShipTermsDao getShipTermsDao() {
    if (_shipTermsDao != null) {
      return _shipTermsDao;
    } else {
      synchronized(this) {
        if(_shipTermsDao == null) {
          _shipTermsDao = new ShipTermsDao_Impl(this);
        }
        return _shipTermsDao;
      }
    }
  }

  // StateDao_Impl is built from this database on the first request and returned unchanged after
  // that.
  @Override
  public StateDao getStateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // Builds UomDao_Impl; it is a separate object from the one getUomDaoKt returns, each cached in
  // its own field.
  @Override
  public UomDao getUomDao() {
    if (_uomDao != null) {
      return _uomDao;
    } else {
      synchronized(this) {
        if(_uomDao == null) {
          _uomDao = new UomDao_Impl(this);
        }
        return _uomDao;
      }
    }
  }

  // Lazy, once-only UomConversionDao_Impl; concurrent first callers all receive the instance the
  // first thread to take the lock built.
  @Override
  public UomConversionDao getUomConversionDao() {
    if (_uomConversionDao != null) {
      return _uomConversionDao;
    } else {
      synchronized(this) {
        if(_uomConversionDao == null) {
          _uomConversionDao = new UomConversionDao_Impl(this);
        }
        return _uomConversionDao;
      }
    }
  }

  // TaxRateDao_Impl is made on the first call; the volatile write publishes it fully built to
  // other threads.
  @Override
  public TaxRateDao getTaxRateDao() {
    if (_taxRateDao != null) {
      return _taxRateDao;
    } else {
      synchronized(this) {
        if(_taxRateDao == null) {
          _taxRateDao = new TaxRateDao_Impl(this);
        }
        return _taxRateDao;
      }
    }
  }

  // Same pattern for LocationDao; the check inside the lock repeats the outer one because another
  // thread may have built it meanwhile.
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // QbClassDao is built lazily and kept for the lifetime of the database instance.
  @Override
  public QbClassDao getQbClassDao() {
    if (_qbClassDao != null) {
      return _qbClassDao;
    } else {
      synchronized(this) {
        if(_qbClassDao == null) {
          _qbClassDao = new QbClassDao_Impl(this);
        }
        return _qbClassDao;
      }
    }
  }

  // PartDao_Impl is created under the lock at most once and then served from _partDao.
  @Override
  public PartDao getPartDao() {
    if (_partDao != null) {
      return _partDao;
    } else {
      synchronized(this) {
        if(_partDao == null) {
          _partDao = new PartDao_Impl(this);
        }
        return _partDao;
      }
    }
  }

  // PartTrackingDao_Impl is built on demand; until the first call the field stays null and costs
  // nothing.
  @Override
  public PartTrackingDao getPartTrackingDao() {
    if (_partTrackingDao != null) {
      return _partTrackingDao;
    } else {
      synchronized(this) {
        if(_partTrackingDao == null) {
          _partTrackingDao = new PartTrackingDao_Impl(this);
        }
        return _partTrackingDao;
      }
    }
  }

  // MainMenuItemDao is made once under the database's monitor and returned directly on the fast
  // path afterwards.
  @Override
  public MainMenuItemDao getMainMenuItemDao() {
    if (_mainMenuItemDao != null) {
      return _mainMenuItemDao;
    } else {
      synchronized(this) {
        if(_mainMenuItemDao == null) {
          _mainMenuItemDao = new MainMenuItemDao_Impl(this);
        }
        return _mainMenuItemDao;
      }
    }
  }

  // TicketDao_Impl receives this database in its constructor and is cached in _ticketDao for all
  // later calls.
  @Override
  public TicketDao getTicketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  // Once-only creation of BiReportHelperDao_Impl; a failed construction leaves the field null so a
  // later call can retry.
  @Override
  public BiReportHelperDao getBiReportHelperDao() {
    if (_biReportHelperDao != null) {
      return _biReportHelperDao;
    } else {
      synchronized(this) {
        if(_biReportHelperDao == null) {
          _biReportHelperDao = new BiReportHelperDao_Impl(this);
        }
        return _biReportHelperDao;
      }
    }
  }

  // SerializedObjectDao is created on first use under synchronized(this), then read lock-free.
  @Override
  public SerializedObjectDao getSerializedObjectDao() {
    if (_serializedObjectDao != null) {
      return _serializedObjectDao;
    } else {
      synchronized(this) {
        if(_serializedObjectDao == null) {
          _serializedObjectDao = new SerializedObjectDao_Impl(this);
        }
        return _serializedObjectDao;
      }
    }
  }

  // UserDao_Impl follows the same double-checked pattern and is never replaced once set.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds UomDaoKt_Impl independently of getUomDao, with its own field and its own single
  // instance.
  @Override
  public UomDaoKt getUomDaoKt() {
    if (_uomDaoKt != null) {
      return _uomDaoKt;
    } else {
      synchronized(this) {
        if(_uomDaoKt == null) {
          _uomDaoKt = new UomDaoKt_Impl(this);
        }
        return _uomDaoKt;
      }
    }
  }

  // ProductDao_Impl is built lazily under the shared lock and returned from the volatile field on
  // later calls.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Last of the lazy getters; on the slow path it returns from inside the synchronized block, so
  // the caller gets the value that block saw or set.
  @Override
  public VendorPartDao getVendorPartDao() {
    if (_vendorPartDao != null) {
      return _vendorPartDao;
    } else {
      synchronized(this) {
        if(_vendorPartDao == null) {
          _vendorPartDao = new VendorPartDao_Impl(this);
        }
        return _vendorPartDao;
      }
    }
  }
}
