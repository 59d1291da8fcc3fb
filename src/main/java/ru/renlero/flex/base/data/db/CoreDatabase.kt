/*
 * Room database base that exposes the reported-exceptions DAO and implements Store.clear by wiping
 * every table.
 */
package ru.renlero.flex.base.data.db

import androidx.room.RoomDatabase
import ru.renlero.flex.base.data.Store

abstract class CoreDatabase : RoomDatabase(), Store {
    abstract fun reportedExceptionsDao(): ReportedExceptionsDao

    companion object {
        const val DATABASE_VERSION = 1
    }

    override fun clear() {
        clearAllTables()
    }
}
