/*
 * Builds the cancellation reasons view model by hand through its generated factory. Its inputs are
 * a Room task store in memory, a fixed location, trampoline schedulers and an error sender that
 * does nothing. The test then drives the view model with an init intent and a reason selection. It
 * reads three outcomes: the route command left on the router, the task's state on the backend
 * reached through LocalBackend, and the stored task's state.
 */
package ru.renlero.flex.cysavex

import android.location.Location
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.room.Room
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import app.di.factories.UnknownErrorSenderFactory
import app.di4.CancellationSourceFactory
import app.rejectui.RejectViewModelFactory
import app.scheduling.SchedulersComponent
import backend.LocalBackend
import cancelreasons.CancellationReasonsIntent
import cysavex.EntryPoint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reporting.UnknownErrorSender
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.cysavex.data.CancellationReasonsApi
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.Router_Factory
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi
import ru.renlero.flex.tracking.location.data.LocationRequester
import javax.inject.Provider

/** Cancelling a task on the reasons screen: the view model the root component's factory builds sends the picked reason to the stand-in, ends the stored task and opens the cancel screen. */
@RunWith(RobolectricTestRunner::class)
class CancelTaskWithReasonTest {

    @Test
    fun aReasonPickedOnTheScreenUnclaimsTheTaskOnTheBackendAndEndsItInTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries is required because the test thread under Robolectric is the main
        // thread, and Room rejects main-thread queries without it.
        val store = Room.inMemoryDatabaseBuilder(app, TasksDatabase::class.java).allowMainThreadQueries().build().taskStore()
        // Task 3 is stored first so that the view model has a stored task to end.
        store.insertTasks(arrayListOf(FTaskEntity().apply { id = 3; name = "Pickup" }))
        val here = Location("test").apply { latitude = 55.75; longitude = 37.61 }
        val cancelScreen = object : FlexTasksNavGraphApi.TaskCancelScreen {
            override val fragment get() = Fragment()
            override val tag = "TaskCancel"
        }
        // Trampoline runs io and main work on the calling thread, so each event's chain runs
        // inside onEvent.
        val schedulers = object : SchedulersComponent {
            override fun getIoScheduler() = Schedulers.trampoline()
            override fun getMainScheduler() = Schedulers.trampoline()
        }
        // Errors reported to developers are dropped, so a failure shows only through the
        // assertions.
        val sender = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit
        }

        // Each dependency is wrapped in a Provider because the factory takes providers; get() then
        // builds the view model once.
        val viewModel = RejectViewModelFactory(
            CancellationSourceFactory(
                Provider { LocalBackend.api(CancellationReasonsApi::class.java) },
                Provider { LocationRequester { Single.just(Result.success(here)) } },
                Provider { store },
                Provider { DebugSharedPreferences(app) }
            ),
            Provider { schedulers }, Router_Factory { setOf(cancelScreen) }, UnknownErrorSenderFactory { sender }, 0
        ).get()
        val reasons = listOf(TaskCancellationReason("1", "Client is away"), TaskCancellationReason("2", "Wrong address"))
        viewModel.onEvent(CancellationReasonsIntent.InitIntent(
            CysaVexNavGraph.CancellationReasonsScreen.CancellationReasonsArgs(3, reasons, EntryPoint.TASK)))
        // The selected reason is taken from the view model's state after init, so it is the
        // instance the state holds, here the second reason.
        viewModel.onEvent(CancellationReasonsIntent.ReasonSelectedIntent(viewModel.readOnlyState.value.reasons[1]))

        // Work posted to the main looper runs before the results are read.
        shadowOf(Looper.getMainLooper()).idle()
        val router: Router = viewModel.router
        var command: RouteCommand? = null
        // handleAndExecuteNonNull passes a pending command to the lambda; with none, command stays
        // null and the cast below fails.
        router.routeEvents.value?.handleAndExecuteNonNull { command = it }
        assertEquals(cancelScreen, (command as RouteCommand.Start).route.screen)
        val task = LocalBackend.api(TaskListApi::class.java).getTasks().blockingGet().tasks!!.first { it.id == 3L }
        // On the backend the task is cancelled.
        assertEquals("CANCEL", task.state)
        // In the local store the same task is marked DONE.
        assertEquals("DONE", store.findTask(3)!!.state.name)
    }
}
