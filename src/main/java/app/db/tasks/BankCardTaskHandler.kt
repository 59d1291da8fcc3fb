package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class BankCardTaskHandler(
    private val storage: TaskStorage,
    private val task: TaskEntity
) : Function1<TaskEntity?, Unit> {

    /**
     * taskEntity must be non-null; null throws NullPointerException. The save uses the task passed to the
     * constructor.
     */
    override fun invoke(taskEntity: TaskEntity?) {
        taskEntity!!.localFullInfoFetched = true
        storage.saveBankCardDeliveryTask(task)
    }
}
