/*
 * Five statistics view states: Content carrying a StatisticsUiModel, Bonus carrying a string, and
 * the payload-free Error, Empty and Loading singletons.
 */
package app.statistics

sealed class StatisticsViewState {
    class Content(val uiModel: StatisticsUiModel): StatisticsViewState()
    class Bonus(val bonus: String): StatisticsViewState()
    object Error: StatisticsViewState()
    object Empty: StatisticsViewState()
    object Loading: StatisticsViewState()
}
