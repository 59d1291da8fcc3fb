package app.brand

import app.carbrand.CarBrandRepository
import app.carbrand.CarBrandSearchController
import app.messaging.MessageStream
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the brand search over the brand store that storeProvider gives, on each get(). */
class CarBrandRepositoryFactory(
    private val storeProvider: Provider<out CarBrandRepository>,
    private val id: Int
) : Factory<MessageStream> {
    override fun get(): MessageStream = CarBrandSearchController(storeProvider.get())
}
