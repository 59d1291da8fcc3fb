package account

import app.courier2.CourierShiftRepository
import app.delivery2.DeliveryMethodItem
import app.flex.taskrx.toV3
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.renlero.flex.common.domain.model.flex.Shift

/**
 * The courier's account as the task list presenter (RxJava 3) reads it: its courier type and the
 * delivery method picker, held by the courier repository.
 */
class AccountRepository(private val courierRepository: CourierShiftRepository) {

    fun getCourierType(): Single<Shift.CourierType> = courierRepository.courierType.toV3()

    fun setUserCourierType(courierType: Shift.CourierType): Completable =
        courierRepository.observeCourierState(courierType).toV3()

    fun getDeliveryMethods(): List<DeliveryMethodItem> = courierRepository.shifts

    fun selectDeliveryMethod(position: Int): List<DeliveryMethodItem> = courierRepository.getShiftsForDay(position)

    /** Whether a method is picked; without one, each method is marked with an error. */
    fun isDeliveryMethodSelected(): Boolean = courierRepository.isAvailable
}
