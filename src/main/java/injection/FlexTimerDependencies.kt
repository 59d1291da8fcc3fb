/*
 * Each function hands one root-graph object to the timer graph; FlexTimerProviders wraps four of
 * them as Providers, but not trackingNotificationManager.
 */
package injection

import android.content.Context
import app.context.TasksPreferences
import app.db.tasks.TaskStore
import app.notification.ForegroundNotificationManager
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider

/**
 * What the active-task timer service (FlexActiveTaskService) takes from the root component.
 */
interface FlexTimerDependencies {
    fun userPreferencesRepository(): UserSettingsProvider
    fun trackingNotificationManager(): ForegroundNotificationManager
    fun schedulersFactory(): SchedulersComponent
    fun context(): Context
    fun taskStore(): TaskStore
}
