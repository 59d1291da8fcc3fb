/*
 * Runs when RxJava invokes it as an Action. The kind chooses what target must be: a
 * SlackErrorSender for 0, an FTasksRepository otherwise, and a mismatch throws ClassCastException
 * at the cast.
 */
package ru.renlero.flex.base.data.error

import app.tasks.FTasksRepository
import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.Shift

// Kind 0 disposes the sender's subscription; any other kind updates the mocked shift state
class DisposeOrMockShiftRunnable(val target: Any, val kind: Int) : Action {

	override fun run() {
		when (kind) {
			0 -> SlackErrorSender.disposeResolveSubscription(target as SlackErrorSender)
			else -> {
				val preferences = target as FTasksRepository
				// WORKING if tasks are still pending, otherwise CLOSING. The same value goes to
				// the real shift state and, by enum name, to the debug mock.
				val shiftState = if (preferences.ftasksPreferences.hasCurrentTasks.value) Shift.State.WORKING
				else Shift.State.CLOSING
				preferences.ftasksPreferences.shiftState.value = shiftState
				preferences.debugSharedPreferences.debugMockShiftState.value = shiftState.name
				// Also turns off pausing and resets the rejection counter to 0.
				preferences.ftasksPreferences.isPauseShiftAvailable.value = false
				preferences.ftasksPreferences.rejectedOffersCount.value = 0
			}
		}
	}
}
