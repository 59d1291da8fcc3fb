package ru.renlero.flex.tasks

import app.posting.util.groupByItemId
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renlero.flex.common.domain.model.ResultState
import ru.renlero.flex.common.domain.model.TaskType

/** A seller pickup's screens (task and cargo detail) and a client return's items screen over the stand-in's tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class ReturnAndPickupScreensTest {

    @Test
    fun sellerPickupAndReturnItemsShow() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.workManager().cancelAllWork().result.get()
        val repository = app.tasksRepository

        // the task row is stored before its cargo: the screen shows the pickup once its cargo is in
        val shown = repository.observeSellerTask(7).filter { it !is ResultState.Loading && (it !is ResultState.Success || it.data.content != null) }
            .timeout(20, TimeUnit.SECONDS).blockingFirst()
        val pickup = (shown as ResultState.Success).data
        assertEquals(TaskType.SELLER_PICKUP to listOf(8001L), pickup.type to pickup.content!!.cargo.map { it.id })
        // the detail screen reads the stored pickup with its cargo
        assertEquals(setOf("C-8001"), repository.getSellerPickupTask(7).blockingFirst().content!!.cargo.single().valueToScan)

        repository.loadReturnTask(5).blockingGet()
        val groups = repository.getClientReturnTask(5).blockingGet().items.groupByItemId()
        assertEquals(listOf("Jacket" to 1), groups.map { it.name to it.items.size })
    }
}
