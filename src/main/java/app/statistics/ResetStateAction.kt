/*
 * Handles a failure in a Statistic flow by setting the view model's state to Empty, whatever the
 * exception. Nothing is emitted.
 */
package app.statistics

import app.statistics.StatisticsViewState.Empty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.renlero.flex.statistics.domain.model.Statistic

/**
 * Переводит состояние в [Empty] при ошибке
 */
class ResetStateAction(private val viewModel: StatisticsViewModel) :
    suspend (FlowCollector<Statistic>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Statistic>,
        exception: Throwable
    ) {
        // The previous state is discarded.
        viewModel.state.update {
            Empty
        }
    }
}
