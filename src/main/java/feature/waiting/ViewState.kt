package feature.waiting

/**
 * Content and error show the empty-state view; loading shows the progress view instead.
 */
sealed class ViewState {
    class ContentState(val uiModel: UiModel) : ViewState()
    object LoadingState : ViewState()
    object ErrorState : ViewState()
}
