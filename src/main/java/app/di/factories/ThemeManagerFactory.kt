/*
 * Creates a new ThemeManagerImpl on each get() from the user settings provider and exposes it as
 * ThemeManager.
 */
package app.di.factories

import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.ThemeManagerImpl

class ThemeManagerFactory(
    val settingsRepository: javax.inject.Provider<UserSettingsProvider>,
) : dagger.internal.Factory<ru.renlero.flex.base.data.ThemeManager> {
    override fun get(): ThemeManagerImpl =
        ThemeManagerImpl(
            userPreferencesRepository = settingsRepository.get(),
        )
}
