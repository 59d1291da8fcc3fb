package selfreg.start

import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw

/**
 * States from StartViewModel.uiState; StartFragment renders each one exhaustively.
 */
internal sealed class ViewState2 {
    data class SaveTicket(val ticketId: Long, val ticketStatus: FindTicketRaw.TicketStatus) : ViewState2()
    class Error(val message: String) : ViewState2()
    object Loading : ViewState2()
    data class Content(val uiModel: UiModel) : ViewState2()
}
