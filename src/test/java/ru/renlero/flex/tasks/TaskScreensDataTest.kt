package ru.renlero.flex.tasks

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.TaskType

/** Opening a task of each type: its screen's stream loads the details into the store and shows the stored task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class TaskScreensDataTest {

    private fun <T> Flowable<ResultState<T>>.shown(): T =
        when (val state = filter { it !is ResultState.Loading }.timeout(20, TimeUnit.SECONDS).blockingFirst()) {
            is ResultState.Error -> throw AssertionError("not shown", state.throwable)
            else -> (state as ResultState.Success<T>).data
        }

    @Test
    fun eachTypeOfTaskOpensWithItsDetails() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.workManager().cancelAllWork().result.get() // a fresh install: no uploads wait
        val repository = app.tasksRepository

        val delivery = repository.observeTask(1).toFlowable(io.reactivex.BackpressureStrategy.LATEST).shown()
        assertEquals(TaskType.CLIENT_DELIVERY to listOf("Order 5001"), delivery.type to delivery.orders.map { it.name })
        val transfer = repository.observePvzTask(2).toFlowable(io.reactivex.BackpressureStrategy.LATEST).shown()
        assertEquals(TaskType.PVZ_DELIVERY, transfer.type)
        // its quantity details: the stored posting and tare box, none handed over yet, the count the point accepted
        assertEquals(PvzDetailQuantityData(2, null, 1), repository.getQuantityDetailData(2).blockingGet())
        assertEquals(TaskType.JALRATRO_DELIVERY, repository.getJalratroObservable(4).shown().type)
        assertEquals(TaskType.CLIENT_RETURN, repository.observeReturnTask(5).shown().type)
        assertEquals("Anna Petrova", repository.observePrincipal(6).shown().recipient.name)
        assertEquals(TaskType.BANK_CARD_DELIVERY, repository.observeBankTask(8).shown().type)
    }
}
