package app.di.factories

import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.UserGatewayImpl
import ru.renlero.flex.base.data.UserGatewayMockImpl
import ru.renlero.flex.base.data.UserInfoApi
import ru.renlero.flex.base.data.model.user.UserResponseRaw
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory

class UserGatewayFactory(
    val userInfoApi: me.a_2<UserInfoApi>,
    val settingsRepository: me.a_2<UserSettingsProvider>,
    val mapperToUserResponse: me.a_2<UserResponseRaw.MapperToUserResponse>,
    debugSharedPreferences: DebugSharedPreferences_Factory,
) : hd.c_2<Any> {
    val debugSharedPreferences: me.a_2<DebugSharedPreferences> = debugSharedPreferences

    /**
     * All four providers are resolved before branching, so the API is obtained even when the mock
     * is chosen.
     */
    override fun get(): Any {
        val api = userInfoApi.get()
        val repository = settingsRepository.get()
        val mapper = mapperToUserResponse.get()
        val preferences = debugSharedPreferences.get()
        // The cast throws if the flag value is null or not a Boolean.
        val isDebugMock = preferences.debugMockFlag.value as Boolean
        // When the debug flag is set, the mock gateway is built and the API is not passed to it.
        return if (isDebugMock) {
            UserGatewayMockImpl(
                settingsRepository = repository,
                userResponseMapper = mapper,
                debugSharedPreferences = preferences,
            )
        } else {
            UserGatewayImpl(
                api = api,
                settingsRepository = repository,
                userResponseMapper = mapper,
            )
        }
    }
}
