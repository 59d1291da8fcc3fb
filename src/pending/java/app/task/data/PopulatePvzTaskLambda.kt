/*
 * Prepares a fetched PVZ task for storage: merges it with any stored copy of the same task, sets
 * the selection flag on its postings and tare boxes, and saves the result through
 * StateTaskConsumer. The save is handed to owner.invokeIfHasNoUnfinishedWorks with this lambda's
 * taskId, which decides what is returned.
 */
package app.task.data

import app.db.tasks.Function1Consumer
import app.db.tasks.Function1Mapper
import app.db.tasks.PvzTaskMerger
import app.db.tasks.StateTaskConsumer
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity

class PopulatePvzTaskLambda(
    val owner: TaskRepositoryImpl,
    val taskId: Long
) : (TaskEntity) -> Any {
    override fun invoke(pvzTask: TaskEntity): Any {
        val tasksDao = owner.tasksDao
        val featureFlagChecker = owner.featureFlagChecker
        val mergeContext = tasksDao.getTaskMergeContext()
        val existing = mergeContext.dao.getTask(pvzTask.id)
        val merger = PvzTaskMerger(mergeContext, pvzTask, false)
        val merged = existing.map(Function1Mapper(0, merger))
        // A missing feature flag checker counts as the flag being off, so everything is selected.
        val isNewPvzFlowAvailable = featureFlagChecker?.isNewPvzFlowAvailable() ?: false
        // In the new PVZ flow only seller pickup returns start preselected
        val isSelected = !(isNewPvzFlowAvailable && pvzTask.type != TaskTypeDb.SELLER_PICKUP_RETURN)
        pvzTask.pvzPostings = pvzTask.pvzPostings.onEach { it.localIsSelected = isSelected }
        pvzTask.pvzTareBox = pvzTask.pvzTareBox.onEach { it.localIsSelected = isSelected }
        // With no stored copy, the fetched task itself is saved unmerged.
        val populatedTask = merged.defaultIfEmpty(pvzTask).toSingle()
        val populateOperation = populatedTask.doOnSuccess(Function1Consumer(StateTaskConsumer(tasksDao)))
        return owner.invokeIfHasNoUnfinishedWorks(taskId, populateOperation, false)
    }
}
