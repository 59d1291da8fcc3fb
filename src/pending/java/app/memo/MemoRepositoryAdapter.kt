package app.memo

import id.b_2

class MemoRepositoryAdapter(private val memoRepository: MemoRepository) : MemoInteractor {
    /**
     * Delegates straight to saveMemo with the same order number and text.
     */
    override fun lookupMemo(orderNum: Long, text: String): b_2 = memoRepository.saveMemo(orderNum, text)
}
