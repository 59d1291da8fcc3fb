/*
 * Value holding one order's payment data; only the address may be null.
 */
package summary

data class PaymentItem(
    val orderId: Long,
    val orderTitle: String,
    val type: String,
    val address: String?,
    val payout: String
)
