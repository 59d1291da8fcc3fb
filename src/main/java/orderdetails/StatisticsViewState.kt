/*
 * Screen states: loading, loaded content carrying a UiModel, or failure.
 */
package orderdetails

sealed class StatisticsViewState {

    object LoadingState : StatisticsViewState()

    class ContentState(val uiModel: UiModel) : StatisticsViewState()

    object FailedState : StatisticsViewState()
}
