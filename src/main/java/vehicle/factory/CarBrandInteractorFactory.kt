/*
 * Dagger factory that builds a new FormState on each get(), taking a MessageStream from the given
 * repository factory.
 */
package vehicle.factory

import app.brand.CarBrandRepositoryFactory
import dagger.internal.Factory
import javax.inject.Provider
import app.messaging.FormState
import app.messaging.MessageSource
import app.messaging.MessageStream

class CarBrandInteractorFactory(
    carBrandRepositoryFactory: CarBrandRepositoryFactory
) : Factory<MessageSource> {
    /**
     * The repository factory serves directly as the Provider.
     */
    val carBrandRepositoryProvider: Provider<MessageStream> = carBrandRepositoryFactory

    override fun get() = FormState(
        carBrandRepository = carBrandRepositoryProvider.get()
    )
}
