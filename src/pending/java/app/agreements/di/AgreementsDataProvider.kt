package app.agreements.di

import app.settings.UserSettingsProvider
import hd.c_2
import me.a_2
import policy.LocalPersonalDataPolicyRepository
import policy.RemotePersonalDataPolicyRepository
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory

class AgreementsDataProvider(
    @JvmField val agreementsApi: a_2<AgreementsApi>,
    @JvmField val userSettingsProvider: a_2<UserSettingsProvider>,
    @JvmField val personalDataPolicyMapper: a_2<PersonalDataPolicyResponse.MapperToPersonalDataPolicy>,
    debugSharedPreferencesFactory: DebugSharedPreferences_Factory,
) : c_2<Any> {
    /**
     * The factory is stored as the provider itself and is queried on every get() call.
     */
    @JvmField
    val debugSharedPreferences: a_2<DebugSharedPreferences> = debugSharedPreferencesFactory

    /**
     * Every call resolves all four dependencies and builds a new repository. The API is fetched
     * even when the local repository is chosen and never receives it.
     */
    override fun get(): Any {
        val api: AgreementsApi = agreementsApi.get()
        val userPreferencesRepository: UserSettingsProvider = userSettingsProvider.get()
        val mapperToPersonalDataPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy =
            personalDataPolicyMapper.get()
        val preferences: DebugSharedPreferences = debugSharedPreferences.get()
        // The debug mock flag is read at each call, so a later toggle affects only repositories
        // built after it. When the flag is set, the local repository is used.
        return if (preferences.debugMockFlag.value) {
            LocalPersonalDataPolicyRepository(
                userSettingsProvider = userPreferencesRepository,
                personalDataPolicyMapper = mapperToPersonalDataPolicy,
            )
        } else {
            RemotePersonalDataPolicyRepository(
                agreementsApi = api,
                userSettingsProvider = userPreferencesRepository,
                personalDataPolicyMapper = mapperToPersonalDataPolicy,
            )
        }
    }
}
