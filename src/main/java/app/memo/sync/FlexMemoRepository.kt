/*
 * Builds a trimmed memo request on each subscription, waits FAKE_SENDING_DELAY_S seconds, then
 * stores the memo through tasksDao, and passes any failure through FlexMemoErrorMapper.
 */
package app.memo.sync

import app.db.tasks.TaskStorage
import app.memo.domain.MemoRepository
import java.util.concurrent.TimeUnit
import ru.renlero.flex.memo.data.model.request.SendMemoRequest
import io.reactivex.Completable
import io.reactivex.Single

class FlexMemoRepository(
    internal val tasksDao: TaskStorage
) : MemoRepository {

    override fun saveAndSend(taskId: Long, text: String): Completable {
        return (Single.create(FlexMemoSendSource(taskId, text)).flatMapCompletable() { request: SendMemoRequest ->
                // Waits instead of calling the server, then saves the memo locally
                io.reactivex.Completable
                    .timer(FAKE_SENDING_DELAY_S, TimeUnit.SECONDS)
                    .doOnComplete(FlexMemoSendTask(this, request))
            }).onErrorResumeNext(FlexMemoErrorMapper)
    }

    private companion object {
        const val FAKE_SENDING_DELAY_S: Long = 1
    }
}
