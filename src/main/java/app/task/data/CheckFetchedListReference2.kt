/*
 * Adapts TaskRepositoryImpl.checkFetched into a plain list-to-list function returning whatever
 * that check returns.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity

class CheckFetchedListReference2(val isTaskFetchedChecker: TaskRepositoryImpl): (List<TaskEntity>) -> List<TaskEntity> {
    override fun invoke(t: List<TaskEntity>): List<TaskEntity> {
        return isTaskFetchedChecker.checkFetched(t)
    }
}
