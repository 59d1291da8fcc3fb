/*
 * Runs as an RxJava Action. The target must be a SlackErrorSender for kind 0 and an
 * FTasksRepository for any other kind, or the cast throws.
 */
package ru.renlero.flex.base.data.error

import app.tasks.FTasksRepository
import io.reactivex.functions.Action
import ru.renlero.flex.common.domain.model.flex.TaskState

// Kind 0 disposes the sender's subscription; any other kind updates the mocked task state
class DisposeOrMockTaskRunnable(val target: Any, val kind: Int) : Action {

	override fun run() {
		when (kind) {
			0 -> SlackErrorSender.disposeInsertSubscription(target as SlackErrorSender)
			else -> {
				val preferences = target as FTasksRepository
				// Read, then write back plus one. For example, 2 becomes 3, and the debug mock
				// task state is reset to NEW.
				val rejectedOffersCount =
					preferences.ftasksPreferences.rejectedOffersCount.value
				preferences.ftasksPreferences.rejectedOffersCount.value = rejectedOffersCount + 1
				preferences.debugSharedPreferences.debugMockTaskState.value = TaskState.NEW.name
			}
		}
	}
}
