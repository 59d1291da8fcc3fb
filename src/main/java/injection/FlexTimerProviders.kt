/*
 * Wraps four FlexTimerDependencies accessors as javax.inject Providers; get() calls through on
 * every request, so whether callers share one instance depends on the dependencies object.
 * Provider names differ from what they yield: FlexTimerApiProvider gives the settings provider and
 * TimeProvider the schedulers component. The two aliases give types from another package
 * timer-graph names.
 */
package injection

import android.content.Context
import app.db.tasks.TaskStore
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import javax.inject.Provider

/** The timer graph's providers over FlexTimerDependencies, in FlexTimerRepositoryFactory's order. */
class FlexTimerApiProvider(private val d: FlexTimerDependencies) : Provider<UserSettingsProvider> {
    override fun get() = d.userPreferencesRepository()
}

class ContextProvider(private val d: FlexTimerDependencies) : Provider<Context> {
    override fun get() = d.context()
}

class TaskRepositoryProvider(private val d: FlexTimerDependencies) : Provider<TaskStore> {
    override fun get() = d.taskStore()
}

class TimeProvider(private val d: FlexTimerDependencies) : Provider<SchedulersComponent> {
    override fun get() = d.schedulersFactory()
}

/** The timer repository (the shared TaskWidgetController) and its interactor. */
typealias FlexTimerRepositoryFactory = app.velvivo.ValmeZoRepositoryProvider
typealias FlexTimerInteractorFactory = app.velvivo.ValmeZoViewModelProvider
