/*
 * Builds the binding repository through a dependency-injection factory: get pulls the API, user
 * settings, both response mappers and the debug preferences from their providers, then hands them
 * to createRepository. createRepository reads the debug mock flag and returns either the mock or
 * the real binding repository. Both are built from the same four dependencies. The companion
 * function can also be called directly when the dependencies are already at hand.
 */
package app.selfemployed2

import bind.BindRepository
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw_MapperToBindStatusResponse_Factory
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory
import app.selfemployed.api.SelfEmployedBindingRepository
import app.selfemployed.api.MockSelfEmployedBindingRepository
import app.settings.UserSettingsProvider

class BindStatusUseCaseFactory(
    @JvmField val selfEmployedApi: Provider<SelfEmployedApi>,
    @JvmField val userPreferencesRepository: Provider<UserSettingsProvider>,
    bindStatusMapper: BindStatusResponseRaw_MapperToBindStatusResponse_Factory,
    notificationCountMapper: NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory,
    @JvmField val debugSharedPreferences: Provider<DebugSharedPreferences>
) : Factory<BindRepository> {

    /**
     * The constructor takes the generated mapper factory and stores it under its Provider type, so
     * get resolves it the same way as the other providers.
     */
    @JvmField
    val bindStatusMapper: Provider<BindStatusResponseRaw.MapperToBindStatusResponse> = bindStatusMapper

    @JvmField
    val notificationCountMapper: Provider<NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw> =
        notificationCountMapper

    /**
     * Each call resolves all five providers again and builds a new repository object.
     */
    override fun get(): BindRepository {
        return createRepository(
            selfEmployedApi = selfEmployedApi.get(),
            userPreferencesRepository = userPreferencesRepository.get(),
            mapperToBindStatusResponse = bindStatusMapper.get(),
            mapperToNotificationCountResponseRaw = notificationCountMapper.get(),
            debugSharedPreferences = debugSharedPreferences.get()
        )
    }

    companion object {

        @JvmStatic
        fun createRepository(
            selfEmployedApi: SelfEmployedApi,
            userPreferencesRepository: UserSettingsProvider,
            mapperToBindStatusResponse: BindStatusResponseRaw.MapperToBindStatusResponse,
            mapperToNotificationCountResponseRaw: NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw,
            debugSharedPreferences: DebugSharedPreferences
        ): BindRepository {
            // The flag is read only while the repository is being built, so changing it later does
            // not affect a repository already handed out. The preferences object itself is not
            // passed into either repository.
            return if (debugSharedPreferences.debugMockFlag.value) {
                MockSelfEmployedBindingRepository(
                    selfEmployedApi,
                    userPreferencesRepository,
                    mapperToBindStatusResponse,
                    mapperToNotificationCountResponseRaw
                )
            } else {
                SelfEmployedBindingRepository(
                    selfEmployedApi,
                    userPreferencesRepository,
                    mapperToBindStatusResponse,
                    mapperToNotificationCountResponseRaw
                )
            }
        }
    }
}
