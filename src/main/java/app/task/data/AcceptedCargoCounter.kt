/*
 * Writes the count from each accepted-cargo record into the sort index of the fixed task id.
 */
package app.task.data

import ru.renlero.flex.tasks.data.model.raw.AcceptedCargoRaw

class AcceptedCargoCounter(val repository: JalratroTaskProcessor, val taskId: Long) :
        (AcceptedCargoRaw) -> Unit {
    override fun invoke(raw: AcceptedCargoRaw) {
        repository.tasksDao.updateTaskSortIndex(taskId, raw.count)
    }
}
