/*
 * Builds the personal-data-policy repository for injection. Each get() resolves the API, the user
 * settings, the mapper and the debug preferences from their providers, then picks a local or a
 * remote repository by the debug mock flag. Both variants share the same settings and mapper.
 */
package app.agreements.di

import app.settings.UserSettingsProvider
import dagger.internal.Factory
import javax.inject.Provider
import policy.LocalPersonalDataPolicyRepository
import policy.RemotePersonalDataPolicyRepository
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory

class AgreementsDataProvider(
    @JvmField val agreementsApi: Provider<AgreementsApi>,
    @JvmField val userSettingsProvider: Provider<UserSettingsProvider>,
    @JvmField val personalDataPolicyMapper: Provider<PersonalDataPolicyResponse.MapperToPersonalDataPolicy>,
    debugSharedPreferencesFactory: DebugSharedPreferences_Factory,
) : Factory<Any> {
    /**
     * The factory passed to the constructor is kept as the provider, so each get() obtains the
     * preferences through it.
     */
    @JvmField
    val debugSharedPreferences: Provider<DebugSharedPreferences> = debugSharedPreferencesFactory

    override fun get(): Any {
        val api: AgreementsApi = agreementsApi.get()
        val userPreferencesRepository: UserSettingsProvider = userSettingsProvider.get()
        val mapperToPersonalDataPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy =
            personalDataPolicyMapper.get()
        val preferences: DebugSharedPreferences = debugSharedPreferences.get()
        // The flag is read once per get(), so a repository already handed out keeps its variant if
        // the flag changes later. When the flag is true, no API-backed repository is built.
        return if (preferences.debugMockFlag.value) {
            LocalPersonalDataPolicyRepository(
                userPreferencesRepository = userPreferencesRepository,
                mapperToPolicy = mapperToPersonalDataPolicy,
            )
        } else {
            // Only this variant receives the API, on top of the settings and the mapper.
            RemotePersonalDataPolicyRepository(
                agreementsApi = api,
                userPreferencesRepository = userPreferencesRepository,
                mapperToPolicy = mapperToPersonalDataPolicy,
            )
        }
    }
}
