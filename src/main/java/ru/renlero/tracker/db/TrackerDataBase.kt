/*
 * Declares the Room database at version 21 with its three entities and the converters Room uses to
 * store their field types.
 */
package ru.renlero.tracker.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.renlero.tracker.db.converters.DateTimeConverter
import ru.renlero.tracker.db.converters.EventStatusConverter
import ru.renlero.tracker.db.converters.EventTypeConverter
import ru.renlero.tracker.db.daos.EventDao
import ru.renlero.tracker.db.daos.UserDao
import ru.renlero.tracker.db.daos.UserDataDao
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.UserData
import ru.renlero.tracker.db.entities.UserEntity

/**
 * The tracker's store: events waiting to be sent, the tracker user and the user data.
 */
@Database(entities = [DbEvent::class, UserEntity::class, UserData::class], version = 21)
@TypeConverters(DateTimeConverter::class, EventTypeConverter::class, EventStatusConverter::class)
internal abstract class TrackerDataBase : RoomDatabase() {
    /**
     * TrackerDataBase_Impl creates each DAO on first use and returns that same instance
     * afterwards.
     */
    abstract val eventDao: EventDao
    abstract val userDao: UserDao
    abstract val userDataDao: UserDataDao
}
