/*
 * Request body naming a receipt to cancel; messageId may be omitted and then stays null.
 */
package ru.renlero.flex.selfemployed.data.model.request

data class CancelCheckRequest(
    val receiptId: String,
    val messageId: String? = null
) {
    override fun toString(): String {
        return "CancelCheckRequest(receiptId=$receiptId, messageId=$messageId)"
    }
}
