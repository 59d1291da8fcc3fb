/*
 * Holds the activation response as Moshi-mapped data classes. The isNoLead flag and the
 * status/subStatus pair have no defaults, so they must be present. The denial reason, id and
 * DuplicateTicket record default to null. DuplicateTicket carries contact, source and optional UTM
 * details. Every nested class has its own JsonClass annotation, so one parse fills the whole tree.
 */
package ru.renlero.flex.selfreg.feature.activation.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationResponse(
    val denialReason: String? = null,
    val duplicateTicket: DuplicateTicket? = null,
    val id: Int? = null,
    val isNoLead: Boolean,
    val status: Status,
) {
    @JsonClass(generateAdapter = true)
    data class DuplicateTicket(
        val channel: String,
        val customer: String,
        val email: String,
        val leadType: String,
        val galroNex: String,
        val phone: String,
        val provider: String,
        val source: String,
        val utm: Utm? = null,
        val vacancy: String,
    )

    @JsonClass(generateAdapter = true)
    data class Status(
        val status: String,
        val subStatus: String,
    )

    @JsonClass(generateAdapter = true)
    data class Utm(
        val campaign: String,
        val content: String,
        val medium: String,
        val source: String,
        val term: String,
    )
}
