/*
 * Exercises FlexTaskRepository over real Retrofit and the Room task store against StandInBackend.
 * repository() starts the backend on a free port unless told not to. It then builds Retrofit, the
 * API, the database and the mapper chain, and supplies fixed schedulers, feature flags and a
 * location. Tests call the repository's Rx methods, block on them and read back what fetchTasks
 * stored locally. The last test instead triggers updates through TasksPreferences and polls for
 * their outcome.
 */
package app.tasks

import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.widget.LinearLayout
import app.box.mapping.BoxDbMapper
import app.box.mapping.PhotoInfoMapper
import app.context.TasksPreferences
import app.data.di.DatabaseApiFactory
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.mapping2.AddressMapper
import app.mapping2.ItemSellerRejectReasonBinding
import app.mapping2.MemoMapper
import app.scheduling.SchedulersComponent
import app.settings.FeatureFlags
import app.task.mapper.TaskMapper
import app.task.mapper.TaskStateMapper
import app.task.mapper.TaskTypeMapper
import dagger.internal.InstanceFactory
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.flexgiveout.data.model.request.DoneRequest
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tracking.location.data.LocationRequester
import vehicle.LicensePlate
import java.net.ServerSocket

/** Task list job through the app's FlexTaskRepository: the stand-in backend's v3/tasks stored in the Room task store. */
@RunWith(RobolectricTestRunner::class)
class FlexTaskRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared with the repository, so writing tasksUpdateState here reaches it; the last test
     * depends on that.
     */
    private val preferences = TasksPreferences(app)

    /**
     * Set by every repository() call and kept so a test can create another API, such as
     * GiveoutApi, on the same base URL. Reading it before any call throws.
     */
    private lateinit var retrofit: retrofit2.Retrofit

    /**
     * By default it takes a free port and serves it. With serve = false nothing listens at the
     * port. The default io scheduler, trampoline, runs io work on the subscribing thread.
     */
    private fun repository(
        port: Int = ServerSocket(0).use { it.localPort },
        serve: Boolean = true,
        io: Scheduler = Schedulers.trampoline()
    ): FlexTaskRepository {
        // With serve true, every repository() call starts a backend, on a new port unless one is
        // passed.
        if (serve) backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        retrofit = RetrofitBuilderFactory(
            GsonFactory.InstanceHolder.INSTANCE,
            InstanceFactory.create("http://127.0.0.1:$port/") as InstanceFactory<String>
        ).get().build()
        val api = retrofit.create(TaskListApi::class.java)
        // The factory returns Any here, so it is cast to TasksDatabase to reach its taskStore.
        val store = (DatabaseApiFactory(javax.inject.Provider<Any> { app }, 0).get() as TasksDatabase).taskStore()
        val schedulers = object : SchedulersComponent {
            override fun getIoScheduler() = io
            // Main-thread work also runs on the subscribing thread, so results arrive without an
            // Android main looper turn.
            override fun getMainScheduler() = Schedulers.trampoline()
        }
        val flags = object : FeatureFlags {
            override fun isNewPvzFlowAvailable() = false
            override fun isRevertTaskStateOn() = false
            override fun isValmeZoAvailable() = true
        }
        // The fixed position that LocationRequester returns to the repository.
        val here = Location("test").apply { latitude = 55.75; longitude = 37.61 }
        return FlexTaskRepository(
            schedulers, api, store, preferences,
            TasksResponseRaw.MapperToTaskResponse(
                TaskRaw.MapperToTaskEntity(
                    AddressRaw.MapperToAddressDb(LatLngExtractor(Geocoder(app))), BoxRaw.MapperToBox(),
                    MemoRaw.MapperToMemoEntity(), TimeslotRaw.MapperToTimeslotDb(),
                    CancelReasonRaw.MapperToTaskCancellationDbModel()
                ),
                ShiftRaw.MapperToShift()
            ),
            ClosedTasksResponse.MapperToClosedTask(
                ClosedTaskRaw.MapperToClosedTask(AddressRaw.MapperToAddress(LatLngExtractor(Geocoder(app))), TaskStateMapper(), TaskTypeMapper())
            ),
            TaskMapper(
                AddressMapper(), TaskStateMapper(), TaskTypeMapper(), BoxDbMapper, PhotoInfoMapper(), MemoMapper(),
                ItemSellerRejectReasonBinding(LinearLayout(app)), flags
            ),
            LocationRequester { Single.just(Result.success(here)) }
        )
    }

    @Test
    fun shiftOpensTasksAreStoredTheOfferIsAcceptedAndATaskMovesOn() {
        val repository = repository()
        repository.openShift(LicensePlate("A123BC77", "Kia Rio")).blockingAwait()
        // Right after openShift the stored state is OPENING; the following fetchTasks reports
        // WORKING.
        assertEquals(Shift.State.OPENING, repository.getShiftState().blockingGet())

        // Subscribed on Schedulers.io() so the fetch, store writes included, runs off the test's
        // thread. blockingGet then returns its pair, here false with WORKING.
        assertEquals(false to Shift.State.WORKING, repository.fetchTasks().subscribeOn(Schedulers.io()).blockingGet())
        // In the example data, task 9 is the offer; getTasks reads the store that fetchTasks
        // filled.
        val offer = repository.getTasks().subscribeOn(Schedulers.io()).blockingGet().first { it.id == 9L }
        assertEquals(TaskState.OFFER, offer.state)
        assertEquals(true, repository.observeHasOfferTasks().blockingFirst())

        repository.acceptOrder(offer.orderId).blockingAwait()
        repository.fetchTasks().subscribeOn(Schedulers.io()).blockingGet()
        // Once the offer is accepted and the tasks fetched again, the stored task 9 is NEW.
        assertEquals(TaskState.NEW, repository.getTasks().subscribeOn(Schedulers.io()).blockingGet().first { it.id == 9L }.state)

        val first = repository.listenTasks().subscribeOn(Schedulers.io()).blockingFirst().first { it.id == 1L }
        // sendNextTaskEvent takes the task from listenTasks' first emission and the courier's
        // position; after a refetch, task 1 reads IN_PROGRESS.
        repository.sendNextTaskEvent(first, LatLng(55.75, 37.61)).blockingAwait()
        repository.fetchTasks().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(TaskState.IN_PROGRESS, repository.getTasks().subscribeOn(Schedulers.io()).blockingGet().first { it.id == 1L }.state)

        repository.closeShift().blockingAwait()
    }

    @Test
    fun aHandedOverTaskLeavesTheListAndShowsInClosedTasks() {
        val repository = repository()
        repository.fetchTasks().subscribeOn(Schedulers.io()).blockingGet()
        // Marks task 2 DONE at the backend directly through GiveoutApi, bypassing the repository.
        retrofit.create(GiveoutApi::class.java).done(2, DoneRequest("DONE", 55.75, 37.61)).blockingAwait()

        repository.fetchTasks().subscribeOn(Schedulers.io()).blockingGet()
        // After the refetch, task 2 is gone from the store, so firstOrNull yields null.
        assertEquals(null, repository.getTasks().subscribeOn(Schedulers.io()).blockingGet().firstOrNull { it.id == 2L })
        // single() requires exactly one closed task: the one just handed over.
        val closed = repository.getClosedTasks().blockingGet().single()
        assertEquals(2L to TaskState.DONE, closed.id to closed.state)
    }

    /**
     * Unlike a wait that merely times out, this fails with "no <what>" after 10 s. Each round
     * idles the main looper and sleeps 20 ms.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aFailedTaskUpdateLeavesLaterUpdatesWorking() {
        val port = ServerSocket(0).use { it.localPort }
        // The port is reserved but not served yet. The real io scheduler lets the update run in
        // the background while the test polls.
        val repository = repository(port, serve = false, io = Schedulers.io())
        // Nothing answers at the port yet, so this requested update fails.
        preferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
        // The update's state goes back to not-updating even though its request failed.
        waitFor("end of the failed update") { !preferences.tasksUpdateState.value.shouldUpdate }

        // The backend now starts on the same port the repository already points at.
        backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        preferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
        // Tasks arrive in the store, showing that the earlier failure did not stop later updates.
        waitFor("tasks from the next update") { repository.getTasks().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
    }
}
