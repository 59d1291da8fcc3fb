/*
 * Drives the task list endpoints of TaskListApi over HTTP against a backend started on a free
 * local port for each test. It reads the list back through the same mapper chain and checks shift
 * and task states after each call. startBackend must run before any api call or taskList, since
 * api is only assigned there. The tests rely on the data in stubs/backend-data.json: task 9 begins
 * as an OFFER that order 5009 accepts or rejects, and task 1 takes state events.
 */
package ru.renlero.flex.flextasklist

import android.location.Geocoder
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw
import ru.renlero.flex.flextasklist.data.model.TasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.flextasklist.data.model.request.LocationRequest
import ru.renlero.flex.flextasklist.data.model.request.OpenShiftRequest
import ru.renlero.flex.flextasklist.data.model.request.TaskEventRequest
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import java.net.ServerSocket

/**
 * Task list job: the shift, offers and task states through the app's TaskListApi against the stand-in backend, the
 * task list read back through the app's own mapper (the one the task repository maps v3/tasks with).
 */
@RunWith(RobolectricTestRunner::class)
class TaskListJobsTest {

    /**
     * Assigned only in startBackend; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: TaskListApi

    /**
     * Nested mappers turn each raw task into its model, and the raw shift into a Shift. The
     * address mapper needs a Geocoder on the Robolectric application, so this runs only inside the
     * Robolectric runner.
     */
    private val mapper = TasksResponseRaw.MapperToTaskResponse(
        TaskRaw.MapperToTaskEntity(
            AddressRaw.MapperToAddressDb(LatLngExtractor(Geocoder(RuntimeEnvironment.getApplication()))),
            BoxRaw.MapperToBox(),
            MemoRaw.MapperToMemoEntity(),
            TimeslotRaw.MapperToTimeslotDb(),
            CancelReasonRaw.MapperToTaskCancellationDbModel()
        ),
        ShiftRaw.MapperToShift()
    )

    @Before
    fun startBackend() {
        // Port 0 makes the OS pick a free port; `use` closes the socket at once so the backend can
        // bind that port itself.
        val port = ServerSocket(0).use { it.localPort }
        // The port and the data file are passed as command-line arguments, so each test starts
        // from the file's data.
        backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        // The app's own Dagger factories build Retrofit, so its Gson setup and call adapters are
        // exercised; the base URL goes in through an InstanceFactory.
        val retrofit = RetrofitBuilderFactory(
            GsonFactory.InstanceHolder.INSTANCE,
            InstanceFactory.create("http://127.0.0.1:$port/") as InstanceFactory<String>
        ).get().build()
        api = retrofit.create(TaskListApi::class.java)
    }

    /**
     * Each call fetches the list anew and blocks the test thread until the response is mapped.
     */
    private fun taskList(): TasksResponse = api.getTasks().map(mapper).blockingGet()

    /**
     * `first` throws NoSuchElementException when no task has the id, so absence is checked with
     * `none` instead.
     */
    private fun TasksResponse.stateOf(id: Long) = tasks.first { it.id == id }.state

    @Test
    fun shiftOpensTheOfferIsAcceptedATaskMovesToArrivedAndTheShiftCloses() {
        // The shift is opened first, and the checks below run against an opened shift.
        api.openShift(OpenShiftRequest("Kia Rio", "A123BC77", LocationRequest(55.75, 37.61))).blockingAwait()
        assertEquals(Shift.State.OPENED, taskList().shift.state)

        // Accepting order 5009 moves task 9 from OFFER to NEW.
        api.acceptOrder(5009).blockingAwait()
        assertEquals(TaskStateDb.NEW, taskList().stateOf(9))

        // IN_PROGRESS is sent before ARRIVED, and only the final ARRIVED state is checked.
        api.sendTaskEvent(1, TaskEventRequest("IN_PROGRESS", 55.75, 37.61)).blockingAwait()
        api.sendTaskEvent(1, TaskEventRequest("ARRIVED", 55.75, 37.61)).blockingAwait()
        assertEquals(TaskStateDb.ARRIVED, taskList().stateOf(1))

        api.sendCloseShift().blockingAwait()
        assertEquals(Shift.State.CLOSED, taskList().shift.state)
    }

    @Test
    fun aRejectedOfferLeavesTheList() {
        // Checks the starting state first, which shows that the data file was reloaded for this
        // test.
        assertEquals(TaskStateDb.OFFER, taskList().stateOf(9))

        api.rejectOrder(5009).blockingAwait()

        // Uses `none` because stateOf would throw once task 9 is gone.
        assertTrue(taskList().tasks.none { it.id == 9L })
    }
}
