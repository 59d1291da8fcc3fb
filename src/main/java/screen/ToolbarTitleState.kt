package screen

import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-in host's toolbar title: none, the web page's, or a page's own text. */
interface ToolbarTitleState {
    val title: MutableStateFlow<TitleState>

    sealed interface TitleState {
        object TitleHidden : TitleState
        object TitleFromResource : TitleState
        data class TitleText(val text: String) : TitleState
    }
}
