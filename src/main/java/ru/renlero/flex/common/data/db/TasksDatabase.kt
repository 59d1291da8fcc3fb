/*
 * Abstract Room database that also fulfils the Store contract and exposes the DAOs for tasks, task
 * storage, tracking points and notifications.
 */
package ru.renlero.flex.common.data.db

import androidx.room.RoomDatabase
import app.db.tasks.NotificationsDao
import app.db.tasks.TaskStorage
import app.db.tasks.TaskStore
import app.db.tasks.TrackingPointDao
import ru.renlero.flex.base.data.Store

abstract class TasksDatabase : RoomDatabase(), Store {

    abstract fun taskStore(): TaskStore

    /**
     * Delegates to taskStore(), so both accessors return what taskStore yields.
     */
    fun flexDao(): TaskStore = taskStore()

    abstract fun taskStorage(): TaskStorage

    abstract fun trackingPointDao(): TrackingPointDao

    abstract fun notificationsDao(): NotificationsDao

    /**
     * Empty and final, so clear() through Store does nothing and subclasses cannot override it.
     */
    final override fun clear() { }
}
