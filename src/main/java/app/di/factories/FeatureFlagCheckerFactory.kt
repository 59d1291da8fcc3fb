/*
 * Creates a new FeatureFlagCheckerImpl on each get(), backed by the user settings provider, and
 * exposes it to the graph as FeatureFlags.
 */
package app.di.factories

import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl

class FeatureFlagCheckerFactory(
    val settingsRepository: javax.inject.Provider<UserSettingsProvider>,
) : dagger.internal.Factory<app.settings.FeatureFlags> {
    override fun get(): FeatureFlagCheckerImpl =
        FeatureFlagCheckerImpl(
            userPreferencesRepository = settingsRepository.get(),
        )
}
