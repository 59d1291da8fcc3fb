/*
 * Implements the database for Room: the open helper's callback creates or drops the three tables
 * and hands the opened database to Room and its invalidation tracker, and each DAO is made lazily,
 * once. The CREATE statements match the migrations' SCHEMA text, so a new install and a migrated
 * database end up with the same tables.
 */
package ru.renlero.tracker.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import ru.renlero.tracker.db.daos.EventDao;
import ru.renlero.tracker.db.daos.EventDao_Impl;
import ru.renlero.tracker.db.daos.UserDao;
import ru.renlero.tracker.db.daos.UserDao_Impl;
import ru.renlero.tracker.db.daos.UserDataDao;
import ru.renlero.tracker.db.daos.UserDataDao_Impl;

/**
 * Written in the form Room's compiler gives: creates the three tables and hands out the DAOs.
 */
public final class TrackerDataBase_Impl extends TrackerDataBase {
  /**
   * Volatile, so a DAO set under the lock by one thread is seen fully built by other threads that
   * skip the lock.
   */
  private volatile EventDao _eventDao;

  private volatile UserDao _userDao;

  private volatile UserDataDao _userDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 21 is the schema version this helper opens and migrates to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`uuid` TEXT NOT NULL, `event_uuid` TEXT NOT NULL, `version` TEXT NOT NULL, `event_body` TEXT NOT NULL, `type` INTEGER NOT NULL, `event_status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `accessToken` TEXT, `token` TEXT, `abGroup` INTEGER, `regionId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`ab_group` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `company_id` INTEGER, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in the order they are created, and their rows go with them.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `user_data`");
      }

      // Adds no rows, so a newly created database starts with an empty user_data, unlike one
      // brought up by the migrations.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Room keeps this database and starts watching its tables for changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports every schema as valid, so no column check runs on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "tracker-21", "tracker-21");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; the three names are the tables Room tracks for
    // invalidation.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "events", "user", "user_data");
  }

  @Override
  public void clearAllTables() {
    // Each DELETE runs as its own statement; the rows go, but the tables and the schema stay.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `events`");
    _db.execSQL("DELETE FROM `user`");
    _db.execSQL("DELETE FROM `user_data`");
  }

  @Override
  @NonNull
  public EventDao getEventDao() {
    // Double-checked: the unlocked check skips the lock once the DAO exists, and the second check
    // stops two threads that both passed the first from making two.
    if (_eventDao == null) {
      synchronized (this) {
        if (_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
      }
    }
    return _eventDao;
  }

  @Override
  @NonNull
  public UserDao getUserDao() {
    // Same once-only creation as getEventDao.
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }

  @Override
  @NonNull
  public UserDataDao getUserDataDao() {
    // Same once-only creation as getEventDao.
    if (_userDataDao == null) {
      synchronized (this) {
        if (_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
      }
    }
    return _userDataDao;
  }
}
