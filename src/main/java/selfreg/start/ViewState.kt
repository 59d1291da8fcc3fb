/*
 * Start screen states: a found ticket to save, an error text, loading, or content.
 */
package selfreg.start

import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw

/**
 * States from StartViewModel.uiState; StartFragment renders each one exhaustively.
 */
internal sealed class ViewState {
    /**
     * The found ticket's id with its status.
     */
    data class SaveTicket(val ticketId: Long, val ticketStatus: FindTicketRaw.TicketStatus) : ViewState()
    class Error(val message: String) : ViewState()
    /**
     * handleEvent sets this on retry, before the ticket search starts.
     */
    object Loading : ViewState()
    data class Content(val uiModel: UiModel) : ViewState()
}
