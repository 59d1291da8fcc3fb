/*
 * Extends BaseTask with memos; lastMemoText returns the first memo's text, or empty when none
 * exist.
 */
package ru.renlero.flex.common.domain.model

interface FullInfoTask : BaseTask {
    val memos: List<Memo>
    val lastMemoText: String
        get() = memos.firstOrNull()?.text.orEmpty()
}
