/*
 * Rx Action that, on branch 0, sets isRouteCalculating in a TaskDeliveryRepository's preferences.
 * On any other branch it sets the onboardingDilevery flag and puts the shift into OPENING.
 */
package app.flex.tasks

import app.tasks.FTasksRepository
import ru.renlero.flex.common.domain.model.flex.Shift

class OpenShiftRunnable(
    val target: Any?,
    val branch: Int
) : io.reactivex.functions.Action {

    override fun run() {
        when (branch) {
            0 -> {
                val repository = target as TaskDeliveryRepository
                repository.tasksPreferences.isRouteCalculating.value = true
            }
            else -> {
                val repository = target as FTasksRepository
                repository.ftasksPreferences.onboardingDilevery.value = true
                // The same Shift.State.OPENING value goes to shiftState and, by its name, to the
                // debug mock shift state, so both report an opening shift.
                val shiftState = repository.ftasksPreferences.shiftState
                val state = Shift.State.OPENING
                shiftState.value = state
                repository.debugSharedPreferences.debugMockShiftState.value = state.name
            }
        }
    }
}
