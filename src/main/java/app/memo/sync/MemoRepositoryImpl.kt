/*
 * Sends a trimmed memo through MemoApi and stores it locally only after the server call completes,
 * so a failed send leaves storage untouched; errors go through MemoErrorMapper.
 */
package app.memo.sync

import app.db.tasks.TaskStorage
import app.memo.domain.MemoRepository
import ru.renlero.flex.memo.data.MemoApi
import ru.renlero.flex.memo.data.model.request.SendMemoRequest
import io.reactivex.Completable
import io.reactivex.Single

class MemoRepositoryImpl(
    private val memoApi: MemoApi,
    internal val tasksDao: TaskStorage
) : MemoRepository {

    override fun saveAndSend(taskId: Long, text: String): Completable {
        return (Single.create(MemoSendSource(taskId, text)).flatMapCompletable() { request: SendMemoRequest ->
                memoApi
                    .sendFlexMemo(request)
                    .doOnComplete(MemoSendTask(this, request))
            }).onErrorResumeNext(MemoErrorMapper)
    }
}
