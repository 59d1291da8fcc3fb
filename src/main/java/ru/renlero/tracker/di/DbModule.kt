/*
 * Builds the single tracker-scoped Room database and exposes its three DAOs for injection. The
 * database is opened under a fixed file name, upgraded through the chained migrations, and seeded
 * with one user_data row when it is first created. Each DAO provider reads its property off the
 * injected TrackerDataBase, so all DAOs share that one database instance.
 */
package ru.renlero.tracker.di

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dagger.Module
import dagger.Provides

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.renlero.tracker.db.MIGRATION_9_10
import ru.renlero.tracker.db.MIGRATION_10_11
import ru.renlero.tracker.db.MIGRATION_11_12
import ru.renlero.tracker.db.MIGRATION_12_13
import ru.renlero.tracker.db.MIGRATION_13_14
import ru.renlero.tracker.db.MIGRATION_14_15
import ru.renlero.tracker.db.MIGRATION_15_16
import ru.renlero.tracker.db.MIGRATION_16_17
import ru.renlero.tracker.db.MIGRATION_17_18
import ru.renlero.tracker.db.MIGRATION_18_19
import ru.renlero.tracker.db.MIGRATION_19_20
import ru.renlero.tracker.db.MIGRATION_20_21
import ru.renlero.tracker.db.TrackerDataBase
import ru.renlero.tracker.db.daos.EventDao
import ru.renlero.tracker.db.daos.UserDao
import ru.renlero.tracker.db.daos.UserDataDao

@Module
internal object DbModule {

    @JvmStatic
    @Provides
    @TrackerScope
    fun providesDatabase(context: Context): TrackerDataBase {
        // Seeds the default user_data row when the database is first created
        val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // INSERT OR IGNORE skips the row if one with the same key already exists; the
                // values are positional, so their count and order must match user_data's columns
                // in the current schema.
                val insertDefaultUserDataQuery =
                    "INSERT OR IGNORE INTO user_data VALUES(0, 0, '', 0, 1)"
                db.execSQL(insertDefaultUserDataQuery)
            }
        }
        // Upgrades go through the listed migrations; if Room finds no path from the stored
        // version, or the app downgrades, it drops and recreates the tables instead of throwing.
        return Room
            .databaseBuilder(context, TrackerDataBase::class.java, "Database.db.tracker.renlero.ru")
            .addMigrations(
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
            )
            .fallbackToDestructiveMigrationOnDowngrade()
            .addCallback(callback)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The DAO providers are tracker-scoped too, so one component hands out a single instance of
     * each DAO.
     */
    @Provides
    @JvmStatic
    @TrackerScope
    fun providesEventDao(dataBase: TrackerDataBase): EventDao = dataBase.eventDao

    @Provides
    @JvmStatic
    @TrackerScope
    fun providesUserDao(dataBase: TrackerDataBase): UserDao = dataBase.userDao

    @Provides
    @JvmStatic
    @TrackerScope
    fun provideUserDataDao(dataBase: TrackerDataBase): UserDataDao = dataBase.userDataDao

}
