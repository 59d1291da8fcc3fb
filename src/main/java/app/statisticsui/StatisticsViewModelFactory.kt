package app.statisticsui

import app.error.ErrorReporter
import app.statistics.StatisticsViewModel
import app.text.StringHolder
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.navigation.core.router.Router
import statistics2.DatesSource
import statistics2.StatisticsSource

/** Builds the earnings screen's view model with its router and error reporter, a new one on each get(). */
class StatisticsViewModelFactory(
    private val dates: Provider<out DatesSource>,
    private val statistics: Provider<out StatisticsSource>,
    private val formatter: Provider<StringHolder>,
    private val router: Provider<Router>,
    private val errorReporter: Provider<out ErrorReporter>,
) : Factory<StatisticsViewModel> {
    override fun get(): StatisticsViewModel =
        StatisticsViewModel(dates.get(), statistics.get(), formatter.get()).also {
            it.router = router.get()
            it.viewState = errorReporter.get()
        }
}
