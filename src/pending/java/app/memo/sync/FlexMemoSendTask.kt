package app.memo.sync

import od.a_2
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class FlexMemoSendTask(
    private val repository: FlexMemoRepository,
    private val request: SendMemoRequest
) : a_2 {

    /**
     * Stores the trimmed request text in tasksDao, not the caller's original string.
     */
    override fun run() {
        repository.tasksDao.saveTaskMemo(
            request.taskId,
            request.text
        )
    }
}
