package app.memo

import io.reactivex.Completable

/**
 * What the memo screen saves a task's memo through.
 */
interface MemoInteractor {
    fun saveMemo(taskId: Long, text: String): Completable
}
