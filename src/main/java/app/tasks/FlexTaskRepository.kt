/*
 * Keeps the courier's task list and shift status in step with the server, storing tasks in the
 * local task store and status flags in preferences. A constructor subscription watches the
 * update-state preference: requestTasksUpdate sets it to SHOULD_UPDATE_STATE, which starts
 * fetchTasks, and the state is reset once the fetch ends. fetchTasks syncs the local tasks, then
 * derives the shift state and the offer and active-task flags. Event, shift and order calls go to
 * the API and adjust the loading flag and the rejected-offer counter, which read methods expose as
 * snapshots or observables.
 */
package app.tasks

import io.reactivex.rxkotlin.subscribeBy
import android.annotation.SuppressLint
import app.flex.taskrx.FTasksRepositoryContract
import app.flex.taskrx.toV3
import app.db.tasks.TaskStore
import app.task.mapper.TaskMapper
import model.Task
import app.context.TasksPreferences
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.flextasklist.data.model.TaskStateEvent
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.request.LocationRequest
import ru.renlero.flex.flextasklist.data.model.request.OpenShiftRequest
import ru.renlero.flex.flextasklist.data.model.request.TaskEventRequest
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.tracking.location.data.LocationRequester
import app.rx2.toJustSingle as toSingle
import app.scheduling.SchedulersComponent
import vehicle.LicensePlate
import java.util.concurrent.CancellationException

/**
 * The Disposable from the init subscription is discarded, so the refresh loop runs as long as the
 * preference observable emits.
 */
