/*
 * Runs the reasons flows through CysaVexComponent built over a test application: the task problem
 * screen, the item reject screen, the seller pickup screen with photos, and two background
 * workers. Each presenter is built from a fresh component, given its arguments, and attached to a
 * proxy view that reports named calls to a lambda. The test then polls, idling the main looper,
 * until the awaited call arrives. Results are read from the shared router's route command and from
 * rows fetched with raw SQL. Io and main Rx schedulers are trampolined for each test and reset
 * afterwards.
 */
package ru.renlero.flex.cysavex

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import app.clientreturn.mapping.ClientReturnItemMapper
import app.di4.CysaVexComponent
import app.di9.DeliveryItemMapper
import app.mapping2.ItemStateMapper
import app.mapping2.PictureMapper
import app.mapping2.RejectReasonMapper
import app.mapping2.TaskTypeMapper
import app.scheduling.AppSchedulers
import background.BackgroundTestApp
import cysavex.CysaVexInteractor
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.UnknownErrorSender
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.cysavex.data.worker.LoadRejectReasonsWorker
import ru.renlero.flex.cysavex.data.worker.TaskTroubleWorker
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph
import ru.renlero.flex.cysavex.presentation.elementreasons.ElementReasonsView
import ru.renlero.flex.cysavex.presentation.elementreasons.seller.SellerReasonPresenter
import ru.renlero.flex.cysavex.presentation.elementreasons.seller.SellerReasonView
import ru.renlero.flex.cysavex.presentation.tasktrouble.TaskTroubleView
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.taskcomplete.TaskCompleteTestApp
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import taskcomplete.impl.TaskErrorHandler

/** The application component's reasons part (CysaVexComponent.Dependencies) over the stand-in backend and a Room task store. */
class ReasonsTestApp : TaskCompleteTestApp(), CysaVexComponent.Dependencies {
    /**
     * One router for the whole app, with no screens; awaitRoute reads the commands the presenters
     * send to it.
     */
    val router = Router(emptySet())

    /**
     * Adds this app under the Dependencies interface to the services of the parent test app, so
     * the component can look its dependencies up.
     */
    override fun getServices(): Map<Class<*>, Any> = super.getServices() + (CysaVexComponent.Dependencies::class.java to this)
    /**
     * NewInstanceFactory creates view models through their no-argument constructors.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    override fun schedulersFactory() = AppSchedulers()
    override fun getAuthRepository() = DeliveryItemMapper(ItemStateMapper(), PictureMapper(), RejectReasonMapper())
    override fun getNetworkConfig() = taskDao()
    /**
     * Cancellation handling works on the same task DAO the tests write tasks into.
     */
    override fun cancellationTaskHandler() = TaskErrorHandler(taskDao())
    override fun getEventBus() = TaskTypeMapper()
    override fun getCacheStorage() = ClientReturnItemMapper(ItemStateMapper(), PictureMapper(), RejectReasonMapper())
    override fun getUnknownErrorSender() = object : UnknownErrorSender {
        override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit
    }
    override fun router() = router
}

