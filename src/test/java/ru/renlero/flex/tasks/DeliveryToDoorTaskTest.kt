/*
 * Two Robolectric tests over the app's task repository. The first builds the task detail, door
 * delivery and time range presenters from their factories, each with a recording proxy view. One
 * TaskStateInteractor and one time slot use case tie them to the same stored task 10. It follows
 * the task from the detail screen's choice of screens, through an arrival time request shown on
 * the task, to the shown task without one after the banner is closed. The second stores a
 * local-only door photo and follows loadPhotoUploadState from FAILURE to IN_PROGRESS once unique
 * work named for the task's chain is enqueued.
 */
package ru.renlero.flex.tasks

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.delivery3.PostingApi
import app.delivery3.TaskStateInteractor
import app.factory.ResourceStrings
import app.mapping2.TimeRangeMapper
import app.navigation3.NavigationAppChooserPresenter
import app.presentation.delivery.DeliveryStringsHolder
import app.scheduling.AppSchedulers
import app.settings.UserNavigationAppStore
import app.task.data.TimeRangeRepository
import app.tasks2.TaskCompleteInteractor
import androidx.work.ExistingWorkPolicy
import io.reactivex.Completable
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.navigator.NavigationAppChooser
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.data.TasksApi
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.TimeRangePresenter
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.TimeRangeView
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorPresenterFactory
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailContract
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailPresenter
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailPresenterFactory
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskView
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskViewState
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import tasks.factory.RepositoryUseCaseFactory

