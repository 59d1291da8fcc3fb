/*
 * Sent text becomes the brand filter query, and the observed messages are the filtered brand
 * lists.
 */
package app.carbrand

import app.messaging.MessageStream
import io.reactivex.Flowable

class CarBrandSearchController(val carBrandStore: CarBrandRepository) : MessageStream {
    override fun send(query: String) {
        carBrandStore.setQuery(query)
    }

    override fun observeMessages(): Flowable<List<String>> =
        carBrandStore.getFilteredBrands()
}
