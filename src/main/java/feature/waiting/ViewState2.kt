package feature.waiting

/**
 * Content and error show the empty-state view; loading shows the progress view instead.
 */
sealed class ViewState2 {
    class ContentState(val uiModel: UiModel) : ViewState2()
    object LoadingState : ViewState2()
    object ErrorState : ViewState2()
}
