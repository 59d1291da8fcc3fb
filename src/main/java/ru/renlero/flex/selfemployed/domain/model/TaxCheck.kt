/*
 * Receipt record where only cancellationDate and cancellationReason may be null.
 */
package ru.renlero.flex.selfemployed.domain.model

import java.io.Serializable
import java.util.Date

/**
 * As Serializable, every field type here, including String, Date, Double and the enum, must stay
 * serializable.
 */
data class TaxCheck(
    val id: String,
    val serviceName: String,
    val paymentDate: Date,
    val cancellationDate: Date?,
    val cancellationReason: String?,
    val amount: Double,
    val status: TaxCheckStatus,
    val ticketId: String,
    val recipientName: String,
    val imageUrl: String
) : Serializable
