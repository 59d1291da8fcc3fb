package ru.renlero.flex.tasks

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb

/** The courier's tasks loaded by type from the stand-in backend into the task store through the task repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class TaskRepositoryTest {

    @Test
    fun eachTypeOfTaskIsLoadedIntoTheTaskStore() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.workManager().cancelAllWork().result.get() // a fresh install: no uploads wait
        val repository = app.tasksRepository
        listOf(repository.loadDeliveryTask(1), repository.loadPvzTask(2), repository.loadPvzTask(3), repository.loadJalratroTask(4),
            repository.loadReturnTask(5), repository.loadPrincipalTask(6), repository.loadSellerTask(7), repository.loadBankTask(8))
            .forEach { it.subscribeOn(Schedulers.io()).blockingGet() }

        val stored = app.taskDao().listenTaskInfoList().blockingFirst().associate { it.id to it.type }
        assertEquals(mapOf(1L to TaskTypeDb.CLIENT_DELIVERY, 2L to TaskTypeDb.PVZ_DELIVERY, 3L to TaskTypeDb.PVZ_RETURN,
            4L to TaskTypeDb.JALRATRO_DELIVERY, 5L to TaskTypeDb.CLIENT_RETURN, 6L to TaskTypeDb.PRINCIPAL_PICKUP,
            7L to TaskTypeDb.SELLER_PICKUP, 8L to TaskTypeDb.BANK_CARD_DELIVERY), stored)
        assertEquals(listOf("Order 5001"), repository.getOrders(1).blockingFirst().map { it.name })
        // the detail screens' counts: task 1 has one delivery posting, task 2 one pvz posting and one tare box
        assertEquals(listOf("1 pcs", "2 pcs"), listOf(1L, 2L).map { repository.getTaskDetailQuantity(it).blockingGet().cargosQuantityText })
    }
}
