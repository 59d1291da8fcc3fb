/*
 * Copies locally kept state from a stored Pvz task row onto a task entity and returns the same
 * entity. Sort and sync flags are always copied, but phone, howToGet, business hours and
 * completion time only when fullDetails is true.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.pvz.PvzTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

class PvzTaskMerger(
    private val repository: TaskMergeContext,
    private val task: TaskEntity,
    private val fullDetails: Boolean
) : (PvzTaskDb) -> TaskEntity {

    override fun invoke(dbTask: PvzTaskDb): TaskEntity {
        task.sortPriority = dbTask.sortPriority
        task.localFullInfoFetched = dbTask.localFullInfoFetched
        task.localIsSynced = dbTask.localIsSynced
        task.isPrevious = dbTask.isPrevious
        if (fullDetails) {
            task.phone = dbTask.phone
            task.howToGet = dbTask.howToGet
            task.businessHours = dbTask.businessHours
            task.completeTime = dbTask.completeTime
        }
        // Carry the locally stored selection state over to the matching postings and tare boxes
        val postings = dbTask.postings
        // Matches by id without removing the stored posting, so two postings sharing id 5 both
        // copy from the first stored posting with id 5. Postings with no stored match keep their
        // values.
        task.pvzPostings = task.pvzPostings.map { posting ->
            val dbPosting = postings.firstOrNull { it.id == posting.id }
            if (dbPosting != null) {
                posting.localIsSelected = dbPosting.localIsSelected
                posting.localRejectReason = dbPosting.localRejectReason
            }
            posting
        }
        val tareBoxes = dbTask.tareBoxes
        // Only the selection flag is carried over for tare boxes.
        task.pvzTareBox = task.pvzTareBox.map { tareBox ->
            val dbTareBox = tareBoxes.firstOrNull { it.id == tareBox.id }
            if (dbTareBox != null) {
                tareBox.localIsSelected = dbTareBox.localIsSelected
            }
            tareBox
        }
        return task
    }
}
