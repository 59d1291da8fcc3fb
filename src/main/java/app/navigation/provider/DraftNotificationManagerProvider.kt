package app.navigation.provider

import app.di.worker.DraftNotificationManager
import javax.inject.Provider
import ru.renlero.flex.flexmain.injection.FlexComponent

/**
 * Hands the home presenter the drafts observer from home's dependencies, read on each get().
 */
class DraftNotificationManagerProvider(private val dependencies: FlexComponent.Dependencies) : Provider<DraftNotificationManager> {
    override fun get(): DraftNotificationManager = dependencies.provideAppSystemPreferences()
}
