/*
 * Copies sort, fetch and sync state from a stored principal row onto the constructor's TaskEntity
 * in place, and returns that same entity.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

internal class PrincipalTaskUpdater(
    private val task: TaskEntity,
    private val updateDetails: Boolean
) : (PrincipalTaskDb) -> TaskEntity {

    override fun invoke(dbTask: PrincipalTaskDb): TaskEntity = task.also {
        it.sortPriority = dbTask.sortPriority
        it.localFullInfoFetched = dbTask.localFullInfoFetched
        it.localIsSynced = dbTask.localIsSynced

        // Description and completion time are copied only on request; otherwise the entity keeps
        // its own.
        if (updateDetails) {
            it.description = dbTask.description
            it.completeTime = dbTask.completeTime
        }
    }
}
