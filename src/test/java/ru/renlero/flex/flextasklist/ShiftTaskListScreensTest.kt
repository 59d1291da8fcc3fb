/*
 * Builds the task list stack by hand before each test. It starts a backend on a free port and
 * builds Retrofit from the app's factories. On top of those it puts a FlexTaskRepository over a
 * Room task store with the raw-to-entity mappers, and a ShiftTaskInteractor whose other
 * collaborators record their calls. Every LocationRequester reads the field here, so a test moves
 * the courier by assigning it before the next call. fetch pulls tasks from the backend into the
 * store, and tasks reads the current list.
 */
package ru.renlero.flex.flextasklist

import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.box.mapping.BoxDbMapper
import app.box.mapping.PhotoInfoMapper
import app.car.repository.PersonalDataRepository
import app.car.repository.CarInfoRepositoryImpl
import app.garage.GarageRepositoryImpl
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.CarRaw
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import org.junit.Assert.assertTrue
import app.caltadex.RouteFactory
import app.caltadex.ShiftRepository
import app.caltadex.ShiftTaskRepository
import app.context.TasksPreferences
import app.data.di.DatabaseApiFactory
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.factory.ResourceStrings
import app.flex.taskrx.ShiftTaskInteractor
import app.interactor.TaskInfoMapper
import app.mapping2.AddressMapper
import app.mapping2.ItemSellerRejectReasonBinding
import app.mapping2.MemoMapper
import app.scheduling.SchedulersComponent
import app.settings.FeatureFlags
import app.settings.UserSettingsProvider
import app.task.mapper.TaskMapper
import app.task.mapper.TaskStateMapper
import app.task.mapper.TaskTypeMapper
import app.tasks.FlexTaskRepository
import app.valmezo.PlayerControl
import android.graphics.Bitmap
import delivery2.DoorDeliveryImage
import ru.renlero.flex.base.domain.model.LatLng
import java.io.File
import app.caltadex.DeliveryToDoorInteractor
import app.caltadex.GiveoutTaskDistanceUseCase
import app.db.tasks.TaskStore
import app.flex.tasks.GiveoutRepository
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException
import time.ClockService
import time2.TrueTimeInteractor
import dagger.internal.InstanceFactory
import flex.task.CarStatus
import flex.task.DisplayState
import flex.task.MapMode
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.cysavex.data.model.response.CancelReasonRaw
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.flexgiveout.data.model.request.DoneRequest
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskView
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.tracking.location.data.LocationRequester
import task.info.TaskInfo
import java.lang.reflect.Proxy
import java.net.ServerSocket

/**
 * The shift's task list as its screens reach it: the task list interactor (RxJava 3) over the app's task
 * repository and the stand-in backend, the closed-task screen's presenter, and the hand-over screen's interactor (distance check, door photo).
 */
