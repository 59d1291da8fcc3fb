/*
 * Events sent to the waiting view model; OnStartCheck's ticket id and status may be null.
 */
package feature.waiting

import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw

sealed class ViewEvent {
    data class OnStartCheck(
        val ticketId: Long?,
        val ticketStatus: FindTicketRaw.TicketStatus?
    ) : ViewEvent()

    object ContinueEvent : ViewEvent()
    object ReloadEvent : ViewEvent()
    object RetryEvent : ViewEvent()
}
