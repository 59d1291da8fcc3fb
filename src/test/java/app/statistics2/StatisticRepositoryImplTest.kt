package app.statistics2

import backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.renlero.flex.statistics.data.OrderApi
import ru.renlero.flex.statistics.data.StatisticsApi
import ru.renlero.flex.statistics.data.model.OrderResponseRaw
import ru.renlero.flex.statistics.data.model.StatisticPaymentRaw
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import ru.renlero.flex.statistics.data.model.TaskRaw

/** Earnings job: a date's payments and an order's details from the stand-in through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class StatisticRepositoryImplTest {

    @Test
    fun paymentsOfADateAndOrderDetailsComeFromTheServer() = runBlocking {
        val statistics = StatisticRepositoryImpl(
            LocalBackend.api(StatisticsApi::class.java),
            StatisticResponseRaw.MapperToStatistic(StatisticPaymentRaw.MapperToPayment()),
        )
        val day = statistics.fetchStatistic("2026-12-14T00:00:00Z")
        assertEquals(listOf(4001L, 4002L), day.payments.map { it.orderId })

        val orders = OrderRepositoryImpl(LocalBackend.api(OrderApi::class.java), OrderResponseRaw.MapperToOrder(TaskRaw.MapperToTask()))
        val order = orders.getOrderById(4001L)
        assertEquals("800", order.deliveryPrice)
        assertEquals(10, order.partnerPercent)

        val missing = runCatching { orders.getOrderById(4999L) }.exceptionOrNull()
        assertEquals(404, (missing as HttpException).code())
    }
}
