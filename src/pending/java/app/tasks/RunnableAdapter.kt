/*
 * Runs one of two actions chosen by method: 0 clears the repository's pendingUpdate flag, and any
 * other value calls SellerReasonPresenter.goBack on obj.
 */
package app.tasks

import io.reactivex.functions.Action
import ru.renlero.flex.cysavex.presentation.elementreasons.seller.SellerReasonPresenter

class RunnableAdapter(private val obj: Any, private val method: Int) : Action {
    override fun run() {
        when (method) {
            0 -> (obj as FTasksRepository).pendingUpdate = false
            else -> SellerReasonPresenter.goBack(obj as SellerReasonPresenter)
        }
    }
}
