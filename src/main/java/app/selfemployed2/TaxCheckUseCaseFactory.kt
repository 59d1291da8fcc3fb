/*
 * Supplies the data source for tax check lists. When get runs, the debug mock flag selects either
 * a mock source fed only by the mapper or a remote source that also uses the self-employed API.
 */
package app.selfemployed2

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw_MapperToTaxCheckList_Factory
import app.selfemployed.api.MockTaxCheckSource
import app.selfemployed.api.TaxCheckRemoteSource

class TaxCheckUseCaseFactory(
    @JvmField val selfEmployedApi: Provider<SelfEmployedApi>,
    taxCheckMapper: TaxCheckResponseRaw_MapperToTaxCheckList_Factory,
    @JvmField val debugSharedPreferences: Provider<DebugSharedPreferences>
) : Factory<Any> {

    @JvmField
    val taxCheckMapper: Provider<TaxCheckResponseRaw.MapperToTaxCheckList> = taxCheckMapper

    /**
     * Typed as Any, so consumers cast the result themselves. A new source object is created on
     * every call.
     */
    override fun get(): Any {
        // The API is fetched from its provider even when the mock branch wins.
        val selfEmployedApi = selfEmployedApi.get()
        val taxCheckMapper = taxCheckMapper.get()
        val debugSharedPreferences = debugSharedPreferences.get()
        return if (debugSharedPreferences.debugMockFlag.value) {
            MockTaxCheckSource(taxCheckMapper)
        } else {
            TaxCheckRemoteSource(selfEmployedApi, taxCheckMapper)
        }
    }
}
