package app.receipt

import ru.renlero.flex.receipt.domain.model.ReceiptReceiver

/**
 * Exposes ReceiptReceiverRepository as a ReceiptReceiverCache and forwards both calls unchanged, keyed by
 * receipt id.
 */
class ReceiptRepositoryAdapter(
    val receiptRepository: ReceiptReceiverRepository
) : ReceiptReceiverCache {

    override fun putReceiver(receiptId: Long, receiptReceiver: ReceiptReceiver) {
        receiptRepository.putReceiver(receiptId, receiptReceiver)
    }

    override fun getReceiver(receiptId: Long): ReceiptReceiver {
        return receiptRepository.getReceiver(receiptId)
    }

    override fun getReceiptQr(orderId: Long) = receiptRepository.getReceiptQr(orderId)
}
