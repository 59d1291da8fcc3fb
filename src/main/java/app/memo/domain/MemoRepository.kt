package app.memo.domain

import io.reactivex.Completable

/**
 * Saves a task's memo: sends it to the server and keeps it with the task.
 */
interface MemoRepository {
    fun saveAndSend(taskId: Long, text: String): Completable
}
