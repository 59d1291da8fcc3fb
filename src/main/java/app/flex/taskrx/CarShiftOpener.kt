/*
 * Builds the Completable that opens a shift for a courier type; for AUTO the first car emission
 * goes through SelectedCarCheck, then the shift is opened by OpenShiftWithSelectedCar.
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

class CarShiftOpener(
    val shiftInteractor: ShiftTaskInteractor
) : Function1<Shift.CourierType, Completable> {

    override fun invoke(courierType: Shift.CourierType): Completable {
        // Only AUTO couriers need a saved car. Other courier types open the shift with null.
        return if (courierType == Shift.CourierType.AUTO) {
            // take(1) means only the first car emission is used, so later car changes do not open
            // the shift again; andThen resets the saved car only after opening completes, not on
            // failure.
            shiftInteractor.carInteractor
                .observeItems().take(1)
                .switchMapSingle(MappingFunction(1, SelectedCarCheck as (Any?) -> Any?) as Function<Car, SingleSource<Car>>)
                .flatMapCompletable(
                    ResultMapper(1,
                        OpenShiftWithSelectedCar(shiftInteractor.taskListRepository) as (Any?) -> Any?
                    ) as Function<Car, CompletableSource>
                )
                .andThen(shiftInteractor.carInteractor.resetSavedCar())
        } else {
            shiftInteractor.taskListRepository.openShift(null)
        }
    }
}
