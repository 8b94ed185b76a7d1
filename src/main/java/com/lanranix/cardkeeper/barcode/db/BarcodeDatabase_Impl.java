/*
 * Implements BarcodeDatabase on top of Room's open helper. createOpenHelper supplies a delegate
 * that creates the table, runs callbacks on create, open and destructive migration, and checks the
 * live table against the expected columns. Room calls these hooks as the file is created, opened
 * or upgraded. The invalidation tracker watches the one table so that DAO Flows query again after
 * writes. scannedCodeDao gives every caller the same lazily built DAO.
 */
package com.lanranix.cardkeeper.barcode.db;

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
 * Creates and checks the one ScannedCodeEntity table of schema version 1; the identity hash is
 * stored in room_master_table and compared on every open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BarcodeDatabase_Impl extends BarcodeDatabase {
  // Written once under the lock in scannedCodeDao; volatile so the unlocked read sees a fully
  // built DAO.
  private volatile ScannedCodeDao _scannedCodeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version is the schema version written to and compared with the database file;
    // it matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns mirror ScannedCodeEntity and are all NOT NULL; id is a plain INTEGER primary key
        // without AUTOINCREMENT, so rows keep the ids callers put in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScannedCodeEntity` (`id` INTEGER NOT NULL, `barcodeFormat` TEXT NOT NULL, `code` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `codeType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id makes INSERT OR REPLACE overwrite one row rather than add rows; the string
        // must match the first hash handed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a87ce82c26ea9d72530777f080cfbd0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration: the table and its rows are dropped, and callbacks
        // are told before the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `ScannedCodeEntity`");
        // mCallbacks is null when the builder added none, hence the check before each loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is kept and the invalidation tracker set up on it before user callbacks
        // run, so callbacks can already query through the database.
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
        // Runs before any migration step; this schema declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of the table: each Column gives the name, SQL type, NOT NULL flag,
        // primary-key position (1 for id, 0 for the rest) and no default.
        final HashMap<String, TableInfo.Column> _columnsScannedCodeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsScannedCodeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedCodeEntity.put("barcodeFormat", new TableInfo.Column("barcodeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedCodeEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedCodeEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedCodeEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedCodeEntity.put("codeType", new TableInfo.Column("codeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannedCodeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannedCodeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannedCodeEntity = new TableInfo("ScannedCodeEntity", _columnsScannedCodeEntity, _foreignKeysScannedCodeEntity, _indicesScannedCodeEntity);
        // The live table is read from the file; any difference in columns, keys or indices fails
        // validation, and the message lists both shapes for Room's exception.
        final TableInfo _existingScannedCodeEntity = TableInfo.read(db, "ScannedCodeEntity");
        if (!_infoScannedCodeEntity.equals(_existingScannedCodeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScannedCodeEntity(com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity).\n"
                  + " Expected:\n" + _infoScannedCodeEntity + "\n"
                  + " Found:\n" + _existingScannedCodeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a87ce82c26ea9d72530777f080cfbd0", "39b8ad4c1e2e2cfde4a3e0a8b3a36e8c");
    // The file name comes from the Room builder, so BarcodeModule's name decides which file is
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the builder's; unless one was set, Room uses the framework SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to ScannedCodeEntity invalidate
    // observers such as the DAO's Flows.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScannedCodeEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the work below blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are removed inside one transaction, so a failure leaves the table as it was.
      _db.execSQL("DELETE FROM `ScannedCodeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended: the checkpoint folds the WAL into the
      // main file, and VACUUM is skipped while an outer transaction is still open because SQLite
      // forbids it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScannedCodeDao.class, ScannedCodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: with no auto-migrations, a version bump needs a manual Migration or destructive
    // fallback on the builder.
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

  @Override
  public ScannedCodeDao scannedCodeDao() {
    // Double-checked locking: after the first call, reads skip the lock, and all callers share one
    // DAO instance.
    if (_scannedCodeDao != null) {
      return _scannedCodeDao;
    } else {
      synchronized(this) {
        if(_scannedCodeDao == null) {
          _scannedCodeDao = new ScannedCodeDao_Impl(this);
        }
        return _scannedCodeDao;
      }
    }
  }
}
