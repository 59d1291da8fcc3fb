package selfreg.start

import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw

/**
 * States from StartViewModel.uiState; StartFragment renders each one exhaustively.
 */
internal sealed class ViewState2 {
    data class SaveData(val ticketId: Long, val ticketStatus: FindTicketRaw.TicketStatus) : ViewState2()
    class Error(message: String) : ViewState2()
    object Loading : ViewState2()
    data class Data(val uiModel: UiModel) : ViewState2()
}
