package app.memo

import io.reactivex.Completable

class MemoRepositoryAdapter(private val memoRepository: MemoRepository) : MemoInteractor {
    /**
     * Delegates straight to saveMemo with the same order number and text.
     */
    override fun lookupMemo(orderNum: Long, text: String): Completable = memoRepository.saveMemo(orderNum, text)
}
