/*
 * Implements CourierShiftRepository with the account API and local preferences. Setting a courier
 * type sends it to the server and stores it in the task preferences only after that call
 * completes. Reading the type converts the user setting with CourierTypeConverter and stores the
 * result the same way. Clearing ids come from the API response, shift lists come from
 * DeliveryMethods, and clearing local data restarts the session.
 */
package courier

import app.context.TasksPreferences
import app.delivery.DeliveryMethods
import app.delivery2.DeliveryMethodItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.account.data.model.ClearingIdResponse
import ru.renlero.flex.base.data.model.user.request.CourierTypeRequest
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.common.domain.model.flex.Shift
import extensions.RxUtils
import app.screen.ScreenState
import app.settings.UserSettingsProvider
import app.courier2.CourierShiftRepository


class CourierRepository(
    val accountApi: AccountApi,
    workerHelper: WorkerHelper,
    val logoutRepository: ScreenState,
    val ftasksPreferences: TasksPreferences,
    val deliveryMethodMolder: DeliveryMethods,
    val userPreferencesRepository: UserSettingsProvider
) : CourierShiftRepository {


    /**
     * doOnComplete runs only on successful completion, so a failed request leaves the stored type
     * unchanged.
     */
    override fun observeCourierState(courierType: Shift.CourierType): Completable =
        accountApi.setUserDeliveryType(CourierTypeRequest(courierType.value))
            .doOnComplete(SetCourierTypeTask(this, courierType))

    override fun getShifts(): List<DeliveryMethodItem> = deliveryMethodMolder.methods.toList()

    /**
     * The untyped MappingFunction is cast to the Function type that map expects, and arity 0 has
     * no effect on the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCourierClearingId(): Single<String> = accountApi.getCourierClearingId().map(
        MappingFunction(0, ClearingIdToStringFunction) as Function<ClearingIdResponse?, String>
    )

    override fun getCourierType(): Single<Shift.CourierType> {
        // Wraps the current user setting in a Single and converts it. For example, PEDESTRIAN
        // becomes FOOT.
        @Suppress("UNCHECKED_CAST")
        val mapped = RxUtils.toJustSingle(userPreferencesRepository.courierType.value).map(
            TypedMappingFunction(0, CourierTypeConverter) as Function<User.CourierType, Shift.CourierType>
        )
        // Stores the resolved courier type in the task preferences.
        val saveCourierType: (Any?) -> Unit = { courierType ->
            ftasksPreferences.courierType.value = courierType as Shift.CourierType
        }
        // doOnSuccess writes the converted type to the task preferences before the value reaches
        // downstream subscribers.
        return mapped.doOnSuccess(ActionConsumer(0, saveCourierType))

    }

    override fun isAvailable(): Boolean = deliveryMethodMolder.resetPickupFlags()

    override fun getShiftsForDay(day: Int): List<DeliveryMethodItem> = deliveryMethodMolder.selectMethod(day)

    override suspend fun clearLocalData() {
        logoutRepository.clearSessionAndRestart()
    }
}
