/*
 * Implements CoreDatabase for Room. It builds the SQLite open helper, whose delegate creates,
 * drops, opens and checks the single ReportedExceptions table. It also sets up change tracking on
 * that table and supplies the DAO. Control runs from config to createOpenHelper to the delegate's
 * callbacks. Change tracking works only after onOpen has run, because onOpen stores the database
 * and starts the invalidation tracker. Any registered database callbacks are passed on from
 * create, open and destructive drop.
 */
package ru.renlero.flex.base.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class CoreDatabase_Impl : CoreDatabase() {
  /**
   * Built on the first call to reportedExceptionsDao and then reused for the life of this database
   * instance.
   */
  private val _reportedExceptionsDao: Lazy<ReportedExceptionsDao> = lazy {
    ReportedExceptionsDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // messageHashCode is the primary key, so at most one row exists per hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportedExceptions` (`messageHashCode` INTEGER NOT NULL, `reportTimestamp` INTEGER NOT NULL, PRIMARY KEY(`messageHashCode`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash, the same one passed to RoomOpenHelper below, so later opens
        // can compare it with the stored value.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5677a9325e0688a9897d843dec061391')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ReportedExceptions`")
        // mCallbacks holds the registered database callbacks and is null when none are set; each
        // one is told that the tables were dropped.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and tracking is started before the callbacks run, so they see a
        // database that is ready.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsReportedExceptions: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        // The arguments are name, SQL type, not-null and primary key position: messageHashCode is
        // key column 1, while reportTimestamp has 0 and is not part of the key.
        _columnsReportedExceptions.put("messageHashCode", TableInfo.Column("messageHashCode",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportedExceptions.put("reportTimestamp", TableInfo.Column("reportTimestamp",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReportedExceptions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReportedExceptions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReportedExceptions: TableInfo = TableInfo("ReportedExceptions",
            _columnsReportedExceptions, _foreignKeysReportedExceptions, _indicesReportedExceptions)
        val _existingReportedExceptions: TableInfo = TableInfo.read(db, "ReportedExceptions")
        // Any difference from the live table in columns, foreign keys or indices fails validation
        // with a message that lists Expected and Found.
        if (!_infoReportedExceptions.equals(_existingReportedExceptions)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              ReportedExceptions(ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity).
               Expected:
              """.trimIndent() + "\n" + _infoReportedExceptions + "\n" + " Found:" + "\n" + _existingReportedExceptions)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5677a9325e0688a9897d843dec061391", "e0175880e5d7e41651555e7973bb7644")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so only ReportedExceptions is watched for changes.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReportedExceptions")
  }

  public override fun clearAllTables() {
    // assertNotMainThread throws when this runs on the main thread; the delete and VACUUM below
    // block.
    assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ReportedExceptions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the commit, a full WAL checkpoint copies the logged pages into the main file.
      // VACUUM, which SQLite refuses inside a transaction, then runs only when no transaction is
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Links the DAO class to the converter classes that its implementation reports needing.
    _typeConvertersMap.put(ReportedExceptionsDao::class.java,
        ReportedExceptionsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto migrations exist, so both lookups return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun reportedExceptionsDao(): ReportedExceptionsDao = _reportedExceptionsDao.value
}
