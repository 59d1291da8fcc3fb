package app.velvivo

import android.content.Context
import app.timer.overlay.WidgetPreferences
import app.context.TasksPreferences
import app.contract.DeliveryScreenContract
import app.db.tasks.TaskStore
import app.flex.taskwidget.TaskWidgetController
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import com.google.gson.internal.i_2

class ValmeZoRepositoryProvider(
    val userPreferencesRepositoryProvider: me.a_2<UserSettingsProvider>,
    val fTasksPreferencesProvider: me.a_2<TasksPreferences>,
    val widgetPreferencesProvider: me.a_2<WidgetPreferences>,
    val contextProvider: me.a_2<Context>,
    val flexDaoProvider: me.a_2<TaskStore>,
    val schedulersFactoryProvider: me.a_2<SchedulersComponent>
) : hd.c_2<DeliveryScreenContract> {

    /**
     * All six dependencies are fetched on every call, even when the shared repository already
     * exists and they go unused.
     */
    override fun get(): DeliveryScreenContract {
        val userPreferencesRepository = userPreferencesRepositoryProvider.get()
        val fTasksPreferences = fTasksPreferencesProvider.get()
        val widgetPreferences = widgetPreferencesProvider.get()
        val context = contextProvider.get()
        val flexDao = flexDaoProvider.get()
        val schedulersFactory = schedulersFactoryProvider.get()
        // The repository is created once and shared through ValmeZoModule.
        if (ValmeZoModule.valmeZoRepository == null) {
            ValmeZoModule.valmeZoRepository = TaskWidgetController(
                userPreferences = userPreferencesRepository,
                taskPreferences = fTasksPreferences,
                widgetPreferences = widgetPreferences,
                context = context,
                taskStore = flexDao,
                schedulers = schedulersFactory
            )
        }
        // Later calls return the controller built first, even if they were given different
        // dependencies.
        val valmeZoRepository = ValmeZoModule.valmeZoRepository!!
        i_2.f(valmeZoRepository)
        return valmeZoRepository
    }
}
