/*
 * Action run through doOnComplete once sendFlexMemo succeeds, saving the sent text for the task
 * through the repository's tasksDao.
 */
package app.memo.sync

import io.reactivex.functions.Action
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class MemoSendTask(
    private val repository: MemoRepositoryImpl,
    private val request: SendMemoRequest
) : Action {

    override fun run() {
        repository.tasksDao.saveTaskMemo(
            request.taskId,
            request.text
        )
    }
}
