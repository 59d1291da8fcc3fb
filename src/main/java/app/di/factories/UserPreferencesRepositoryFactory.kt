/*
 * Creates a new UserPreferencesRepositoryImpl on each get(), combining plain and encrypted user
 * preferences. It exposes the result as the UserSettingsProvider type that the config, feature
 * flag, theme and gateway factories take.
 */
package app.di.factories

import ru.renlero.flex.base.data.repository.UserPreferencesRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.UserEncryptedPreferences
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences

class UserPreferencesRepositoryFactory(
    val preferences: javax.inject.Provider<UserPreferences>,
    val encryptedPreferences: javax.inject.Provider<UserEncryptedPreferences>,
) : dagger.internal.Factory<app.settings.UserSettingsProvider> {
    override fun get(): app.settings.UserSettingsProvider =
        UserPreferencesRepositoryImpl(
            userPreferences = preferences.get(),
            userEncryptedPreferences = encryptedPreferences.get(),
        )
}
