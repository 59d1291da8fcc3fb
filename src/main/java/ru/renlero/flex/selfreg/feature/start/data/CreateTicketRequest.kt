/*
 * Carries the data sent to create a ticket, serialized by Moshi; channel, customer, source and
 * vacancy are required, and the other fields default to empty strings or a default Utm.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTicketRequest(
    val channel: String,
    val customer: String,
    val email: String = "",
    val leadType: String = "",
    val galroNex: String = "",
    val phone: String = "",
    val provider: String = "",
    val source: String,
    val utm: CreateTicketRaw.Utm? = CreateTicketRaw.Utm(),
    val vacancy: String
)
