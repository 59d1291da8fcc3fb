/*
 * The toolbar title flow starts as TitleHidden until a page sets another.
 */
package screen

import kotlinx.coroutines.flow.MutableStateFlow

class ToolbarTitleStateImpl : ToolbarTitleState {
    override val title = MutableStateFlow<ToolbarTitleState.TitleState>(ToolbarTitleState.TitleState.TitleHidden)
}
