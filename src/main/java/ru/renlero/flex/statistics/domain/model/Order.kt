/*
 * Order details: money values kept as strings, an optional return price, a status and tasks.
 */
package ru.renlero.flex.statistics.domain.model

data class Order(
        val orderId: Long,
        val payout: String,
        val deliveryPrice: String,
        val returnPrice: String?,
        val commission: String,
        val partnerPercent: Int,
        val status: OrderStatus,
        val tasks: List<Task>
)
