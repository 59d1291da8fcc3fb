package courier

import app.context.TasksPreferences
import app.delivery.DeliveryMethods
import app.delivery2.DeliveryMethodItem
import id.x_2
import od.o_2
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.account.data.model.ClearingIdResponse
import ru.renlero.flex.base.data.model.user.request.CourierTypeRequest
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.common.domain.model.flex.Shift
import forcelogout.RxUtils
import screen.ScreenState
import app.settings.UserSettingsProvider
import app.courier2.CourierShiftRepository
import td.r
import yd.i_2
import yd.q_2

class CourierRepository(
    val accountApi: AccountApi,
    workerHelper: WorkerHelper,
    val logoutRepository: ScreenState,
    val ftasksPreferences: TasksPreferences,
    val deliveryMethodMolder: DeliveryMethods,
    val userPreferencesRepository: UserSettingsProvider
) : CourierShiftRepository {


    /**
     * The local write happens in SetCourierTypeTask, chained onto the setUserDeliveryType request
     * with the same courierType.
     */
    override fun observeCourierState(courierType: Shift.CourierType): r =
        accountApi.setUserDeliveryType(CourierTypeRequest(courierType.value))
            .h(SetCourierTypeTask(this, courierType))

    /**
     * toList returns a copy, so callers cannot mutate deliveryMethodMolder.methods through it.
     */
    override fun getShifts(): List<DeliveryMethodItem> = deliveryMethodMolder.methods.toList()

    /**
     * The cast only narrows generics; the response must still be a ClearingIdResponse carrying a
     * non-null clearingId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCourierClearingId(): x_2<String> = q_2(
        accountApi.getCourierClearingId(),
        MappingFunction(0, ClearingIdToStringFunction) as o_2<ClearingIdResponse, String>
    )

    /**
     * Source is user settings, not task preferences; the converted value is also written into task
     * preferences.
     */
    override fun getCourierType(): x_2<Shift.CourierType> {
        @Suppress("UNCHECKED_CAST")
        val mapped = q_2(
            RxUtils.toJustSingle(userPreferencesRepository.courierType.value),
            TypedMappingFunction(0, CourierTypeConverter) as o_2<User.CourierType, Shift.CourierType>
        )
        // Stores the resolved courier type in the task preferences.
        val saveCourierType: (Any?) -> Unit = { courierType ->
            ftasksPreferences.courierType.value = courierType as Shift.CourierType
        }
        // Arity 0 makes ActionConsumer invoke saveCourierType directly on each value.
        return i_2(mapped, ActionConsumer(0, saveCourierType))
    }

    override fun isAvailable(): Boolean = deliveryMethodMolder.resetPickupFlags()

    override fun getShiftsForDay(day: Int): List<DeliveryMethodItem> = deliveryMethodMolder.selectMethod(day)

    override suspend fun clearLocalData() {
        logoutRepository.onBack()
    }
}
