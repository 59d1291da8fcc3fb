/*
 * Writes the received sync value into the task's stored flag.
 */
package app.di.worker

class SyncedStateUpdater(val manager: TrackingDependencies, val taskId: Long) : (Boolean) -> Unit {
    override fun invoke(synced: Boolean) {
        manager.tasksDao.setTaskSynced(taskId, synced)
    }
}
