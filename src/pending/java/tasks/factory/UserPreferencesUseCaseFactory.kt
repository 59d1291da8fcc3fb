package tasks.factory

import app.delivery3.PickupSuggestionRepositoryImpl
import app.settings.UserSettingsProvider
import atoms.controls.binding.Factory
import inject.Provider

class UserPreferencesUseCaseFactory(
    private val userPreferencesRepositoryProvider: Provider<UserSettingsProvider>
) : Factory<PickupSuggestionRepositoryImpl> {
    /**
     * Each call reads the settings provider again and returns a new repository built around it.
     */
    override fun get(): PickupSuggestionRepositoryImpl {
        val repository = userPreferencesRepositoryProvider.get()
        return PickupSuggestionRepositoryImpl(repository)
    }
}
