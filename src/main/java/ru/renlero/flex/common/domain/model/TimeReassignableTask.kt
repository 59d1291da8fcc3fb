/*
 * Lets a task carry a time-reassigned flag that overrides the state shown for it.
 */
package ru.renlero.flex.common.domain.model

import ru.renlero.flex.common.domain.model.base.DisplayedTaskState

interface TimeReassignableTask : BaseTask {

	val isTimeReassigned: Boolean

	/**
	 * A reassigned task in the TIMED_OUT or RUNNING_OUT state shows NOT_STARTED instead; every
	 * other state passes through from BaseTask unchanged.
	 */
	override val displayedTaskState: DisplayedTaskState
		get() = when(super.displayedTaskState) {
			DisplayedTaskState.TIMED_OUT,
			DisplayedTaskState.RUNNING_OUT -> {
				if (isTimeReassigned) DisplayedTaskState.NOT_STARTED else super.displayedTaskState
			}
			else -> super.displayedTaskState
		}
}
