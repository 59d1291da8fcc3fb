/*
 * Chooses the map mode from a pair of shift state and route-calculating flag.
 */
package app.flex.taskrx

import flex.task.MapMode
import ru.renlero.flex.common.domain.model.flex.Shift

object ShiftButtonModeMapper : Function1<Pair<Shift.State, Boolean>, MapMode> {

    override fun invoke(pair: Pair<Shift.State, Boolean>): MapMode {
        val (shiftState, routeCalculating) = pair
        // Route calculation wins over any shift state, e.g. (WORKING, true) gives
        // ON_ROUTE_CALCULATING.
        return if (routeCalculating) {
            MapMode.ON_ROUTE_CALCULATING
        } else {
            // Only WORKING gives STANDARD; the when is exhaustive, so a new state needs a branch
            // here.
            when (shiftState) {
                Shift.State.WORKING -> MapMode.STANDARD
                Shift.State.OPENED,
                Shift.State.OPENING,
                Shift.State.CLOSED,
                Shift.State.CLOSING,
                Shift.State.UNDEFINED -> MapMode.WITH_BUTTON
            }
        }
    }
}
