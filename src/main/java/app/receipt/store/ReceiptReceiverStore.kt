/*
 * Keeps receipt receivers per route list in memory and fetches order receipt QR codes from the
 * API.
 */
package app.receipt.store

import app.receipt.ReceiptReceiverRepository
import ru.renlero.flex.receipt.data.ReceiptApi
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver

class ReceiptReceiverStore constructor(
    private val receiptApi: ReceiptApi
) : ReceiptReceiverRepository {

    private val receiversById = HashMap<Long, ReceiptReceiver>()

    override fun getReceiver(routeListId: Long): ReceiptReceiver {
        // An unknown route list gets a new DEFAULT receiver. The new receiver is not stored, so
        // later calls each build a fresh one.
        return receiversById.getOrElse(routeListId) { ReceiptReceiver(ReceiptReceiver.Type.DEFAULT) }
    }

    override fun putReceiver(routeListId: Long, receiver: ReceiptReceiver) {
        receiversById[routeListId] = receiver
    }

    /**
     * Only the qr field of the API response is emitted.
     */
    override fun getReceiptQr(orderId: Long): io.reactivex.Observable<String> = receiptApi.getQrForOrder(orderId).map { it.qr }
}
