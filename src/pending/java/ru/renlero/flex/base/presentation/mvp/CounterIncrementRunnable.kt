/*
 * RxJava Action where kind 0 passes the target to BasePresenter.runCounterIncrementAction, and
 * other kinds increment the rejectedOffersCount preference of a FlexTaskRepository target.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Action
import app.tasks.FlexTaskRepository

class CounterIncrementRunnable(
    val target: Any,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> BasePresenter.runCounterIncrementAction(target as BasePresenter<*>)
            else -> {
                // Any kind other than 0 needs a FlexTaskRepository target, or the cast fails.
                val repo = target as FlexTaskRepository
                val prefs = repo.preferences
                val current = prefs.rejectedOffersCount.value as Number
                // A stored 3 is written back as 4.
                prefs.rejectedOffersCount.setValue(current.toInt() + 1)
            }
        }
    }
}