@SuppressLint("CheckResult")
class FlexTaskRepository(
    schedulersFactory: SchedulersComponent,
    private val taskListApi: TaskListApi,
    private val flexDao: TaskStore,
    private val ftasksPreferences: TasksPreferences,
    private val mapperToTaskResponse: TasksResponseRaw.MapperToTaskResponse,
    private val mapperToClosedTask: ClosedTasksResponse.MapperToClosedTask,
    private val taskMapper: TaskMapper,
    private val locationRetriever: LocationRequester
) : FTasksRepositoryContract {

    /**
     * Read only through getPendingUpdate, which copies the value at call time.
     */
    var hasPendingUpdate: Boolean = false

    /**
     * Starts at -1 until a caller pushes an id; the same subject is handed out, so every caller
     * shares it.
     */
    private val lastTaskId: io.reactivex.rxjava3.subjects.BehaviorSubject<Long> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(-1L)

    /**
     * Shared subject like lastTaskId, seeded with 0 until a distance is pushed.
     */
    private val routeDistance: io.reactivex.rxjava3.subjects.BehaviorSubject<Float> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0F)

    init {
        // Only emissions that pass ShouldUpdateFilter start a fetch; the NO_UPDATE_STATE written
        // after each fetch is filtered out, so it does not loop.
        val tasksUpdates = ftasksPreferences.tasksUpdateState.asObservable()
            .observeOn(schedulersFactory.getMainScheduler())
            .filter(FlexTaskRepository.ShouldUpdateFilter)
            .flatMapSingle {
                // Errors are logged and replaced with Unit, so one failed fetch neither ends the
                // stream nor skips resetting the state.
                fetchTasks().subscribeOn(schedulersFactory.getIoScheduler())
                    .map { Unit }
                    .doOnError { ErrorLogger(it) }
                    .onErrorReturnItem(Unit)
            }
        // onError only fires if the preference stream itself fails, since fetch errors never reach
        // here.
        tasksUpdates.subscribeBy(
            onError = ErrorLogger,
            onNext = { ftasksPreferences.tasksUpdateState.value = FTasksUpdateState.NO_UPDATE_STATE }
        )
    }

    override fun listenTasks() =
        flexDao.listenTasks().map(taskMapper::toTasks)

    override fun getTasks() =
        flexDao.getTasks().map(taskMapper::toTasks)

    override fun getClosedTasks() =
        taskListApi.getClosedTasks()
            .map(mapperToClosedTask)

    override fun startLoading() {
        // The lambda passed to io.reactivex.Completable in sendNextTaskEvent sets this back to false.
        ftasksPreferences.isTriggeredTasksLoading.value = true
    }

    override fun isLoading(): Boolean = ftasksPreferences.isTriggeredTasksLoading.value

    override fun observeHasActiveTasks(): io.reactivex.Observable<Boolean> = ftasksPreferences.hasCurrentTasks.asObservable()

    override fun fetchTasks() =
        taskListApi.getTasks()
            .map(mapperToTaskResponse)
            .map {
                val (shift, tasks, routeCalculating) = it
                // Ids of locally pending tasks; any missing from the new response are passed to
                // syncTasks as stale.
                val previousTasksIds = flexDao.getPendingTasks()
                val newTaskIds = tasks.map { it.id }
                // Tasks stored locally but no longer returned by the server
                val oldTaskIds = (previousTasksIds subtract newTaskIds).toSet()
                // apply mutates each server task before it is stored, so the returned list and the
                // stored list are the same objects.
                flexDao.syncTasks(ArrayList(tasks.map {
                    it.apply {
                        this.routeCalculating = routeCalculating

                        // photoInfo comes only from the local copy, so a refresh keeps photos for
                        // tasks already stored; new tasks keep whatever the response holds.
                        val taskDb = flexDao.findTask(it.id)
                        if (taskDb != null) {
                            it.photoInfo = taskDb.photoInfo
                        }
                    }
                }), oldTaskIds)

                // An empty list counts as not finished, so with no tasks the shift state falls
                // through to the server's value.
                val allTasksFinished = tasks.isNotEmpty() && tasks.all {
                    it.state == TaskStateDb.DONE || it.state == TaskStateDb.CANCEL
                }

                // True when the hasPlannedShift preference is false. Example: tasks [DONE, CANCEL]
                // with the preference false give CLOSING; with it true they give OPENED.
                val hasPlannedShifts = !ftasksPreferences.hasPlannedShift.value

                val shiftState: Shift.State = when {
                    tasks.isNotEmpty() && !allTasksFinished -> Shift.State.WORKING
                    allTasksFinished && !hasPlannedShifts -> Shift.State.OPENED
                    allTasksFinished && hasPlannedShifts -> Shift.State.CLOSING
                    else -> shift.state
                }

                ftasksPreferences.shiftState.value = shiftState
                ftasksPreferences.courierType.value = shift.courierType
                ftasksPreferences.isRouteCalculating.value = routeCalculating
                ftasksPreferences.isResolvedCourierType.value = true
                // The loaded list reaches the active-task timer (TaskWidgetController), as TasksResponseHandler2 hands it on.
                ftasksPreferences.isTriggeredTasksLoading.value = true

                ftasksPreferences.hasOfferTasks.value = tasks.any { it.state == TaskStateDb.OFFER }
                ftasksPreferences.hasCurrentTasks.value = tasks.any {
                    it.state == TaskStateDb.NEW
                            || it.state == TaskStateDb.IN_PROGRESS
                            || it.state == TaskStateDb.ARRIVED
                }

                // Route-calculating flag and derived shift state, after the store and preferences
                // have been written.
                routeCalculating to shiftState
            }

    override fun requestTasksUpdate() {
        // Writing this value triggers the fetch pipeline set up in init.
        ftasksPreferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
    }

    override fun observeHasOfferTasks(): io.reactivex.Observable<Boolean> = ftasksPreferences.hasOfferTasks.asObservable()

    override fun getCourierType() =
        ftasksPreferences.courierType.value.toSingle()

    /**
     * A task missing from the store makes requireNotNull throw, so the Single fails with
     * IllegalArgumentException rather than emitting an empty list.
     */
    override fun getCancellationReasons(taskId: Long): io.reactivex.Single<List<TaskCancellationReason>> =
        io.reactivex.Single.fromCallable { requireNotNull(flexDao.findTask(taskId)) }
            .map { taskDb ->
                taskMapper.toTask(taskDb).cancelReasons
            }

    override fun sendNextTaskEvent(
        task: Task,
        location: LatLng?
    ): io.reactivex.Completable {
        // Terminal and ARRIVED states throw IllegalStateException here, when the call is made,
        // before any Completable exists.
        val event = when (task.state) {
            TaskState.OFFER -> TaskStateEvent.NEW.transition
            TaskState.NEW -> TaskStateEvent.IN_PROGRESS.transition
            TaskState.IN_PROGRESS -> TaskStateEvent.ARRIVED.transition
            TaskState.ARRIVED,
            TaskState.DONE,
            TaskState.CANCEL -> error("${task.state} state is illegal to transition")
        }

        // Subscribing also requests a tasks update, so a refresh starts alongside the event
        // request, not after it.
        val sendEvent = taskListApi.sendTaskEvent(
            task.id, TaskEventRequest(
                event,
                location?.latitude,
                location?.longitude
            )
        )
            .doOnSubscribe { requestTasksUpdate() }
            .doOnComplete { }
            .andThen(io.reactivex.Completable.fromAction {
                // Only an accepted offer clears the rejected-offer counter, and only after the
                // event call succeeds.
                if (task.state == TaskState.OFFER) {
                    resetPendingOffers()
                }
            })

        // doFinally clears the loading flag on success, error or disposal. A CancellationException
        // then ends as completion, while other errors still reach the caller.
        return (sendEvent.doFinally() { ftasksPreferences.isTriggeredTasksLoading.value = false }).onErrorComplete() { error: Throwable ->
            error is CancellationException
        }
    }

    override fun getRouteCalculating() =
        ftasksPreferences.isRouteCalculating.value.toSingle()

    override fun getShiftState() =
        ftasksPreferences.shiftState.value.toSingle()

    override fun observeRouteCalculating(): io.reactivex.Observable<Boolean> {
        return ftasksPreferences.isRouteCalculating.asObservable()
    }

    override fun observeIsOpening(): io.reactivex.Observable<Boolean> {
        return ftasksPreferences.hasPlannedShift.asObservable()
    }

    override fun observePendingOffers(): io.reactivex.Observable<Int> {
        return ftasksPreferences.rejectedOffersCount.asObservable()
    }

    override fun resetPendingOffers() {
        ftasksPreferences.rejectedOffersCount.value = 0
    }

    override fun observeShift(): io.reactivex.Observable<Shift> {
        // Emits only after both preferences have a value, then again on each change to either one.
        return io.reactivex.Observable.combineLatest(
            ftasksPreferences.shiftState.asObservable(),
            ftasksPreferences.courierType.asObservable()
        ) { a, b -> a to b }
            .map(ShiftMapper)
    }

    override fun closeShift(): io.reactivex.Completable {
        // The counter is reset only when the close call completes.
        return taskListApi.sendCloseShift()
            .doOnComplete { ftasksPreferences.rejectedOffersCount.value = 0 }
    }

    override fun openShift(licensePlate: LicensePlate?): io.reactivex.Completable {
        // The location result may hold no value; the request is then sent with a null location,
        // just as brand and number are null without a plate.
        val openShift = locationRetriever.requestLocation(30000L).flatMapCompletable() { location ->
            val currentLocation = location.getOrNull()
            val locationRequest = currentLocation
                ?.let { LocationRequest(it.latitude, it.longitude) }

            val request = OpenShiftRequest(
                licensePlate?.brand,
                licensePlate?.number,
                locationRequest
            )
            taskListApi.openShift(request)
                .doOnComplete { }
        }
        // Because doOnComplete follows onErrorComplete, the OPENING state is also written when a
        // CancellationException was turned into completion.
        return openShift.onErrorComplete() { error: Throwable ->
            error is CancellationException
        }
            .doOnComplete {
                // Set locally without a fetch; a later fetchTasks may overwrite it.
                ftasksPreferences.shiftState.value = Shift.State.OPENING
            }
    }

    override fun getPendingUpdate() =
        hasPendingUpdate.toSingle()

    /**
     * Accepting resets the rejected-offer count exposed by observePendingOffers.
     */
    override fun acceptOrder(taskId: Long): io.reactivex.Completable {
        return taskListApi.acceptOrder(taskId)
            .doOnComplete {
                ftasksPreferences.rejectedOffersCount.value = 0
            }
    }

    override fun rejectOrder(taskId: Long): io.reactivex.Completable {
        return taskListApi.rejectOrder(taskId)
            .doOnComplete {
                // Read and write are separate steps, so two rejections finishing at the same time
                // could both read the same count.
                val rejectedOffers = ftasksPreferences.rejectedOffersCount.value
                ftasksPreferences.rejectedOffersCount.value = rejectedOffers + 1
            }
    }

    override fun getLastTaskId(): io.reactivex.rxjava3.subjects.BehaviorSubject<Long> {
        return lastTaskId
    }

    override fun getRouteDistance(): io.reactivex.rxjava3.subjects.BehaviorSubject<Float> {
        return routeDistance
    }

    override val isCourierTypeResolved: Boolean
        get() = ftasksPreferences.isResolvedCourierType.value

    override fun markCourierTypeResolved() {
        ftasksPreferences.isResolvedCourierType.value = true
    }

    /**
     * Bridges the preference observable to RxJava 3 for callers of that version.
     */
    override fun listenLoading() = ftasksPreferences.isTriggeredTasksLoading.asObservable().toV3()

    object ShouldUpdateFilter : (FTasksUpdateState) -> Boolean {

        // Passes a state through only when its shouldUpdate flag is set.
        override fun invoke(state: FTasksUpdateState): Boolean = state.shouldUpdate

    }

    object ShiftMapper : (Pair<Shift.State, Shift.CourierType?>) -> Shift {

        override fun invoke(state: Pair<Shift.State, Shift.CourierType?>): Shift {
            // A null courier type throws NullPointerException here, which ends the observeShift
            // stream with an error.
            return Shift(state.first, state.second!!)
        }

    }

    companion object {

        /**
         * Used both to log fetch errors inside init and as the subscription's onError handler.
         */
        object ErrorLogger : (Throwable) -> Unit {

            override fun invoke(t: Throwable) {
                timber.log.Timber.Forest.e(t)
            }

        }
    }

}
