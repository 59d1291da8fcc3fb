/*
 * Holds a found ticket as parsed from JSON, with every field nullable. TicketStatus gives each
 * status constant a Russian display title.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindTicketRaw(
    val customer: String?,
    val isLead: Boolean?,
    val isMain: Boolean?,
    val status: String?,
    val subStatus: String?,
    val ticketId: Long?,
    val vacancy: String?,
    val denialReason: String?
) {
    /**
     * title holds display text only; the constant names are the identifiers.
     */
    enum class TicketStatus(val title: String) {
        TICKET_CREATED("Заявка создана"),
        LEARNING("Welcome обучение"),
        BRIEFING("Инструктаж"),
        ACTIVATION("Активация")
    }
}
