/*
 * Pairs a non-null ticket id with a resolved TicketStatus value.
 */
package ru.renlero.flex.selfreg.feature.start.data

data class FindTicketUi(
    val ticketId: Long,
    val status: FindTicketRaw.TicketStatus
)
