/*
 * Supplies the data source for SydaTix responses, choosing between a mock and a remote source by
 * the debug mock flag each time get is called. The mock needs only the mapper, while the remote
 * source also takes the self-employed API.
 */
package app.selfemployed2

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw_MapperToSydaTixList_Factory
import app.selfemployed.api.MockSydaTixRepository
import app.selfemployed.api.SydaTixRemoteSource

class SydaTixUseCaseFactory(
    @JvmField val selfEmployedApi: Provider<SelfEmployedApi>,
    notificationMapper: SydaTixResponseRaw_MapperToSydaTixList_Factory,
    @JvmField val debugSharedPreferences: Provider<DebugSharedPreferences>
) : Factory<Any> {

    @JvmField
    val notificationMapper: Provider<SydaTixResponseRaw.MapperToSydaTixList> = notificationMapper

    /**
     * The result is typed as Any, so callers must cast it to the type they expect.
     */
    override fun get(): Any {
        // All three providers are resolved before the flag is checked, so the API is obtained even
        // when the mock is returned.
        val selfEmployedApi = selfEmployedApi.get()
        val notificationMapper = notificationMapper.get()
        val debugSharedPreferences = debugSharedPreferences.get()
        return if (debugSharedPreferences.debugMockFlag.value) {
            MockSydaTixRepository(notificationMapper)
        } else {
            SydaTixRemoteSource(selfEmployedApi, notificationMapper)
        }
    }
}
