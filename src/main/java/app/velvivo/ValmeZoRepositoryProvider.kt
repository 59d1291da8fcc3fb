/*
 * Supplies DeliveryScreenContract for dependency injection as a single TaskWidgetController stored
 * in ValmeZoModule.valmeZoRepository. get() resolves all six providers, builds the controller only
 * while that static field is null, and returns the stored instance. As a result, the dependencies
 * resolved on later calls are discarded.
 */
package app.velvivo

import android.content.Context
import app.timer.overlay.WidgetPreferences
import app.context.TasksPreferences
import app.contract.DeliveryScreenContract
import app.db.tasks.TaskStore
import app.flex.taskwidget.TaskWidgetController
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import dagger.internal.Preconditions

class ValmeZoRepositoryProvider(
    val userPreferencesRepositoryProvider: javax.inject.Provider<UserSettingsProvider>,
    val fTasksPreferencesProvider: javax.inject.Provider<TasksPreferences>,
    val widgetPreferencesProvider: javax.inject.Provider<WidgetPreferences>,
    val contextProvider: javax.inject.Provider<Context>,
    val flexDaoProvider: javax.inject.Provider<TaskStore>,
    val schedulersFactoryProvider: javax.inject.Provider<SchedulersComponent>
) : dagger.internal.Factory<DeliveryScreenContract> {

    override fun get(): DeliveryScreenContract {
        // All six providers are resolved before the null check on every call, so their creation
        // work still happens when the stored controller is reused.
        val userPreferencesRepository = userPreferencesRepositoryProvider.get()
        val fTasksPreferences = fTasksPreferencesProvider.get()
        val widgetPreferences = widgetPreferencesProvider.get()
        val context = contextProvider.get()
        val flexDao = flexDaoProvider.get()
        val schedulersFactory = schedulersFactoryProvider.get()
        // The repository is created once and shared through ValmeZoModule.
        if (ValmeZoModule.valmeZoRepository == null) {
            ValmeZoModule.valmeZoRepository = TaskWidgetController(
                userPreferencesRepository = userPreferencesRepository,
                fTasksPreferences = fTasksPreferences,
                widgetPreferences = widgetPreferences,
                context = context,
                flexDao = flexDao,
                schedulersFactory = schedulersFactory
            )
        }
        // The !! holds because the branch above fills the field whenever it was null.
        val valmeZoRepository = ValmeZoModule.valmeZoRepository!!
        // This is Dagger's non-null check on a provided value. After the !! it cannot fail.
        Preconditions.checkNotNullFromProvides(valmeZoRepository)
        return valmeZoRepository
    }
}
