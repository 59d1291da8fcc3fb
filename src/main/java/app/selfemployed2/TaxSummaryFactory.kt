/*
 * Creates a SydaTixRepositoryImpl over the self-employed API on each get, with no mock switch,
 * unlike the neighbouring factories.
 */
package app.selfemployed2

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import app.selfemployed.SydaTixRepositoryImpl

class TaxSummaryFactory(
    @JvmField val selfEmployedApi: Provider<SelfEmployedApi>
) : Factory<SydaTixRepositoryImpl> {

    override fun get(): SydaTixRepositoryImpl {
        return SydaTixRepositoryImpl(selfEmployedApi.get())
    }
}
