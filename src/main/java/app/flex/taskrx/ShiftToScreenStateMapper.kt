/*
 * Turns a shift state and route-calculating flag into a map mode, with the flag taking precedence.
 * For example, (WORKING, true) gives ON_ROUTE_CALCULATING and (WORKING, false) gives STANDARD. The
 * when has no else branch, so any new shift state must be handled here before this compiles.
 */
package app.flex.taskrx

import kotlin.Pair
import ru.renlero.flex.common.domain.model.flex.Shift
import flex.task.MapMode

class ShiftToScreenStateMapper : Function1<Pair<Shift.State, Boolean>, MapMode> {

    object InstanceHolder {
        val instance = ShiftToScreenStateMapper()
    }

    override fun invoke(pair: Pair<Shift.State, Boolean>): MapMode {
        val (shiftState, isCalculating) = pair
        return if (isCalculating) {
            MapMode.ON_ROUTE_CALCULATING
        } else when (shiftState) {
            Shift.State.WORKING -> MapMode.STANDARD
            Shift.State.OPENED, Shift.State.CLOSED, Shift.State.UNDEFINED -> MapMode.WITH_BUTTON
            Shift.State.OPENING, Shift.State.CLOSING -> MapMode.CHANGE_STATE_LOADER
        }
    }

}
