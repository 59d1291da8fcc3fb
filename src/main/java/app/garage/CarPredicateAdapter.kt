/*
 * Adapts a Kotlin plate predicate to java.util.function.Predicate, which removeIf expects.
 */
package app.garage

import java.util.function.Predicate
import vehicle.LicensePlate

class CarPredicateAdapter(private val function: (LicensePlate) -> Boolean): Predicate<LicensePlate> {

    override fun test(car: LicensePlate) = function(car)
}