@RunWith(RobolectricTestRunner::class)
class ShiftTaskListScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A thread-safe list, because recorded calls can come from Rx io threads as well as from the
     * test thread.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var interactor: ShiftTaskInteractor
    private lateinit var store: TaskStore
    private lateinit var garage: CarInfoRepositoryImpl
    private var port = 0
    /**
     * Each requester reads this on every request, so reassigning it changes all later location
     * fixes.
     */
    private var here = Location("test").apply { latitude = 55.75; longitude = 37.61 }

    /** An interface whose calls are only recorded: collaborators these jobs don't reach, and the screen's view. */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> { calls += method.name to args.orEmpty().toList(); null }
        }
    })

    @Before
    fun start() {
        // RxAndroid makes its main-thread scheduler once per process: post to this test's main looper
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()) }
        // Each test gets its own backend on a fresh free port, so state from one test does not
        // carry over into the next.
        port = ServerSocket(0).use { it.localPort }
        backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        // This Retrofit is kept for the repositories, the garage and the hand-over APIs.
        retrofit = RetrofitBuilderFactory(
            GsonFactory.InstanceHolder.INSTANCE,
            InstanceFactory.create("http://127.0.0.1:$port/") as InstanceFactory<String>
        ).get().build()
        // The repository's io and main work runs on the calling thread.
        val schedulers = object : SchedulersComponent {
            override fun getIoScheduler() = Schedulers.trampoline()
            override fun getMainScheduler() = Schedulers.trampoline()
        }
        val flags = object : FeatureFlags {
            override fun isNewPvzFlowAvailable() = false
            override fun isRevertTaskStateOn() = false
            override fun isValmeZoAvailable() = true
        }
        // The database comes from the app's DatabaseApiFactory, and its task store is kept in
        // store for the hand-over repository.
        val repository = FlexTaskRepository(
            schedulers, retrofit.create(TaskListApi::class.java),
            (DatabaseApiFactory(javax.inject.Provider<Any> { app }, 0).get() as TasksDatabase).taskStore().also { store = it },
            TasksPreferences(app),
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
            LocationRequester { Single.fromCallable { Result.success(here) } }
        )
        // Only the repository and the garage are real here; the other collaborators are recorders.
        interactor = ShiftTaskInteractor(
            recorder(UserSettingsProvider::class.java), recorder(RouteFactory::class.java),
            recorder(ShiftTaskRepository::class.java), recorder(ShiftRepository::class.java), repository,
            recorder(PlayerControl::class.java), garage()
        )
    }

    /** The courier's garage as the app joins it over the stand-in's `v1/garage`. */
    private fun garage() = CarInfoRepositoryImpl(
        GarageRepositoryImpl(retrofit.create(GarageApi::class.java), GarageRaw.MapperToCars(CarRaw.MapperToCar()), GarageRaw.MapperToResponse(CarRaw.MapperToCarRaw())),
        settings()
    ).also { garage = it; it.loadItems().blockingFirst() }

    /**
     * Subscribes on the RxJava 3 io scheduler and blocks for the last value fetchTasks emits.
     */
    private fun fetch() = interactor.fetchTasks().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingLast()

    /**
     * Blocks for the first list listenTasks emits, which reflects the store as of the last fetch.
     */
    private fun tasks() = interactor.listenTasks().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingFirst()

    @Test
    fun courierOpensTheShiftAcceptsTheOfferAndClosesTheShift() {
        // The first fetch returns false, and the courier type already counts as selected.
        assertEquals(false, fetch())
        assertEquals(true, interactor.isCourierTypeSelected())
        assertEquals(TaskState.OFFER, tasks().first { it.id == 9L }.state)
        // Task 9 arrives as an offer, so offers are reported as available.
        assertEquals(true, interactor.listenOfferTasksAvailability().blockingFirst())

        // The car's fields are set before the shift opens.
        garage.updateField("B456EK199", "Kia Rio").blockingAwait()
        interactor.openShift().blockingAwait()
        // Opening the shift sends the car to the backend, as the courier info read next shows.
        assertTrue(java.net.URL("http://127.0.0.1:$port/v1/courier/info").readText().contains("B456EK199"))
        fetch()
        // After a new fetch, the shift is WORKING and the car is busy.
        assertEquals(Shift.State.WORKING to CarStatus.CarBusy, interactor.listenShiftStates().blockingFirst())
        assertEquals(MapMode.STANDARD, interactor.getFetchTaskType().blockingGet())

        // The offer is accepted by the offerId taken from the current task 9.
        interactor.acceptOffer(tasks().first { it.id == 9L }.offerId).blockingAwait()
        fetch()
        assertEquals(TaskState.NEW, tasks().first { it.id == 9L }.state)
        // Once accepted, task 9 is NEW and no offer remains available.
        assertEquals(false, interactor.listenOfferTasksAvailability().blockingFirst())

        // Closing the shift must complete without an error.
        interactor.cancelShift().blockingAwait()
    }

    /**
     * The hand-over repository shares the store and reads here for its location.
     */
    private fun giveout() = GiveoutRepository(
        retrofit.create(GiveoutApi::class.java), TasksPreferences(app),
        LocationRequester { Single.fromCallable { Result.success(here) } }, store, BoxDbMapper, app
    )

    /**
     * Backs UserSettingsProvider with UserPreferences by method name.
     */
    private fun settings(): UserSettingsProvider {
        val settings = UserPreferences(app)
        // Each call invokes the UserPreferences method with the same name and no parameters; when
        // no such method exists, first throws.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            UserPreferences::class.java.methods.first { it.name == method.name && it.parameterCount == 0 }.invoke(settings)
        } as UserSettingsProvider
    }

    /** The hand-over screen's interactor as the app joins it: the distance check over the hand-over repository. */
    private fun handOver(): DeliveryToDoorInteractor {
        // Fetches first so the store holds the tasks that the distance check reads.
        fetch()
        val giveout = giveout()
        // The clock's true-time source only records calls.
        return DeliveryToDoorInteractor(GiveoutTaskDistanceUseCase(giveout), giveout, settings(), ClockService(recorder(TrueTimeInteractor::class.java)))
    }

    @Test
    fun aTaskOnTheWayArrivesOnlyNearItsAddress() {
        val giveout = giveout()
        // A second interactor built with the real settings, distance check and hand-over
        // repository. It shares the first interactor's tasks repository, so both see the same
        // tasks.
        val shift = ShiftTaskInteractor(
            settings(), GiveoutTaskDistanceUseCase(giveout), recorder(ShiftTaskRepository::class.java), giveout,
            interactor.tasksRepository, recorder(PlayerControl::class.java), recorder(PersonalDataRepository::class.java)
        )
        fetch()
        // At the starting location, changing task 1's state moves it to IN_PROGRESS.
        shift.changeState(tasks().first { it.id == 1L }).blockingAwait()
        fetch()
        val onTheWay = tasks().first { it.id == 1L }
        assertEquals(TaskState.IN_PROGRESS, onTheWay.state)

        // about 2 km from the task's address, where 500 m are allowed
        here = Location("test").apply { latitude = 55.74; longitude = 37.60 }
        // materialize turns the error into a notification, so the test can take it without the
        // blocking call throwing.
        val far = shift.changeState(onTheWay).toObservable<Any>().materialize().blockingFirst().error
        assertEquals(500, (far as FarFromTaskException).allowedDistance)

        // A point near task 1's address, so the next change is allowed and moves the task to
        // ARRIVED.
        here = Location("test").apply { latitude = 55.757; longitude = 37.615 }
        shift.changeState(onTheWay).blockingAwait()
        fetch()
        assertEquals(TaskState.ARRIVED, tasks().first { it.id == 1L }.state)
    }

    @Test
    fun aHandOverFromTooFarShowsTheDistanceErrorAndFromTheDoorFinishesTheTask() {
        val handOver = handOver()

        // about 2 km from the first task's address, where 500 m are allowed
        here = Location("test").apply { latitude = 55.74; longitude = 37.60 }
        // test().await() waits for the io thread to finish, and errors().single() takes the one
        // error.
        val far = handOver.updateLocation(1, null, true).subscribeOn(Schedulers.io()).test().await().errors().single()
        // The 500 m limit and an actual distance over 1000 m are checked together as one pair.
        assertEquals(500 to true, (far as FarFromTaskException).allowedDistance to (far.actualDistance > 1000))

        here = Location("test").apply { latitude = 55.757; longitude = 37.615 }
        handOver.updateLocation(1, null, true).subscribeOn(Schedulers.io()).blockingAwait()
        // Once the hand-over succeeds near the address, task 1 is the only closed task.
        assertEquals(listOf(1L), interactor.loadClosedTasks().blockingGet().map { it.id })
    }

    @Test
    fun aDeliveryToTheDoorUploadsItsPhotoAndFinishesTheTask() {
        val handOver = handOver()
        val photo = File(app.cacheDir, "door.jpg")
        // A 40×40 JPEG is written to the cache directory as the door photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The arrival for task 2 carries the photo path and the courier's current position.
        handOver.updateArrival(2, DoorDeliveryImage(photo.path, false), here.let { LatLng(it.latitude, it.longitude) }, false)
            .subscribeOn(Schedulers.io()).blockingAwait()

        // The local photo file no longer exists after the arrival completes.
        assertEquals(false, photo.exists())
        // Task 2 is then the only closed task.
        assertEquals(listOf(2L), interactor.loadClosedTasks().blockingGet().map { it.id })
    }
}
