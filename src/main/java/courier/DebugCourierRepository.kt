/*
 * Debug variant of the courier repository that never sends the courier type to the server. Setting
 * a type waits one second on an already completed Completable. SetDebugCourierTypeTask then stores
 * the type in both the task preferences and the debug mock preference. Reading the type takes that
 * stored mock value through Shift.CourierType.get. Clearing ids still come from the account API,
 * and shift lists come from DeliveryMethods.
 */
package courier

import app.context.TasksPreferences
import app.delivery.DeliveryMethods
import app.delivery2.DeliveryMethodItem
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Function
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.account.data.model.ClearingIdResponse
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.domain.model.flex.Shift
import extensions.RxUtils
import app.screen.ScreenState
import app.courier2.CourierShiftRepository


class DebugCourierRepository(
    val accountApi: AccountApi,
    workerHelper: WorkerHelper,
    val logoutRepository: ScreenState,
    val ftasksPreferences: TasksPreferences,
    val debugSharedPreferences: DebugSharedPreferences,
    val deliveryMethodMolder: DeliveryMethods
) : CourierShiftRepository {

    /**
     * By default, delay emits on RxJava's computation scheduler, so both stores run after one
     * second on that scheduler rather than on the subscribing thread.
     */
    override fun observeCourierState(courierType: Shift.CourierType): Completable =
        Completable.complete().delay(1, TimeUnit.SECONDS)
            .doOnComplete(SetDebugCourierTypeTask(this, courierType))

    override fun getShifts(): List<DeliveryMethodItem> = deliveryMethodMolder.methods.toList()

    @Suppress("UNCHECKED_CAST")
    override fun getCourierClearingId(): Single<String> = accountApi.getCourierClearingId().map(
        DetailMappingFunction(0, ClearingIdToStringMapper) as Function<ClearingIdResponse?, String>
    )

    override fun getCourierType(): Single<Shift.CourierType> =

        RxUtils.toJustSingle(Shift.CourierType.get(debugSharedPreferences.debugMockCourierType.value))

    override fun isAvailable(): Boolean = deliveryMethodMolder.resetPickupFlags()

    override fun getShiftsForDay(day: Int): List<DeliveryMethodItem> = deliveryMethodMolder.selectMethod(day)

    override suspend fun clearLocalData() {
        logoutRepository.clearSessionAndRestart()
    }
}
