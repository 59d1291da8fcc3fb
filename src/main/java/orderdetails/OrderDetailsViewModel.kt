/*
 * Loads one order from OrderSource, maps it with OrderUiMapper and publishes Loading, Content or
 * Failed states through a StateFlow. An OrderDetailsRoute fetches the order for the id it carries,
 * and BackRoute fetches the last known id again. At most one fetch job is kept, because each new
 * fetch cancels the previous one. currentOrder carries that id between events, first as an empty
 * placeholder, then as the mapped model.
 */
package orderdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import order.OrderUiMapper
import orderdetails.UiModel as OrderPayoutUiModel
import statistics2.OrderSource
import app.viewmodel.RouterViewModel

internal class OrderDetailsViewModel(
    private val orderInteractor: OrderSource,
    private val mapper: OrderUiMapper
) : RouterViewModel() {

    /**
     * Starts in LoadingState, so a collector sees a progress state before any fetch.
     */
    private val mutableState = MutableStateFlow<StatisticsViewState>(StatisticsViewState.LoadingState)

    val state: StateFlow<StatisticsViewState> = mutableState.asStateFlow()

    init {
        // The shared event flow is created but never exposed.
        MutableSharedFlow<Any>().asSharedFlow()
    }

    private var currentOrder: OrderPayoutUiModel? = null

    private var fetchJob: Job? = null

    fun handleEvent(event: StatisticsRoute) {
        when (event) {
            is StatisticsRoute.OrderDetailsRoute -> {
                val args = event.arguments
                // A placeholder that holds only the id, so BackRoute can retry even if the first
                // fetch fails.
                currentOrder = OrderPayoutUiModel(
                    orderId = args.orderId,
                    date = "",
                    payout = "",
                    orderInfo = emptyList(),
                    prices = emptyList()
                )
                mutableState.update { StatisticsViewState.LoadingState }
                fetchJob?.cancel()
                fetchJob = viewModelScope.launch {
                    fetchOrder(args.orderId)
                }
            }
            // Reloads the stored id; before any OrderDetailsRoute, currentOrder is null, so the
            // state goes straight from Loading to Failed.
            StatisticsRoute.BackRoute -> {
                val id = currentOrder?.orderId
                mutableState.update { StatisticsViewState.LoadingState }
                if (id == null) {
                    mutableState.update { StatisticsViewState.FailedState }
                } else {
                    fetchJob?.cancel()
                    fetchJob = viewModelScope.launch {
                        fetchOrder(id)
                    }
                }
            }
        }
    }

    private suspend fun fetchOrder(id: Long) {
        orderInteractor.getOrder(id)
            .catch {
                mutableState.update { StatisticsViewState.FailedState }
            }
            .collect { order ->
                val uiModel = mapper.mapOrder(order)
                currentOrder = uiModel
                // Runs for each emission, so a later order emitted by the source replaces the
                // earlier content.
                mutableState.value = uiModel.asContentState()
            }
    }

    private fun OrderPayoutUiModel.asContentState() = StatisticsViewState.ContentState(this)
}
