/*
 * Bundles a shift state with a route-calculating flag into a Pair, the input ShiftButtonModeMapper
 * reads.
 */
package app.flex.taskrx

import ru.renlero.flex.common.domain.model.flex.Shift

object ShiftStatePairer : Function2<Shift.State, Boolean, Pair<Shift.State, Boolean>> {

    override fun invoke(shiftState: Shift.State, routeCalculating: Boolean): Pair<Shift.State, Boolean> {
        return Pair(shiftState, routeCalculating)
    }
}
