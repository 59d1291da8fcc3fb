/*
 * Opens a shift, choosing by courier type whether a car goes with it: AUTO couriers open with the
 * current car, others with none.
 */
package app.flex.taskrx

import app.shifts.calendar.MappingFunction
import app.shifts.calendar.ResultMapper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import vehicle.Car
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftCourierTypeAction(
    val shiftInteractor: DebugTaskListInteractor
) : Function1<Shift.CourierType, Completable> {

    override fun invoke(courierType: Shift.CourierType): Completable {
        return if (courierType == Shift.CourierType.AUTO) {
            // take(1) lets the chain complete after one car, so the saved-car reset in andThen
            // runs; an empty car errors out before openShift or the reset.
            shiftInteractor.carInteractor
                .observeItems().take(1)
                .switchMapSingle(MappingFunction(1, CarPresenceCheck as (Any?) -> Any?) as Function<Car, SingleSource<Car>>)
                .flatMapCompletable(
                    ResultMapper(1,
                        OpenShiftReference(shiftInteractor.taskListRepository) as (Any?) -> Any?
                    ) as Function<Car, CompletableSource>
                )
                .andThen(shiftInteractor.carInteractor.resetSavedCar())
        } else {
            shiftInteractor.taskListRepository.openShift(null)
        }
    }
}
