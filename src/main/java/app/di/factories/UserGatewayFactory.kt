/*
 * Chooses the user info gateway on each get() from the debug mock flag in DebugSharedPreferences.
 * When the flag is true, it returns a mock gateway built from the settings, the mapper and the
 * debug preferences; otherwise it returns the gateway that calls UserInfoApi. Because the choice
 * is made per call, a changed flag affects only later gets.
 */
package app.di.factories

import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.UserGatewayImpl
import ru.renlero.flex.base.data.UserGatewayMockImpl
import ru.renlero.flex.base.data.UserInfoApi
import ru.renlero.flex.base.data.model.user.UserResponseRaw
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory

class UserGatewayFactory(
    val userInfoApi: javax.inject.Provider<UserInfoApi>,
    val settingsRepository: javax.inject.Provider<UserSettingsProvider>,
    val mapperToUserResponse: javax.inject.Provider<UserResponseRaw.MapperToUserResponse>,
    debugSharedPreferences: DebugSharedPreferences_Factory,
) : dagger.internal.Factory<app.settings.UserInfoProvider> {
    val debugSharedPreferences: javax.inject.Provider<DebugSharedPreferences> = debugSharedPreferences

    override fun get(): app.settings.UserInfoProvider {
        // All four providers are read before the flag is checked, so the API, and whatever its
        // provider builds, is obtained even when the mock is returned.
        val api = userInfoApi.get()
        val repository = settingsRepository.get()
        val mapper = mapperToUserResponse.get()
        val preferences = debugSharedPreferences.get()
        // The cast throws if the flag's value is null or not a Boolean.
        val isDebugMock = preferences.debugMockFlag.value as Boolean
        return if (isDebugMock) {
            UserGatewayMockImpl(
                userPreferencesRepository = repository,
                mapperToUserResponse = mapper,
                debugSharedPreferences = preferences,
            )
        } else {
            UserGatewayImpl(
                userApi = api,
                userPreferencesRepository = repository,
                mapperToUserResponse = mapper,
            )
        }
    }
}
