/*
 * Passes a sync value only when it differs from the stored flag.
 */
package app.di.worker

class SyncStateChangedFilter(val manager: TrackingDependencies, val taskId: Long) : (Boolean) -> Boolean {
    override fun invoke(synced: Boolean): Boolean = manager.tasksDao.isTaskSynced(taskId) != synced
}
