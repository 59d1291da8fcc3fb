/*
 * Loads a task's postings and runs them through a merger built from the entity, falling back to
 * the bare entity when none are found. It then passes the result to the bank card handler.
 */
package app.task.data

import app.db.tasks.BankCardTaskHandler
import app.db.tasks.BankTaskMerger
import app.db.tasks.TaskStorage
import io.reactivex.Single
import ru.renlero.flex.common.data.entities.TaskEntity

class PopulateBankTaskFunction(val storage: TaskStorage) : (TaskEntity) -> Single<*> {
    override fun invoke(entity: TaskEntity): Single<*> {
        val dao = storage.getDao()
        return dao.taskDao.queryTaskPostings(entity.id).map(BankTaskMerger(entity, false)).defaultIfEmpty(entity).toSingle().flatMap(BankCardTaskHandler(storage, entity))
    }
}
