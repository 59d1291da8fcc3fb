/*
 * Checks the earnings screen's StatisticsViewModel and OrderDetailsViewModel against LocalBackend,
 * with the real repositories, mappers and cache wired by hand. The view models finish their loads
 * asynchronously. Each step therefore sends an event, then polls the state through waitFor while
 * draining the main looper. Between requests the test edits LocalBackend.db directly, so paid and
 * unpaid days exist for whatever dates the list holds on the day it runs.
 */
package app.statistics2

import org.robolectric.RuntimeEnvironment
import app.factory.ResourceStrings
import app.statistics.StatisticsRequest
import app.statistics.StatisticsViewModel
import app.statistics.StatisticsViewState
import app.text.StringHolder
import backend.LocalBackend
import order.OrderUiMapper
import orderdetails.OrderDetailsViewModel
import orderdetails.StatisticsRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi
import ru.renlero.flex.statistics.data.OrderApi
import ru.renlero.flex.statistics.data.StatisticsApi
import ru.renlero.flex.statistics.data.model.OrderResponseRaw
import ru.renlero.flex.statistics.data.model.StatisticPaymentRaw
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import ru.renlero.flex.statistics.data.model.TaskRaw
import statistics.StatisticsCache
import statistics2.CachedStatisticsRepository
import statistics2.DateItemsUseCase
import statistics2.OrderFlowRepository
import java.time.LocalDate
import orderdetails.StatisticsViewState as OrderState

/** Earnings job: the payment screen's view model loads the selected day from the stand-in; an order opens with its details. */
@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {

    /**
     * Wraps Robolectric's application, and both StringHolder and OrderUiMapper share it, so all
     * formatting uses the app's resources.
     */
    private val strings = ResourceStrings(RuntimeEnvironment.getApplication())

    /**
     * Polls done for about 5 s, running queued main-looper tasks and sleeping 20 ms each round. At
     * the deadline it simply returns instead of failing, so a timeout shows up as the next
     * assertion failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun daysPaymentsAndAnOrdersDetailsComeFromTheServer() {
        val statistics = StatisticsViewModel(
            DateItemsUseCase(DateItemsGenerator()),
            CachedStatisticsRepository(
                StatisticRepositoryImpl(
                    LocalBackend.api(StatisticsApi::class.java),
                    StatisticResponseRaw.MapperToStatistic(StatisticPaymentRaw.MapperToPayment()),
                ),
                StatisticsCache(),
            ),
            StringHolder(strings),
        )
        // Reset builds the date list: 14 days with today selected. This is checked before any load
        // has finished.
        statistics.onEvent(StatisticsRequest.Reset)
        assertEquals(14, statistics.screen.dates.size)
        assertEquals(LocalDate.now(), statistics.getSelectedDate())
        waitFor { statistics.stateFlow.value != StatisticsViewState.Loading }
        // The example data's paid day (2026-12-14) is put under a day of the list, so the check holds on any date.
        val payments = LocalBackend.db.getAsJsonObject("payments")
        // Picks a listed date other than the selected one, so selecting it below changes the
        // selection.
        val day = statistics.screen.dates.last { it.date != statistics.getSelectedDate() }.date
        // The copy's date field is rewritten to that day at midnight UTC. It is then stored under
        // the key day.toString(), the yyyy-MM-dd form the backend's payments object uses.
        val paid = payments.getAsJsonObject("2026-12-14").deepCopy().apply { addProperty("date", "${day}T00:00:00Z") }
        payments.add(day.toString(), paid)
        statistics.onEvent(StatisticsRequest.DateSelected(day))
        waitFor { statistics.stateFlow.value is StatisticsViewState.Content }
        val content = (statistics.stateFlow.value as StatisticsViewState.Content).uiModel
        // The copied day's two payments, in their listed order.
        assertEquals(listOf(4001L, 4002L), content.payments.map { it.orderId })
        // The first listed date with no payments entry; first() throws if every date has one.
        val unpaid = statistics.screen.dates.first { !payments.has(it.date.toString()) }.date
        statistics.onEvent(StatisticsRequest.DateSelected(unpaid))
        // Two waits are needed: one for the earlier Content to go, then one for Loading to end. A
        // single not-Loading wait could pass while the old Content still showed.
        waitFor { statistics.stateFlow.value !is StatisticsViewState.Content }
        waitFor { statistics.stateFlow.value != StatisticsViewState.Loading }
        assertEquals(StatisticsViewState.Empty, statistics.stateFlow.value)

        val order = OrderDetailsViewModel(
            OrderFlowRepository(OrderRepositoryImpl(LocalBackend.api(OrderApi::class.java), OrderResponseRaw.MapperToOrder(TaskRaw.MapperToTask()))),
            OrderUiMapper(strings),
        )
        // 4001 is one of the paid day's orders checked above.
        order.handleEvent(StatisticsRoute.OrderDetailsRoute(StatisticsNavGraphApi.OrderDetailsScreen.Args(4001L)))
        waitFor { order.state.value != OrderState.LoadingState }
        val details = (order.state.value as OrderState.ContentState).uiModel
        // Only the leading digits of the formatted payout are checked.
        assertTrue(details.payout.startsWith("900"))
        assertEquals("Moscow, Ostozhenka st. 8", details.orderInfo[1].subtitle)

        // An id that is not among the paid orders; loading it ends in FailedState rather than
        // content.
        order.handleEvent(StatisticsRoute.OrderDetailsRoute(StatisticsNavGraphApi.OrderDetailsScreen.Args(4999L)))
        waitFor { order.state.value != OrderState.LoadingState }
        assertEquals(OrderState.FailedState, order.state.value)
    }
}
