package ru.renlero.flex.common.domain.model.seller

/**
 * A reason chosen for a seller pickup rejection.
 */
data class SellerRejectReason(
    val id: Long,
    val description: String
)
