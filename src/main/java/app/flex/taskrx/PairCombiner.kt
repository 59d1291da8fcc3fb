/*
 * Adapts ShiftStateWithRouteZipper's Kotlin function to an RxJava BiFunction so that Single.zip
 * can pair a shift state with the route-calculating flag.
 */
package app.flex.taskrx

import kotlin.Pair
import ru.renlero.flex.common.domain.model.flex.Shift

class PairCombiner(
    combiner: ShiftStateWithRouteZipper
) : io.reactivex.functions.BiFunction<Shift.State, Boolean, Pair<Shift.State, Boolean>> {
    val combiner: Function2<Shift.State, Boolean, Pair<Shift.State, Boolean>> = combiner

    override fun apply(t: Shift.State, r: Boolean): Pair<Shift.State, Boolean> = combiner.invoke(t, r)
}
