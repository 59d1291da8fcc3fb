/*
 * Exercises three stores of the app's task database under Robolectric: the task storage, the flex
 * store and the tracking point store. Each test gets its own database from DatabaseApiFactory,
 * because JUnit makes a new instance per test, and the database is closed afterwards. Writes go
 * through the blocking write helper on the io scheduler. Reads either block on a Single or watch
 * an Rx test observer, which is polled until its latest emission matches or five seconds pass.
 */
package app.db.tasks

import app.data.di.DatabaseApiFactory
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.entities.tracking.PointEntity
import ru.renlero.flex.common.data.entities.flex.FBoxEntity
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb as FlexTaskStateDb

@RunWith(RobolectricTestRunner::class)
class TaskStoreTest {

    /**
     * Built from the Robolectric application with the second argument 0, then cast to
     * TasksDatabase to reach its stores.
     */
    private val database = DatabaseApiFactory(javax.inject.Provider<Any> { RuntimeEnvironment.getApplication() }, 0).get() as TasksDatabase

    @After
    fun close() = database.close()

    /**
     * Runs the block as a Completable on Schedulers.io() and blocks until it ends, so an error
     * thrown by the block is rethrown in the test and the next line sees the finished write.
     */
    private fun write(block: () -> Unit) = Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun tasksOfTwoTypesAreSavedReadBackAndListenedTo() {
        val storage = database.taskStorage()
        // The listener is subscribed before anything is saved; awaitCount(1) waits for its first
        // emission, the initial id list, so later emissions come from the saves.
        val taskIds = storage.listenTaskIdList().test()
        taskIds.awaitCount(1)

        val delivery = TaskEntity().apply {
            id = 1
            type = TaskTypeDb.CLIENT_DELIVERY
            description = "Flat 5"
            // The order's idAndTaskId joins its own id and the task id, which is the key
            // markOrderArrived takes below.
            deliveryOrders = listOf(DeliveryOrderEntity().apply { idAndTaskId = "10_1"; taskId = 1; name = "Order 10" })
        }
        val principal = TaskEntity().apply {
            id = 2
            type = TaskTypeDb.PRINCIPAL_PICKUP
            state = TaskStateDb.ON_WAY
            memos = listOf(MemoEntity().apply { taskId = 2; text = "gate 3" })
        }
        // Both saves run in one io action, so the listener may see one or two updates.
        write { storage.saveDeliveryTask(delivery); storage.savePrincipalTask(principal) }

        val deadline = System.currentTimeMillis() + 5000
        // The listener updates asynchronously, so this polls every 20 ms until the latest list has
        // two ids or five seconds pass; on timeout the assertion reports the last list seen.
        while (taskIds.values().last().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Sorted because only the set of ids is checked, not the order the store emits.
        assertEquals(listOf(1L, 2L), taskIds.values().last().sorted())
        val infos = infosOf(storage)
        assertEquals(TaskTypeDb.CLIENT_DELIVERY, infos.getValue(1).type)
        assertEquals(TaskStateDb.ON_WAY, infos.getValue(2).state)
        // queryTaskItems(1) returns the delivery task with its orders, so the description and the
        // order names are compared as one pair.
        val deliveryDb = storage.queryTaskItems(1).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Flat 5" to listOf("Order 10"), deliveryDb.description to deliveryDb.orders.map { it.name })
        // The Single's value is cast to PrincipalTaskDb to reach its memos, which must come back
        // as the single MemoDb saved with task 2.
        val stored = storage.observePrincipalTask(2).subscribeOn(Schedulers.io()).blockingGet() as PrincipalTaskDb
        assertEquals(listOf(MemoDb("gate 3")), stored.memos)

        // The order is marked by its idAndTaskId key "10_1"; the check below expects its task 1 to
        // move to ARRIVED.
        write { storage.markOrderArrived("10_1") }
        assertEquals(TaskStateDb.ARRIVED, infosOf(storage).getValue(1).state)
    }

    @Test
    fun flexOfferIsSyncedWithItsBoxesAndBecomesAnActiveDraftWhenAccepted() {
        val store = database.flexDao()
        val drafts = store.listenActiveDrafts().test()
        // As above, the first emission is awaited so an empty initial list is not mistaken for the
        // result.
        drafts.awaitCount(1)
        val offer = FTaskEntity().apply {
            id = 5
            isActive = true
            state = FlexTaskStateDb.OFFER
            // The box names task 5 through taskId, which lets getTaskBoxes(5) find it after the
            // sync.
            boxes = listOf(FBoxEntity().apply { id = "B1"; externalId = "E1"; weight = 3; taskId = 5 })
            memo = MemoEntity().apply { taskId = 5; text = "call first" }
        }
        // syncTasks gets the offer in a list and an empty set as its second argument; the box is
        // read back by externalId.
        write { store.syncTasks(arrayListOf(offer), emptySet()) }
        assertEquals(listOf("E1"), store.getTaskBoxes(5).subscribeOn(Schedulers.io()).blockingGet().map { it.externalId })

        store.acceptOfferTasks().subscribeOn(Schedulers.io()).blockingAwait()
        val deadline = System.currentTimeMillis() + 5000
        // Accepting happens off the listener's thread, so this polls until the drafts list is
        // non-empty or five seconds pass.
        while (drafts.values().last().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Only offer 5 exists, so exactly one active draft with id 5 is expected.
        assertEquals(listOf(5L), drafts.values().last().map { it.id })
    }

    @Test
    fun trackingPointsAreReadNewestFirstAndDeletedById() {
        val points = database.trackingPointDao()
        write {
            // p1 is inserted first and has the earlier timestamp, so reading newest first must
            // reverse the insert order.
            points.insert(PointEntity("p1", 55.75, 37.61, 5, "2026-12-15T10:00:00"))
            points.insert(PointEntity("p2", 55.76, 37.62, 7, "2026-12-15T10:05:00"))
        }
        // The points Single's value is cast to a list and each item to PointEntity to take its id.
        fun storedIds() = (points.points.subscribeOn(Schedulers.io()).blockingGet() as List<*>).map { (it as PointEntity).id }
        assertEquals(listOf("p2", "p1"), storedIds())

        // Only p1 is named, so p2 must survive the delete.
        write { points.deleteByIds(setOf("p1")) }
        assertEquals(listOf("p2"), storedIds())
    }

    /**
     * Blocks on the storage's deleteAllMemos Single on the io scheduler and keys the returned
     * items by id, so each test can look up a task's type and state.
     */
    private fun infosOf(storage: TaskStorage) =
        storage.deleteAllMemos().subscribeOn(Schedulers.io()).blockingGet().associateBy { it.id }
}
