/*
 * RxJava Action where kind 0 passes the target to BasePresenter.runCounterResetAction, and other
 * kinds cast it to FlexTaskRepository and set rejectedOffersCount to 0.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Action
import app.tasks.FlexTaskRepository

class CounterResetRunnable(
    val target: Any,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> BasePresenter.runCounterResetAction(target as BasePresenter<*>)
            else -> {
                val repo = target as FlexTaskRepository
                repo.preferences.rejectedOffersCount.setValue(0)
            }
        }
    }
}
