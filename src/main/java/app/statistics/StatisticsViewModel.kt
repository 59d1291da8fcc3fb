/*
 * Drives a statistics screen made of a date list and one day's payments. screen holds the model,
 * and state publishes it to the UI. onEvent changes the date list, publishes Content, then calls
 * loadStatistics. That sets Loading and launches collection of the selected day's statistics into
 * StatisticsCollector, with errors sent to ResetStateAction. The collector writes back into screen
 * and state, so both are shared with it.
 */
package app.statistics

import androidx.lifecycle.viewModelScope
import app.text.StringHolder
import app.viewmodel.RouterViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi
import ru.renlero.flex.statistics.navigation.StatisticNavGraph
import statistics2.DatesSource
import statistics2.StatisticsSource

class StatisticsViewModel(
	val calendarInteractor: DatesSource,
	val statisticsInteractor: StatisticsSource,
	val statisticMapper: StringHolder,
) : RouterViewModel() {

	/**
	 * Public and mutable so the collector and the error handler can write to it, while the UI
	 * reads stateFlow.
	 */
	val state = MutableStateFlow<StatisticsViewState>(StatisticsViewState.Loading)
	val stateFlow = state.asStateFlow()

	init {
		MutableSharedFlow<Any>().asSharedFlow()
	}

	var screen = StatisticsUiModel()

	fun loadStatistics() {
		state.update { StatisticsViewState.Loading }
		// Throws IllegalArgumentException when no date is selected, for example while screen.dates
		// is still empty. It throws before launching, so the caller sees it.
		val selectedDate = requireNotNull(getSelectedDate()) { "Выбранный день не найден" }
		// Each call starts a new collection, and the collector's date check drops results for a
		// day that is no longer selected.
		viewModelScope.launch {
			statisticsInteractor.getStatistics(selectedDate)
				.catch(ResetStateAction(this@StatisticsViewModel))
				.collect(StatisticsCollector(this@StatisticsViewModel))
		}
	}

	fun onEvent(event: StatisticsRequest) {
		when (event) {
			is StatisticsRequest.TimestampSelected -> router.start(
				NavAction.Local(
					StatisticNavGraph.OrderDerailsScreen,
					StatisticsNavGraphApi.OrderDetailsScreen.Args(event.epochMillis),
				),
				NavHost.ACTIVITY,
			)
			is StatisticsRequest.DateSelected -> {
				// Exactly the entries whose date isEqual to the event date are marked selected,
				// and all others are cleared.
				screen = screen.copy(
					dates = screen.dates.map { it.copy(isSelected = event.date.isEqual(it.date)) }
				)
				// Content with the new selection is published, then loadStatistics replaces it
				// with Loading at once.
				state.update { StatisticsViewState.Content(screen) }
				loadStatistics()
			}
			StatisticsRequest.Reset -> {
				val selectedDate = getSelectedDate()
				// Dates are rebuilt from the previously selected date, which may be null.
				screen = screen.copy(dates = calendarInteractor.getDates(selectedDate))
				state.update { StatisticsViewState.Content(screen) }
				loadStatistics()
			}
			StatisticsRequest.Refresh -> {
				loadStatistics()
			}
		}
	}

	/**
	 * The first selected entry wins, and the result is null when none is selected.
	 */
	fun getSelectedDate() = screen.dates.find { it.isSelected }?.date

	override fun onCleared() {
		// The interactor is cleared before the base class tears down.
		statisticsInteractor.clear()
		super.onCleared()
	}
}
