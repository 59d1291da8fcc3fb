package app.flex.taskrx

import io.reactivex.Completable
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftCourierTypeAction2(
    val shiftInteractor: ShiftTaskInteractor
) : Function1<Shift.CourierType, Completable> {

    override fun invoke(courierType: Shift.CourierType): Completable {
        // Only AUTO couriers need a saved car. Other courier types open the shift with null.
        return if (courierType == Shift.CourierType.AUTO) {
            shiftInteractor.carInteractor
                .observeSavedCar()
                .switchMapSingle(KindedJalratroMapper(0, CarPresenceCheck2))
                .flatMapCompletable(
                    FunctionWrapper(0,
                        OpenShiftReference2(shiftInteractor.taskListRepository)
                    )
                )
                .andThen(shiftInteractor.carInteractor.resetSavedCar())
        } else {
            shiftInteractor.taskListRepository.openShift(null)
        }
    }
}
