/*
 * RxJava Action where kind 0 passes the target to BasePresenter.runShiftStateAction, and other
 * kinds cast it to FlexTaskRepository and rewrite shift state, pause availability and the
 * rejected-offers count.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.Shift
import app.tasks.FlexTaskRepository

class ShiftStateRunnable(
    val target: Any,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> BasePresenter.runShiftStateAction(target as BasePresenter<*>)
            else -> {
                val repo = target as FlexTaskRepository
                val prefs = repo.preferences
                val hasTasks = prefs.hasCurrentTasks.value
                // Current tasks give WORKING, and no tasks give CLOSING.
                val newState = if (hasTasks) Shift.State.WORKING else Shift.State.CLOSING
                prefs.shiftState.setValue(newState)
                prefs.isPauseShiftAvailable.setValue(false)
                prefs.rejectedOffersCount.setValue(0)
            }
        }
    }
}
