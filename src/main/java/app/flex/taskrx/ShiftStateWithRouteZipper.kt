/*
 * Pairs a shift state with the route-calculating flag, state first, the order
 * ShiftToScreenStateMapper destructures; InstanceHolder keeps one shared instance.
 */
package app.flex.taskrx

import kotlin.Pair
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftStateWithRouteZipper : Function2<Shift.State, Boolean, Pair<Shift.State, Boolean>> {

    object InstanceHolder {
        val instance = ShiftStateWithRouteZipper()
    }

    override fun invoke(state: Shift.State, isCalculating: Boolean): Pair<Shift.State, Boolean> =
        state to isCalculating

}
