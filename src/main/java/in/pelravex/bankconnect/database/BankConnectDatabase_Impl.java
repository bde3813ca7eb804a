/*
 * Room database implementation for a single table, bank_info, keyed by the text column name.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * schema at version 4. It wires that helper into the SQLite open helper made by the
 * configuration's factory. onOpen stores the opened database and starts the invalidation tracker
 * that watches bank_info. clearAllTables empties that table inside a transaction, and getCompanion
 * lazily builds one BankInfoDaoImpl that all callers on this database instance share.
 */
package in.pelravex.bankconnect.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BankConnectDatabase_Impl extends BankConnectDatabase {
  public volatile BankInfoDao _bankInfoDao;

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM below are blocking work, so this guards against running
    // them on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a database-level transaction, so it commits only if
      // setTransactionSuccessful is reached and is otherwise rolled back in endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bank_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes logged pages back into the
      // main file and VACUUM then compacts it. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only bank_info; no shadow tables or views feed into it, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bank_info");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bank_info` (`name` TEXT NOT NULL, `full_name` TEXT NOT NULL, `logo_dark_url` TEXT NOT NULL, `net_banking_available` INTEGER NOT NULL, `theme_color` TEXT NOT NULL, `health` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that RoomOpenHelper compares on later opens to confirm
        // the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4bf257318ebbf48307e382229332d75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On a destructive migration the table is dropped and then each registered callback gets
        // onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `bank_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored first so the tracker setup and the callbacks below already
        // see it attached.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected bank_info shape: every column is NOT NULL, name is primary-key position 1 and
        // the rest are 0, with no defaults, foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsBankInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsBankInfo.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("logo_dark_url", new TableInfo.Column("logo_dark_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("net_banking_available", new TableInfo.Column("net_banking_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("theme_color", new TableInfo.Column("theme_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("health", new TableInfo.Column("health", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankInfo = new TableInfo("bank_info", _columnsBankInfo, _foreignKeysBankInfo, _indicesBankInfo);
        final TableInfo _existingBankInfo = TableInfo.read(_db, "bank_info");
        // Any difference from the table read from disk yields a failed result whose message names
        // the entity class and prints both the expected and the found description.
        if (! _infoBankInfo.equals(_existingBankInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "bank_info(in.pelravex.bankconnect.response.BankInfo).\n"
                  + " Expected:\n" + _infoBankInfo + "\n"
                  + " Found:\n" + _existingBankInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4bf257318ebbf48307e382229332d75", "49853d9e2057c4555c03394109799c8a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation comes from the configuration's factory; this method only fixes the
    // database name and the open callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so it maps to an empty list.
    _typeConvertersMap.put(BankInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BankInfoDao getCompanion() {
    // The volatile field lets this fast path skip the lock once the DAO exists. The second null
    // check under the lock makes concurrent first callers share a single instance.
    if (_bankInfoDao != null) {
      return _bankInfoDao;
    } else {
      synchronized(this) {
        if(_bankInfoDao == null) {
          _bankInfoDao = new BankInfoDaoImpl(this);
        }
        return _bankInfoDao;
      }
    }
  }
}
