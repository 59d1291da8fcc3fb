/*
 * Builds a new ReceiptReceiverStore around the receipt API each time get is called, resolving the
 * API from its provider.
 */
package receipt

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.receipt.data.ReceiptApi
import app.receipt.store.ReceiptReceiverStore

class ReceiptFactory(
    @JvmField val receiptApi: Provider<ReceiptApi>
): Factory<ReceiptReceiverStore> {

    override fun get(): ReceiptReceiverStore {
        return ReceiptReceiverStore(receiptApi.get())
    }
}
