/*
 * Wraps TaskRepositoryImpl.checkFetched as a list-to-list function, behaving exactly like
 * CheckFetchedListReference2.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity

class CheckFetchedReference(val isTaskFetchedChecker: TaskRepositoryImpl): (List<TaskEntity>) -> List<TaskEntity> {
    override fun invoke(t: List<TaskEntity>): List<TaskEntity> {
        return isTaskFetchedChecker.checkFetched(t)
    }
}
