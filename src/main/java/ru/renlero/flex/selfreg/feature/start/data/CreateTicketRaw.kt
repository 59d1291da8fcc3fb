/*
 * Data shape of a ticket-creation payload, with nested duplicate-ticket, UTM and status objects,
 * each marked for a Moshi-generated adapter.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTicketRaw(
    val denialReason: String? = null,
    val duplicateTicket: DuplicateTicket? = null,
    val utm: Utm? = null,
    val vacancy: String? = null,
    val id: Long? = null,
    val isNoLead: Boolean? = null,
    val status: Status? = null,
) {
    /**
     * All DuplicateTicket properties are non-null and have no defaults, so every key must be
     * present when it is parsed.
     */
    @JsonClass(generateAdapter = true)
    data class DuplicateTicket(
        val channel: String,
        val customer: String,
        val email: String,
        val leadType: String,
        val galroNex: String,
        val phone: String,
        val provider: String,
        val source: String
    )

    /**
     * Missing UTM keys become empty strings, not null.
     */
    @JsonClass(generateAdapter = true)
    data class Utm(
        val campaign: String = "",
        val content: String = "",
        val medium: String = "",
        val source: String = "",
        val term: String = ""
    )

    /**
     * Status is a plain class, so it gets no generated equals or copy.
     */
    @JsonClass(generateAdapter = true)
    class Status(
        val status: String,
        val subStatus: String
    )
}
