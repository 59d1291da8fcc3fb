/*
 * Builds the courier account repository from seven injected providers: get() resolves every
 * provider on each call and hands the values to the static createAccountRepository. That function
 * reads the debug mock flag once, when it is called, and returns either a DebugCourierRepository
 * or a CourierRepository. The two constructors take different inputs: the debug one gets the debug
 * preferences, and the regular one gets the user settings provider. The flag is checked only when
 * an instance is built, so changing it later leaves existing instances as they are.
 */
package account.factory

import account.repository.CourierWorkModeObservable
import app.context.TasksPreferences
import app.delivery.DeliveryMethods
import app.screen.ScreenState
import app.settings.UserSettingsProvider
import courier.CourierRepository
import courier.DebugCourierRepository
import ru.renlero.flex.account.data.AccountApi
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper

class AccountRepositoryFactory(
    val accountApi: javax.inject.Provider<AccountApi>,
    val workerHelper: javax.inject.Provider<WorkerHelper>,
    val logoutRepository: javax.inject.Provider<ScreenState>,
    val ftasksPreferences: javax.inject.Provider<TasksPreferences>,
    val debugSharedPreferences: javax.inject.Provider<DebugSharedPreferences>,
    val deliveryMethodMolder: javax.inject.Provider<DeliveryMethods>,
    val userPreferencesRepository: javax.inject.Provider<UserSettingsProvider>
) : dagger.internal.Factory<CourierWorkModeObservable> {

    /**
     * All seven providers are resolved before the branch is chosen, so each one is resolved on
     * every call, even the one the chosen branch does not use.
     */
    override fun get(): CourierWorkModeObservable {
        return createAccountRepository(
            accountApi = accountApi.get(),
            workerHelper = workerHelper.get(),
            logoutRepository = logoutRepository.get(),
            ftasksPreferences = ftasksPreferences.get(),
            debugSharedPreferences = debugSharedPreferences.get(),
            deliveryMethodMolder = deliveryMethodMolder.get(),
            userPreferencesRepository = userPreferencesRepository.get()
        )
    }

    companion object {
        // The debug mock flag switches to the repository backed by debug preferences
        @JvmStatic
        fun createAccountRepository(
            accountApi: AccountApi,
            workerHelper: WorkerHelper,
            logoutRepository: ScreenState,
            ftasksPreferences: TasksPreferences,
            debugSharedPreferences: DebugSharedPreferences,
            deliveryMethodMolder: DeliveryMethods,
            userPreferencesRepository: UserSettingsProvider
        ): CourierWorkModeObservable = if (debugSharedPreferences.debugMockFlag.value) {
            // This branch receives debugSharedPreferences but not userPreferencesRepository.
            DebugCourierRepository(
                accountApi,
                workerHelper,
                logoutRepository,
                ftasksPreferences,
                debugSharedPreferences,
                deliveryMethodMolder,
            )
        } else {
            // This branch receives userPreferencesRepository in place of debugSharedPreferences,
            // and its argument order differs from the debug branch.
            CourierRepository(
                accountApi,
                workerHelper,
                logoutRepository,
                ftasksPreferences,
                deliveryMethodMolder,
                userPreferencesRepository
            )
        }
    }
}
