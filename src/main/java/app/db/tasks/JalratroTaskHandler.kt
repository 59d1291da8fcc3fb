package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class JalratroTaskHandler(
    private val storage: TaskStorage
) : Function1<TaskEntity?, Unit> {

    /**
     * taskEntity must be non-null. Setting the flag before the save makes it part of what is stored.
     */
    override fun invoke(taskEntity: TaskEntity?) {
        taskEntity!!.localFullInfoFetched = true
        storage.saveJalratroReturnTask(taskEntity)
    }
}
