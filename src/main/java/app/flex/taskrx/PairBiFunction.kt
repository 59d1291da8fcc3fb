/*
 * Lets ShiftStatePairer serve as an RxJava BiFunction that pairs a shift state with a
 * route-calculating flag.
 */
package app.flex.taskrx

import io.reactivex.functions.BiFunction
import ru.renlero.flex.common.domain.model.flex.Shift

class PairBiFunction(
    combiner: ShiftStatePairer,
) : BiFunction<Any?, Any?, Any> {

    val combiner: Function2<Shift.State, Boolean, Pair<Shift.State, Boolean>> = combiner

    override fun apply(shiftState: Any, routeCalculating: Any): Pair<Shift.State, Boolean> {
        // Inputs of any other type fail here with ClassCastException.
        return combiner(shiftState as Shift.State, routeCalculating as Boolean)
    }
}
