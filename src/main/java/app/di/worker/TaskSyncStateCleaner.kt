/*
 * Deletes stored data for the same task ids on every tick, ignoring the tick.
 */
package app.di.worker

class TaskSyncStateCleaner(val manager: TrackingDependencies, val taskIds: Set<Long>) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        manager.tasksDao.deleteTaskData(taskIds)
    }
}
