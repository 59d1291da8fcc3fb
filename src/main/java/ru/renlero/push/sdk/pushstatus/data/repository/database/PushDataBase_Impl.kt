/*
 * Room database implementation for the push_status table. When the database is first created, its
 * open helper creates that table along with Room's master table holding the identity hash. It
 * drops the table when Room asks for all tables to be dropped. On open, it hands the database to
 * the base class and starts invalidation tracking. The DAO is created on first request and then
 * reused, and the table's DDL is a shared constant that the schema migrations also execute.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
import ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao_Impl

/**
 * Room's implementation of [PushDataBase] (what Room's processor writes): the push_status table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class PushDataBase_Impl : PushDataBase() {
  private val _pushStatusDao: Lazy<PushStatusDao> = lazy { PushStatusDao_Impl(this) }

  override fun getPushStatusDao(): PushStatusDao = _pushStatusDao.value

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_PUSH_STATUS)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `push_status`")
      }

      override fun onCreate(db: SupportSQLiteDatabase) {}

      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {}

      override fun onPostMigrate(db: SupportSQLiteDatabase) {}

      override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }, IDENTITY_HASH, IDENTITY_HASH)
    return config.sqliteOpenHelperFactory.create(
      SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    )
  }

  /**
   * The tracker watches only push_status, with no shadow tables or view mappings.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "push_status")

  /**
   * assertNotMainThread throws when this is called on the main thread; only the rows are deleted,
   * and the table itself stays.
   */
  override fun clearAllTables() {
    assertNotMainThread()
    openHelper.writableDatabase.execSQL("DELETE FROM `push_status`")
  }

  /**
   * Tells Room which type converters the DAO implementation needs, as reported by
   * PushStatusDao_Impl.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
    mapOf(PushStatusDao::class.java to PushStatusDao_Impl.getRequiredConverters())

  companion object {
    const val IDENTITY_HASH = "push_status_1"
    // id is the TEXT primary key, so only one row per id can exist; createTimestamp and
    // sendingAttemptNumber may be null.
    const val CREATE_PUSH_STATUS = "CREATE TABLE IF NOT EXISTS `push_status` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `createTimestamp` INTEGER, `sendingAttemptNumber` INTEGER, PRIMARY KEY(`id`))"
  }
}
