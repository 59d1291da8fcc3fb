/*
 * Deletes the same task ids on every tick; the tick value is ignored.
 */
package app.di.worker

class TaskIdsRemover(
    val manager: TrackingDependencies,
    val taskIds: Set<Long>
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        manager.tasksDao.deleteTasksByIds(taskIds)
    }
}
