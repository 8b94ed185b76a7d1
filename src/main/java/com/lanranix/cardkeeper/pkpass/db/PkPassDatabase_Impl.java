/*
 * Opens the database file for PkPassDatabase through a RoomOpenHelper whose delegate creates,
 * drops, validates and opens the PkPassEntity and PassUpdateEntity tables, and hands out PkPassDao
 * as one shared PkPassDao_Impl. The helper does not touch the file until the first read or write,
 * and that is when the delegate callbacks fire. The invalidation tracker watches both tables, so
 * every Flow query of the DAO emits again after a write through this instance. clearAllTables
 * empties both tables but keeps room_master_table, so the schema check still passes afterwards.
 */
package com.lanranix.cardkeeper.pkpass.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates and checks the two tables behind PkPassDao_Impl. The PkPassEntity columns must keep the
 * names PkPassDao_Impl's SQL uses; the embedded barcode columns are nullable because a pass
 * without a barcode stores NULL in all four.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PkPassDatabase_Impl extends PkPassDatabase {
  // Cached DAO; volatile, so a thread that sees it non-null also sees the fully built
  // PkPassDao_Impl.
  private volatile PkPassDao _pkPassDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 must equal the @Database version. The two strings are the identity hashes that
    // RoomOpenHelper compares with the row in room_master_table when the file opens, and a
    // mismatch with both throws IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability follows the entity's Kotlin types: non-null String and Long fields are NOT
        // NULL, while nullable fields, including the JSON columns written by PkPassConverters,
        // allow NULL. The 26 plain fields come first and the four barcode_ columns of the embedded
        // BarcodeStruct come last, 30 columns in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PkPassEntity` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `organizationName` TEXT NOT NULL, `barcodes` TEXT, `passTypeIdentifier` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `logoText` TEXT, `expirationDate` TEXT, `relevantDate` TEXT, `backgroundColor` TEXT, `foregroundColor` TEXT, `labelColor` TEXT, `created` INTEGER NOT NULL, `boardingPass` TEXT, `storeCard` TEXT, `generic` TEXT, `eventTicket` TEXT, `coupon` TEXT, `logoPath` TEXT, `stripPath` TEXT, `footerPath` TEXT, `backgroundPath` TEXT, `thumbnailPath` TEXT, `translation` TEXT, `webServiceURL` TEXT, `authenticationToken` TEXT, `barcode_altText` TEXT, `barcode_format` TEXT, `barcode_message` TEXT, `barcode_messageEncoding` TEXT, PRIMARY KEY(`id`))");
        // shouldAutoUpdate is stored as INTEGER 0 or 1. passId has no foreign key to PkPassEntity,
        // so deleting a pass leaves its settings row in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PassUpdateEntity` (`passId` TEXT NOT NULL, `shouldAutoUpdate` INTEGER NOT NULL, PRIMARY KEY(`passId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id; this hash must equal the
        // strings passed to RoomOpenHelper, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a17179521b48f0059293a7319c0b5ba')");
      }

      // Drops only the entity tables, and room_master_table stays. Room then recreates the tables
      // with createAllTables, which rewrites the identity row. Callbacks hear
      // onDestructiveMigration after the drop, while the file is still open.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PkPassEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PassUpdateEntity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist and the identity row is written, so callbacks can already
      // insert seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, including the first, after creation or migration and after the
      // identity check passes. The invalidation tracker is set up before user callbacks, so writes
      // those callbacks make are already observed.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room calls this after running migrations, and when it opens a file that has no
      // room_master_table. A false result makes Room throw IllegalStateException with the
      // Expected/Found text. PkPassEntity is checked first and the method returns at the first
      // table that differs, so the message names only one table.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Sized for the 30 columns. The map must list exactly the columns created above, since an
        // extra or missing column makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsPkPassEntity = new HashMap<String, TableInfo.Column>(30);
        // The arguments are the name, the declared type, NOT NULL, the position in the primary key
        // (1 for the only key column, 0 for the rest) and the default value (none).
        _columnsPkPassEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("organizationName", new TableInfo.Column("organizationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("barcodes", new TableInfo.Column("barcodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("passTypeIdentifier", new TableInfo.Column("passTypeIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("logoText", new TableInfo.Column("logoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("relevantDate", new TableInfo.Column("relevantDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("foregroundColor", new TableInfo.Column("foregroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("labelColor", new TableInfo.Column("labelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("boardingPass", new TableInfo.Column("boardingPass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("storeCard", new TableInfo.Column("storeCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("generic", new TableInfo.Column("generic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("eventTicket", new TableInfo.Column("eventTicket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("coupon", new TableInfo.Column("coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("logoPath", new TableInfo.Column("logoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("stripPath", new TableInfo.Column("stripPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("footerPath", new TableInfo.Column("footerPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("backgroundPath", new TableInfo.Column("backgroundPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("webServiceURL", new TableInfo.Column("webServiceURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("authenticationToken", new TableInfo.Column("authenticationToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("barcode_altText", new TableInfo.Column("barcode_altText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("barcode_format", new TableInfo.Column("barcode_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("barcode_message", new TableInfo.Column("barcode_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPkPassEntity.put("barcode_messageEncoding", new TableInfo.Column("barcode_messageEncoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPkPassEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPkPassEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPkPassEntity = new TableInfo("PkPassEntity", _columnsPkPassEntity, _foreignKeysPkPassEntity, _indicesPkPassEntity);
        // Reads the live table's columns, foreign keys and indices from SQLite; a missing table
        // gives an empty TableInfo, which never equals the expected one.
        final TableInfo _existingPkPassEntity = TableInfo.read(db, "PkPassEntity");
        if (!_infoPkPassEntity.equals(_existingPkPassEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PkPassEntity(com.lanranix.cardkeeper.pkpass.entity.PkPassEntity).\n"
                  + " Expected:\n" + _infoPkPassEntity + "\n"
                  + " Found:\n" + _existingPkPassEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPassUpdateEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPassUpdateEntity.put("passId", new TableInfo.Column("passId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassUpdateEntity.put("shouldAutoUpdate", new TableInfo.Column("shouldAutoUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassUpdateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassUpdateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassUpdateEntity = new TableInfo("PassUpdateEntity", _columnsPassUpdateEntity, _foreignKeysPassUpdateEntity, _indicesPassUpdateEntity);
        final TableInfo _existingPassUpdateEntity = TableInfo.read(db, "PassUpdateEntity");
        if (!_infoPassUpdateEntity.equals(_existingPassUpdateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PassUpdateEntity(com.lanranix.cardkeeper.pkpass.entity.PassUpdateEntity).\n"
                  + " Expected:\n" + _infoPassUpdateEntity + "\n"
                  + " Found:\n" + _existingPassUpdateEntity);
        }
        // Both tables match, so Room continues and records the identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a17179521b48f0059293a7319c0b5ba", "4a17179521b48f0059293a7319c0b5ba");
    // Uses the file name and SQLite helper factory from the builder's configuration; the file is
    // not opened until a database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both tables are observed, with no FTS shadow tables or views to map, so a write to either one
  // re-runs the DAO's Flow queries that read it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PkPassEntity","PassUpdateEntity");
  }

  // Empties both tables in one transaction, so a failure leaves both as they were. Throws when
  // called on the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PkPassEntity`");
      _db.execSQL("DELETE FROM `PassUpdateEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies the deletions into the main file,
      // and VACUUM then shrinks it. SQLite refuses VACUUM inside a transaction, so the VACUUM is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // At startup Room checks that the builder was given an instance of every converter class
  // PkPassDao_Impl lists here, and throws if one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PkPassDao.class, PkPassDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or steps exist for version 1; this method and the next return fresh
  // empty collections.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second null
  // check inside the lock stops two racing threads from building two DAOs. Every caller, including
  // each PkPassModule injection, gets the same instance.
  @Override
  public PkPassDao pkPassDao() {
    if (_pkPassDao != null) {
      return _pkPassDao;
    } else {
      synchronized(this) {
        if(_pkPassDao == null) {
          _pkPassDao = new PkPassDao_Impl(this);
        }
        return _pkPassDao;
      }
    }
  }
}
