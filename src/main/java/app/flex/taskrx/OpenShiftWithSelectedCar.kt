/*
 * Forwards each car to the held ShiftOpener's openShift and returns its Completable.
 */
package app.flex.taskrx

import io.reactivex.Completable
import vehicle.Car

class OpenShiftWithSelectedCar(private val receiver: ShiftOpener) :
    Function1<Car, Completable> {

    override fun invoke(car: Car): Completable {
        return receiver.openShift(car)
    }
}