/**
 * A delivery to the door (its presenters as their factories build them, over the task repository and the stand-in
 * backend): the task's detail screen picks the door screens, the courier proposes an arrival time from the slots the
 * server offers, the task shows the request, and closing the banner drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class DeliveryToDoorTaskTest {

    /**
     * Builds a proxy of the given interface that appends each call's name and arguments (an empty
     * list when there are none) to calls and returns null.
     */
    private fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name to args.orEmpty().toList())
            null
        } as T

    /**
     * Polls for up to 30 s, idling the main looper every 50 ms, and returns the arguments of the
     * latest recorded call with this name that passes test. Earlier matching calls count too, so a
     * test must tell the wanted state apart. The type parameter is not used.
     */
    private fun <T> awaitCall(calls: List<Pair<String, List<Any?>>>, name: String, test: (List<Any?>) -> Boolean): List<Any?> {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Both the search and test run under the list's lock, so the proxy cannot append
            // mid-search.
            synchronized(calls) { calls.lastOrNull { it.first == name && test(it.second) } }?.let { return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("no $name: ${calls.map { it.first }}")
    }

    @Test
    fun theCourierProposesAnArrivalTimeAndClosingTheBannerDropsIt() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.workManager().cancelAllWork().result.get()
        val settings = app.userPreferencesRepository()
        val notifications = object : PostingApi {
            override fun loadStatusHistory(id: Long): Completable = Completable.complete()
            override fun updateStatus(id: Long, value: String) = Unit
        }
        // The API is created from the app's Retrofit instance.
        val api = app.retrofit.create(TasksApi::class.java)
        val timeRanges = TimeRangeRepository(TimeRangeResponseRaw.MapperToTimeSlotList(DeliveryTimeRangeRaw.MapperToTimeRange()),
            TimeRangeMapper(), api, app.taskDao(), app.cancellationTaskHandler())
        // The same slots use case goes to both the interactor and the TimeRangePresenter, so a
        // proposed slot reaches the repository the door presenter reads.
        val slots = RepositoryUseCaseFactory { timeRanges }.get()
        // Any call to the completion interactor fails the test with the method's name.
        val interactor = TaskStateInteractor(app.tasksRepository, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(TaskCompleteInteractor::class.java)) { _, m, _ -> throw AssertionError(m.name) } as TaskCompleteInteractor,
            settings, notifications, slots, FeatureFlagCheckerImpl(settings))
        // the task list has stored the task; its detail screen picks the door pair of screens by the stored type
        app.tasksRepository.loadDeliveryTask(10).blockingGet()
        val detailCalls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
        // The detail presenter is built from provider lambdas and uses the app's own error sender.
        val detail = TaskDetailPresenterFactory({ interactor }, { AppSchedulers() }, { ResourceStrings(app) },
            { app.getUnknownErrorSender() }, { Router(emptySet()) }).get() as TaskDetailPresenter
        val detailView = recorder(TaskDetailContract.TaskDetailView::class.java, detailCalls)
        detail.attachView(detailView)
        // The view is attached before the arguments are set.
        detail.setArguments(TasksNavGraphApi.TaskDetailScreen.Args(10))
        // The first argument of showScreenChoice is an array of screens; the order checked is the
        // main door screen, then its detail screen.
        val screens = awaitCall<Any>(detailCalls, "showScreenChoice") { true }[0] as Array<*>
        assertEquals(listOf(TasksNavGraph.DeliveryToDoorScreen, TasksNavGraph.DeliveryToDoorDetailScreen), screens.toList())

        val presenter = DeliveryToDoorPresenterFactory({ settings }, { app.getUnknownErrorSender() }, { Router(emptySet()) },
            { interactor }, { ResourceStrings(app) }, { app.clockService() }, { AppSchedulers() },
            { NavigationAppChooserPresenter(UserNavigationAppStore(settings), NavigationAppChooser(app), app) }).get() as DeliveryToDoorTaskView
        val calls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        // As in the detail presenter, the task id comes first, then the lifecycle, then the view.
        presenter.initWithArgs(TasksNavGraphApi.TaskDetailScreen.Args(10))
        presenter.bindLifecycle(owner.lifecycle)
        val view = recorder(DeliveryToDoorTaskViewState::class.java, calls) // the presenter holds its view weakly
        presenter.attachView(view)
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        val shown = awaitCall<DeliveryTask>(calls, "showTask") { true }[0] as DeliveryTask
        assertEquals(TaskType.CLIENT_TO_DOOR_DELIVERY, shown.type)
        // With no request at first, a request that shows up later can only come from the slot
        // clicked below.
        assertNull(shown.arrivalTimeRequest)

        // the arrival time screen: the server's slots, the first one sent
        val timeRange = TimeRangePresenter(slots, DeliveryStringsHolder(ResourceStrings(app))).apply { router = Router(emptySet()) }
        val rangeCalls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
        val rangeView = recorder(TimeRangeView::class.java, rangeCalls)
        timeRange.attachView(rangeView)
        timeRange.setArguments(TasksNavGraph.TimeRangeScreen.TimeRangeArgs(10))
        // Task 10 is offered exactly one slot.
        assertEquals(1, (awaitCall<Any>(rangeCalls, "showTimeSlots") { true }[0] as List<*>).size)
        timeRange.onTimeRangeClick(0)
        // The test requires a request, since the earlier showTask without one is still in the
        // list.
        val request = awaitCall<Any>(calls, "showTask") { (it[0] as DeliveryTask).arrivalTimeRequest != null }[0] as DeliveryTask
        assertNotNull(request.arrivalTimeRequest)

        // Closing the arrival time banner.
        presenter.onArrivalTimeInfoCloseClick()
        awaitCall<Any>(calls, "showTask") { (it[0] as DeliveryTask).arrivalTimeRequest == null }
    }

    @Test
    fun theDoorPhotoShowsItsUploadRunningOnlyWhileTheTasksWorkIsPending() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        app.workManager().cancelAllWork().result.get()
        // Loads and stores task 10 first, so the update below has a row to change.
        app.tasksRepository.loadDeliveryTask(10).blockingGet()
        // the photo is kept on the phone, and no upload has brought back its url
        app.database.openHelper.writableDatabase.execSQL(
            "UPDATE task SET localDeliveryToCaltaDexUri = '/photos/door.jpg', deliveryToCaltaDexUri = '' WHERE id = 10")
        // test() subscribes a TestObserver that keeps every emitted upload state.
        val states = app.tasksRepository.loadPhotoUploadState(10).test()
        // Polls for up to 10 s until the latest emitted state equals state, then asserts it, so a
        // timeout fails with the last value seen.
        fun await(state: PhotoUploadState) {
            val deadline = System.currentTimeMillis() + 10_000
            while (states.values().lastOrNull() != state && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(state, states.values().lastOrNull())
        }
        // no work of the task is pending: the upload has failed
        await(PhotoUploadState.FAILURE)
        // The unique name comes from chain "10", the task's id; KEEP leaves already enqueued work
        // of that name in place.
        app.workerHelper().runUniqueWork(StartWorkModel(LocationFacadeWorkerInput.getUniqueNameForChain("10"),
            LocationFacadeWorker::class.java, emptyMap()), ExistingWorkPolicy.KEEP, "DEFAULT_WORKER_TAG")
        await(PhotoUploadState.IN_PROGRESS)
        // Ends the subscription to the upload states.
        states.dispose()
    }
}
