/*
 * Wraps the UserSettingsProvider from its provider in a new PickupSuggestionRepositoryImpl each
 * time get is called.
 */
package tasks.factory

import app.delivery3.PickupSuggestionRepositoryImpl
import app.settings.UserSettingsProvider
import dagger.internal.Factory
import javax.inject.Provider

class UserPreferencesUseCaseFactory(
    private val userPreferencesRepositoryProvider: Provider<UserSettingsProvider>
) : Factory<PickupSuggestionRepositoryImpl> {
    override fun get(): PickupSuggestionRepositoryImpl {
        val repository = userPreferencesRepositoryProvider.get()
        return PickupSuggestionRepositoryImpl(repository)
    }
}
