package storage

import android.content.Context
import app.context.TasksPreferences
import javax.inject.Provider

/** The task preferences the timer reads (loading trigger, update state). */
class TimerStorageFactory(private val contextProvider: Provider<Context>) : Provider<TasksPreferences> {
    override fun get() = TasksPreferences(contextProvider.get())
}
