/*
 * Payment amount with its method type and an optional transaction id.
 */
package ru.renlero.flex.common.domain.model

data class Payment(
    val amount: Double,
    val type: Type,
    val transactionId: String? = null
) {
	enum class Type {
		CASH,
		CARD,
		SAVED_CARD,
		ACD_CARD
	}
}
