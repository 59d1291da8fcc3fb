/*
 * Wraps a car in a Single, or returns a Single failing with IllegalStateException when the car is
 * Car.EMPTY.
 */
package app.flex.taskrx

import io.reactivex.Single
import vehicle.Car

object SelectedCarCheck : Function1<Car, Any?> {
    override fun invoke(car: Car): Any? {
        return if (car != Car.EMPTY) Single.just(car) else IllegalStateException(
            "Selected car should not be empty when shift opening"
        ).let {
            Single.error<Car>(
                it
            )
        }
    }
}
