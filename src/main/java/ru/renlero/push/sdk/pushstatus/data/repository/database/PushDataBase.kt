/*
 * Room database with a single PushEntity table at schema version 1 that exposes the DAO the
 * repository uses; DATABASE_NAME is a fixed name built from this class's path.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushEntity

@Database(
    entities = [PushEntity::class],
    version = 1
)
internal abstract class PushDataBase : RoomDatabase() {

    abstract fun getPushStatusDao(): PushStatusDao

    companion object {
        internal const val DATABASE_NAME =
            "ru.renlero.push.sdk.pushstatus.data.repository.database.PushDataBase"
    }
}
