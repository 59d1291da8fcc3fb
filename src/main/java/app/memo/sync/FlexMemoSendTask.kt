/*
 * Completion action that writes the request's already-trimmed text to task storage under its
 * taskId, run by doOnComplete after the delay in FlexMemoRepository.
 */
package app.memo.sync

import io.reactivex.functions.Action
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class FlexMemoSendTask(
    private val repository: FlexMemoRepository,
    private val request: SendMemoRequest
) : Action {

    override fun run() {
        repository.tasksDao.saveTaskMemo(
            request.taskId,
            request.text
        )
    }
}
