/*
 * Turns a car into a Single that emits it, or into a failed Single with IllegalStateException when
 * the car equals Car.EMPTY.
 */
package app.flex.taskrx

import io.reactivex.Single
import vehicle.Car

object CarPresenceCheck : Function1<Car, Any> {
    override fun invoke(car: Car): Any {
        return if (car != Car.EMPTY) Single.just(car) else IllegalStateException(
            "Selected car should not be empty when shift opening"
        ).let {
            Single.error<Car>(
                it
            )
        }
    }
}
