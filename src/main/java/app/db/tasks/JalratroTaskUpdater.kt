/*
 * Copies the locally kept task and posting state from a stored Jalratro row onto an already-built
 * TaskEntity, which is constructed in and then updated by calling the instance with the row.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

internal class JalratroTaskUpdater(
    private val mapper: TaskMergeContext,
    private val task: TaskEntity,
    private val updateDetails: Boolean
) : (JalratroTaskDb) -> TaskEntity {

    /**
     * The constructor's entity is changed in place and returned itself, so later calls overwrite
     * earlier ones.
     */
    override fun invoke(dbTask: JalratroTaskDb): TaskEntity = task.also {
        it.sortPriority = dbTask.sortPriority
        it.localFullInfoFetched = dbTask.localFullInfoFetched
        it.localIsSynced = dbTask.localIsSynced
        it.isPrevious = dbTask.isPrevious

        // When updateDetails is false, the entity keeps its own howToGet and completeTime.
        if (updateDetails) {
            it.howToGet = dbTask.howToGet
            it.completeTime = dbTask.completeTime
        }

        val entityPostings = task.jalratroPostings
        val dbPostings = dbTask.postings
        // Carry the local selection state over from the stored posting with the same id
        it.jalratroPostings = entityPostings.map { entity ->
            val dbPosting = dbPostings.firstOrNull { posting -> posting.id == entity.id }
            // Postings without a stored match keep their values; with duplicate ids, the first
            // stored posting wins.
            if (dbPosting != null) {
                entity.localIsSelected = dbPosting.localIsSelected
                entity.localRejectReason = dbPosting.localRejectReason
            }
            entity
        }
    }
}
