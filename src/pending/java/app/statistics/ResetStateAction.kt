package app.statistics

import app.statistics.StatisticsViewState.Empty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Переводит состояние в [Empty] при ошибке
 */
class ResetStateAction(private val viewModel: StatisticsViewModel) :
    suspend (FlowCollector<StatisticsViewState>, Throwable) -> Unit {

    /**
     * Any exception gives Empty; nothing is emitted to the collector, the view model's flow is set
     * directly.
     */
    override suspend fun invoke(
        collector: FlowCollector<StatisticsViewState>,
        exception: Throwable
    ) {
        viewModel.mutableStateFlow.update {
            Empty
        }
    }
}
