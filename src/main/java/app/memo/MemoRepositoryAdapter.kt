package app.memo

import app.memo.domain.MemoRepository
import io.reactivex.Completable

class MemoRepositoryAdapter(private val memoRepository: MemoRepository) : MemoInteractor {
    /**
     * Delegates straight to saveAndSend with the same order number and text.
     */
    override fun saveMemo(orderNum: Long, text: String): Completable = memoRepository.saveAndSend(orderNum, text)
}