/** Reasons jobs: a task problem picked and sent, an item rejected with a reason, a seller pickup's failed save shown, the problem uploaded by its worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReasonsTestApp::class)
class ReasonsTest {

    private lateinit var app: ReasonsTestApp

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as ReasonsTestApp
        // The user is marked as logged in before any component or presenter is built.
        app.userPreferences.isUserLoggedIn.value = true
        // the screens' io and main schedulers run in place, so a presenter's load is done when its call returns
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Both plugin hooks are reset, so the trampolines do not carry over into other test
        // classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Polls done for up to 30 s, idling the main looper and sleeping 20 ms between checks. On
     * timeout it returns without failing, so the assertion that follows reports the problem.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30000
        // done is checked before the deadline, so a condition that already holds returns at once
        // without idling.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The presenters hold their views weakly: the test keeps each recorded view until it ends. */
    private val views = mutableListOf<Any>()

    /**
     * Builds a proxy of view interface V that passes each call's method name and arguments to
     * record and returns null. A call with no arguments is passed an empty array. The proxy is
     * added to views so the presenter's weak reference stays alive.
     */
    private inline fun <reified V : Any> view(crossinline record: (String, Array<Any?>) -> Unit) =
        (Proxy.newProxyInstance(javaClass.classLoader, arrayOf(V::class.java)) { _, method, args ->
            record(method.name, args ?: emptyArray()); null
        } as V).also { views += it }

    /**
     * Waits until the router holds a route command and takes it through handleAndExecuteNonNull.
     * Returns null when no command arrives within 30 s.
     */
    private fun awaitRoute(): RouteCommand? {
        var command: RouteCommand? = null
        waitFor { app.router.routeEvents.value?.handleAndExecuteNonNull { command = it }; command != null }
        return command
    }

    /** The seller pickup task [taskId] and its reasons presenter, with its arguments set. */
    private fun sellerPresenter(taskId: Long): SellerReasonPresenter {
        // The task is stored as a seller pickup before the presenter is built and pointed at it.
        app.taskDao().saveDeliveryTask(TaskEntity().apply { id = taskId; type = TaskTypeDb.SELLER_PICKUP })
        // The cast fails if the component's elementReasonsUseCase yields anything other than a
        // SellerReasonPresenter.
        return (CysaVexComponent(app).elementReasonsUseCase.get() as SellerReasonPresenter)
            .apply { setArguments(CysaVexNavGraph.SellerReasonScreen.SellerReasonArgs(taskId)) }
    }

    /**
     * Runs raw SQL on the app database and returns the first row's columns as strings. use closes
     * the cursor. When the query finds no row, moveToFirst returns false and getString fails.
     */
    private fun query(sql: String) = app.database.openHelper.readableDatabase.query(sql).use {
        it.moveToFirst()
        (0 until it.columnCount).map { i -> it.getString(i) }
    }

    @Test
    fun aTaskProblemIsPickedFromTheServersReasonsAndSentForTheTask() {
        // WorkManager is taken up front so the unique work enqueued by the submit can be read
        // afterwards.
        val workManager = app.workManager()
        app.taskDao().saveDeliveryTask(TaskEntity().apply { id = 1; type = TaskTypeDb.CLIENT_DELIVERY })
        val shown = mutableListOf<List<RejectReason>>()
        val presenter = CysaVexComponent(app).taskTroublePresenter.get()
        presenter.initArguments(CysaVexNavGraph.TaskTroubleScreen.TaskTroubleArgs(1))

        // Only lists passed to showTaskTroubles are recorded; every other view call is ignored.
        presenter.attachView(view<TaskTroubleView> { name, args -> if (name == "showTaskTroubles") shown += args[0] as List<RejectReason> })
        waitFor { shown.isNotEmpty() }
        // The reasons come from the server's data, in the order the view receives them.
        assertEquals(listOf("Client does not answer", "Wrong address"), shown.first().map { it.name })

        // The second reason shown is submitted for task 1.
        presenter.submitRejectReason(shown.first()[1])
        assertTrue(awaitRoute() is RouteCommand.Finish)
        // Submitting moves the stored task to HAVE_TROUBLES.
        assertEquals("HAVE_TROUBLES", query("SELECT state FROM task WHERE id = 1").single())
        // Exactly one work entry exists under the unique chain name that LocationFacadeWorkerInput
        // gives task 1.
        assertEquals(1, workManager.getWorkInfosForUniqueWork(LocationFacadeWorkerInput.getUniqueNameForChain("1")).get().size)
    }

    @Test
    fun anItemIsRejectedWithTheReasonPickedOnTheReasonsScreen() {
        // Task 2 holds one order, one posting and one item, linked by the composite key "20_2" and
        // posting id 7, so the item with uuid kettle can be reached from the task.
        app.taskDao().saveDeliveryTask(TaskEntity().apply {
            id = 2; type = TaskTypeDb.CLIENT_DELIVERY
            deliveryOrders = listOf(DeliveryOrderEntity().apply {
                idAndTaskId = "20_2"; taskId = 2
                postings = listOf(DeliveryPostingEntity().apply {
                    id = 7; orderIdAndTaskId = "20_2"
                    items = listOf(DeliveryItemEntity().apply { uuid = "kettle"; postingId = 7; name = "Kettle" })
                })
            })
        })
        val shown = mutableListOf<List<RejectReason>>()
        val presenter = CysaVexComponent(app).elementReasonsPresenter.get()
        // The screen is opened for the kettle item of a client delivery.
        presenter.initArguments(CysaVexNavGraph.CysaVexScreen.CysaVexArgs(CysaVexExtra(CysaVexExtra.Type.CLIENT_DELIVERY_ITEM, setOf("kettle")), false))

        presenter.attachView(view<ElementReasonsView> { name, args -> if (name == "showRejectReasons") shown += args[0] as List<RejectReason> })
        waitFor { shown.isNotEmpty() }
        assertEquals(listOf("Item is damaged"), shown.first().map { it.name })

        // single fails unless exactly one reason was offered for the item.
        presenter.setSelectedRejectReason(shown.first().single())
        // The screen finishes with a result, not only a plain close; its data is checked next.
        val result = (awaitRoute() as RouteCommand.Finish).result as NavResult.Result<*>
        assertEquals(CysaVexNavGraph.CysaVexScreen.Result(true), result.data)
        // The picked reason's name and id are written into the item's rr_ columns.
        assertEquals(listOf("Item is damaged", "31"), query("SELECT rr_name, rr_rmsId FROM deliveryitem WHERE uuid = 'kettle'"))
    }

    @Test
    fun aSellerPickupIsRejectedWithTheReasonAndThePhotoItNeeds() {
        val shown = mutableListOf<List<RejectReason>>()
        val saveEnabled = mutableListOf<Boolean>()
        val presenter = sellerPresenter(5)

        presenter.attachView(view<SellerReasonView> { name, args ->
            if (name == "showReasons") shown += args[0] as List<RejectReason>
            if (name == "setSaveButtonEnabled") saveEnabled += args[0] as Boolean
        })
        waitFor { shown.isNotEmpty() }
        // The seller pickup offers exactly one reason; single fails otherwise.
        val closed = shown.first().single()
        assertEquals("Seller is closed", closed.name)

        // the reason needs a photo: save waits for one
        presenter.onReasonsSelected(setOf(closed))
        // Two save-button states are awaited after the selection; the last one is false until a
        // photo is added.
        waitFor { saveEnabled.size >= 2 }
        assertEquals(false, saveEnabled.last())
        // Adding a photo path lets the save button turn on.
        presenter.onPhotosAdded(listOf("/photos/closed.jpg"))
        waitFor { saveEnabled.last() }
        assertEquals(true, saveEnabled.last())
        presenter.submitReasons(setOf(closed))
        assertTrue(awaitRoute() is RouteCommand.Finish)
        // One reason row is stored for task 5 with id 21, and the photo path is stored beside it.
        assertEquals(listOf("21"), query("SELECT id FROM sellerrejectreason WHERE taskId = 5"))
        assertEquals(listOf("/photos/closed.jpg"), query("SELECT localPhotoUri FROM sellerrejectphoto WHERE taskId = 5"))
    }

    @Test
    fun aSellerPickupsFailedSaveKeepsItsScreenAndShowsTheError() {
        val shown = mutableListOf<List<RejectReason>>()
        val calls = mutableListOf<String>()
        val presenter = sellerPresenter(7)
        presenter.attachView(view<SellerReasonView> { name, args ->
            calls += name
            if (name == "showReasons") shown += args[0] as List<RejectReason>
        })
        // The reasons load first, so a reason exists to submit once the table is gone.
        waitFor { shown.isNotEmpty() }

        // the store can't take the reasons, so the save fails
        app.database.openHelper.writableDatabase.execSQL("DROP TABLE SellerRejectReason")
        presenter.submitReasons(setOf(shown.first().single()))
        // Right after the submit no route command is pending, so the screen stays open.
        assertEquals(null, app.router.routeEvents.value)
        // The failed save reaches the view as a setPageState call.
        waitFor { "setPageState" in calls }
        assertTrue("setPageState" in calls)
    }

    @Test
    fun aSellerPickupsStoredPhotoIsShownAndSentOnceWhenItsScreenIsAttachedAgain() {
        val presenter = sellerPresenter(6)
        // The cast fails unless the component's cysaVexRepository yields a CysaVexInteractor.
        val interactor = CysaVexComponent(app).cysaVexRepository.get() as CysaVexInteractor
        val closed = interactor.getRejectReasons(CysaVexExtra.Type.SELLER_CARGO).blockingGet().single()
        // A rejection with one photo is stored before the screen attaches, so the photo is loaded
        // from the store.
        interactor.rejectWithPhotos(6, setOf(closed), listOf("/photos/closed.jpg")).blockingAwait()
        val photos = mutableListOf<List<String>>()
        val view = view<SellerReasonView> { name, args -> if (name == "showPhotos") photos += (args[0] as List<String>).toList() }

        // the screen is turned: its view is attached again, and the reasons and photos load again
        presenter.attachView(view)
        waitFor { photos.isNotEmpty() }
        presenter.detachView()
        // Photos from the first attach are dropped, so only the second load is checked.
        photos.clear()
        presenter.attachView(view)
        waitFor { photos.isNotEmpty() }
        assertEquals(listOf("/photos/closed.jpg"), photos.last())
        presenter.submitReasons(setOf(closed))
        assertTrue(awaitRoute() is RouteCommand.Finish)
        // One photo row remains after the submit, so attaching again and submitting did not store
        // the same photo twice.
        assertEquals(listOf("1"), query("SELECT count(*) FROM sellerrejectphoto WHERE taskId = 6"))
    }

    @Test
    fun theReasonSetsReachTheStoreThroughTheirBackgroundWorker() {
        val workManager = app.workManager()
        // as the app observer enqueues it at the start
        app.workerHelper().runUniqueWork(StartWorkModel(LoadRejectReasonsWorker.TAG, LoadRejectReasonsWorker::class.java, emptyMap()),
            ExistingWorkPolicy.KEEP, "DEFAULT_WORKER_TAG")
        // BackgroundTestApp.runWork runs a LoadRejectReasonsWorker and returns its result, which
        // must be success.
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, LoadRejectReasonsWorker::class.java))
        // The reason with rmsId 21 is stored with its name and with isPhotoRequired set to 1.
        assertEquals(listOf("Seller is closed", "1"), query("SELECT name, isPhotoRequired FROM RejectReason WHERE rmsId = 21"))
    }

    @Test
    fun theTaskProblemReachesTheServerThroughItsWorker() {
        val workManager = app.workManager()
        app.taskDao().saveDeliveryTask(TaskEntity().apply { id = 4; type = TaskTypeDb.CLIENT_DELIVERY })
        val interactor = CysaVexComponent(app).cysaVexRepository.get() as CysaVexInteractor
        // The problem for task 4 is sent through the interactor, the same way the screen sends it.
        interactor.sendTaskTrouble(4, RejectReason("Client does not answer", 11, false)).blockingAwait()

        // the facade worker takes a location fix (the main looper delivers it), then enqueues the trouble worker
        val facade = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            BackgroundTestApp.runWork(workManager, LocationFacadeWorker::class.java)
        }
        // While the worker runs, the test thread keeps idling the main looper so the fix can
        // arrive.
        while (!facade.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(ListenableWorker.Result.success(), facade.get())
        assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, TaskTroubleWorker::class.java))

        // After both workers finish, the backend reports task 4 as CANCEL.
        val task = app.retrofit.create(TaskListApi::class.java).getTasks().blockingGet().tasks!!.first { it.id == 4L }
        assertEquals("CANCEL", task.state)
    }
}
