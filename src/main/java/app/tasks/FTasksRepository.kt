/*
 * Serves canned task, shift and closed-task data built from debug preferences, with fixed delays,
 * behind the task repository contract. Stored task lists come from TaskStore through TaskMapper,
 * while shift state, counters and flags are read from and written to TasksPreferences. Updates
 * flow through tasksUpdateState: requestTasksUpdate sets SHOULD_UPDATE_STATE, the init
 * subscription reacts by running fetchTasks, then writes NO_UPDATE_STATE back. rejectOrder and
 * openShift write debug preference values that later canned responses read. pendingUpdate is set
 * by sendNextTaskEvent and read by getPendingUpdate.
 */
package app.tasks

import android.annotation.SuppressLint
import app.context.TasksPreferences
import app.db.tasks.TaskStore
import app.flex.taskrx.FTasksRepositoryContract
import app.rx2.formatRfc3339Local
import app.rx2.toJustSingle
import app.scheduling.SchedulersComponent
import app.task.mapper.TaskMapper
import flex.task.Task
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.flextasklist.data.model.raw.AddressRaw
import ru.renlero.flex.flextasklist.data.model.raw.BoxRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.ShiftRaw
import ru.renlero.flex.flextasklist.data.model.raw.TaskRaw
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.raw.TimeslotRaw
import ru.renlero.flex.memo.data.model.raw.MemoRaw
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.tracking.location.data.LocationRequester
import vehicle.LicensePlate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * CheckResult is suppressed because the init subscription's Disposable is not kept; this class
 * never disposes it.
 */
@SuppressLint("CheckResult")
class FTasksRepository(
    schedulersFactory: SchedulersComponent,
    private val flexDao: TaskStore,
    val ftasksPreferences: TasksPreferences,
    private val mapperToTaskResponse: TasksResponseRaw.MapperToTaskResponse,
    private val mapperToClosedTask: ClosedTasksResponse.MapperToClosedTask,
    private val taskMapper: TaskMapper,
    private val locationRetriever: LocationRequester,
    val debugSharedPreferences: DebugSharedPreferences
) : FTasksRepositoryContract {

    /**
     * True only while a sendNextTaskEvent chain is running, from subscription until doFinally; it
     * is a plain field read at call time by getPendingUpdate.
     */
    private var pendingUpdate: Boolean = false

    /**
     * Starts at -1L and this class never pushes a new value; getLastTaskId returns the subject
     * itself, so callers can. It and progress are RxJava 3 subjects, while the other streams here
     * use RxJava 2 types.
     */
    private val lastTaskId = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(-1L)
    /**
     * Starts at 0f, is never pushed to here, and is exposed as-is by getRouteDistance.
     */
    private val progress = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0f)

    override fun getLastTaskId() = lastTaskId

    override fun getRouteDistance() = progress

    // Mock tasks built from the debug preferences
    private val mockTasksProvider: () -> List<TaskRaw> = {
        listOf(
            TaskRaw(
                AddressRaw(
                    55.81475133027622,
                    37.57302275667269,
                    "Тестовая обл., г. Примерный, ул. Условная, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"
                ),
                listOf(
                    BoxRaw("11563484-0185-1", "6001702374430", 1200),
                    BoxRaw("11563484-0186-2", "6001702374430", 1200)
                ),
                3556788L,
                "Экспресс Даркстор",
                6788L,
                "89111111111",
                "Позвонить за час до приезда",
                0,
                debugSharedPreferences.debugMockTaskState.value,
                1500,
                LocalDateTime.now().plusSeconds(60).formatRfc3339Local(),
                TimeslotRaw("2022-12-20T15:00:00+03:00", "2022-12-20T23:00:00+03:00"),
                100000,
                debugSharedPreferences.debugMockTaskType.value,
                false,
                MemoRaw("text", 123456789L, "courierLogin"),
                false,
                "1000",
                true,
                emptyList()
            ),
            TaskRaw(
                AddressRaw(
                    55.81275133027622,
                    37.55302275667269,
                    "Тестовая обл., г. Примерный, ул. Условная, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"
                ),
                listOf(
                    BoxRaw("11563484-0185-1", "6001702374430", 1200),
                    BoxRaw("11563484-0186-2", "6001702374430", 1200)
                ),
                3556786L,
                "Экспресс Даркстор",
                6788L,
                "89111111111",
                "Позвонить за час до приезда",
                10,
                debugSharedPreferences.debugMockTaskState.value,
                1500,
                LocalDateTime.now().plusSeconds(60).formatRfc3339Local(),
                TimeslotRaw("2022-12-20T15:00:00+03:00", "2022-12-20T23:00:00+03:00"),
                1000,
                debugSharedPreferences.debugMockTaskType.value,
                false,
                MemoRaw("text", 123456789L, "courierLogin"),
                false,
                "1000",
                true,
                emptyList()
            ),
            TaskRaw(
                AddressRaw(
                    55.81075133027622,
                    37.53302275667269,
                    "Тестовая обл., г. Примерный, ул. Условная, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"
                ),
                listOf(
                    BoxRaw("11563484-0185-1", "6001702374430", 1200),
                    BoxRaw("11563484-0186-2", "6001702374430", 1200)
                ),
                3556784L,
                "Экспресс Даркстор",
                6788L,
                "89111111111",
                "Позвонить за час до приезда",
                0,
                debugSharedPreferences.debugMockTaskState.value,
                1500,
                LocalDateTime.now().plusSeconds(60).formatRfc3339Local(),
                TimeslotRaw("2022-12-20T15:00:00+03:00", "2022-12-20T23:00:00+03:00"),
                1000,
                debugSharedPreferences.debugMockTaskType.value,
                false,
                MemoRaw("text", 123456789L, "courierLogin"),
                true,
                "1000",
                true,
                emptyList()
            )
        )
    }

    // No tasks are returned once the mock shift is closed or the mock task is done
    private val mockTasksResponseProvider: () -> TasksResponseRaw = {
        TasksResponseRaw(
            ShiftRaw(
                debugSharedPreferences.debugMockShiftState.value,
                debugSharedPreferences.debugMockCourierType.value
            ),
            if (debugSharedPreferences.debugMockShiftState.value != "CLOSED" &&
                debugSharedPreferences.debugMockTaskState.value != "DONE"
            ) {
                // The list is rebuilt on every call, so each response reads the current debug task
                // state and type and a deadline of now plus 60 seconds.
                mockTasksProvider()
            } else {
                // The response still carries the debug shift state and courier type, so shift
                // changes reach callers even with no tasks.
                emptyList()
            },
            false
        )
    }

    /**
     * Builds two entries that share one id and differ only in the last boolean; the debug task
     * state and type are read each time the lambda runs.
     */
    private val mockClosedTasksProvider: () -> ClosedTasksResponse = {
        ClosedTasksResponse(
            listOf(
                ClosedTaskRaw(
                    AddressRaw(
                        55.81475133027622,
                        37.57302275667269,
                        "Тестовая обл., г. Примерный, ул. Условная, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"
                    ),
                    3556788L,
                    "Экспресс Даркстор",
                    6788L,
                    debugSharedPreferences.debugMockTaskState.value,
                    debugSharedPreferences.debugMockTaskType.value,
                    false
                ),
                ClosedTaskRaw(
                    AddressRaw(
                        55.81475133027622,
                        37.57302275667269,
                        "Тестовая обл., г. Примерный, ул. Условная, д. 1, стр. 1, кв. 1, подъезд 1, этаж 1"
                    ),
                    3556788L,
                    "Экспресс Даркстор",
                    6788L,
                    debugSharedPreferences.debugMockTaskState.value,
                    debugSharedPreferences.debugMockTaskType.value,
                    true
                )
            )
        )
    }

    init {
        // flatMapSingle waits for fetchTasks, and the reset to NO_UPDATE_STATE happens only after
        // that Single succeeds, about one second later; the reset itself emits again but is
        // dropped by the filter. Because delay emits on its own scheduler, onNext runs there, not
        // on the main scheduler. An error ends this subscription, and later update requests then
        // go unhandled.
        ftasksPreferences.tasksUpdateState
            .asObservable()
            .observeOn(schedulersFactory.mainScheduler)
            .filter { it.shouldUpdate }
            .flatMapSingle { fetchTasks() }
            .subscribeBy(
                onError = { timber.log.Timber.Forest.e(it) },
                onNext = {
                    ftasksPreferences.tasksUpdateState.value = FTasksUpdateState.NO_UPDATE_STATE
                }
            )
    }

    override fun observeHasOfferTasks(): Observable<Boolean> = ftasksPreferences.hasOfferTasks.asObservable()

    override fun observeRouteCalculating(): Observable<Boolean> = ftasksPreferences.isRouteCalculating.asObservable()

    /**
     * Emits the pause-shift-available preference, whatever the method name suggests.
     */
    override fun observeIsOpening(): Observable<Boolean> = ftasksPreferences.isPauseShiftAvailable.asObservable()

    /**
     * Emits the rejected-offers counter, which resetPendingOffers, acceptOrder and closeShift set
     * to 0.
     */
    override fun observePendingOffers(): Observable<Int> = ftasksPreferences.rejectedOffersCount.asObservable()

    /**
     * Gives a one-time snapshot; a sendNextTaskEvent that starts later is not reflected.
     */
    override fun getPendingUpdate(): Single<Boolean> = pendingUpdate.toJustSingle()

    override fun getRouteCalculating(): Single<Boolean> = ftasksPreferences.isRouteCalculating.value.toJustSingle()

    override fun getCourierType() = ftasksPreferences.courierType.value.toJustSingle()

    /**
     * Single.just evaluates its argument at once, so the debug state is read when fetchTasks is
     * called, not on subscription. The pair takes routeCalculating from the mapped response but
     * the shift state from preferences; with the debug shift CLOSED, the task list is empty, yet
     * the pair still reports whatever shiftState holds.
     */
    override fun fetchTasks(): Single<Pair<Boolean, Shift.State>> {
        return Single.just(mockTasksResponseProvider())
            .delay(1, TimeUnit.SECONDS)
            .map(mapperToTaskResponse)
            .map { response ->
                Pair(response.routeCalculating, ftasksPreferences.shiftState.value)
            }
    }

    /**
     * Setting this value triggers the init subscription, which calls fetchTasks and resets the
     * state afterwards.
     */
    override fun requestTasksUpdate() {
        ftasksPreferences.tasksUpdateState.value = FTasksUpdateState.SHOULD_UPDATE_STATE
    }

    /**
     * combineLatest emits only after both preferences have produced a value, then again whenever
     * either one changes.
     */
    override fun observeShift(): Observable<Shift> {
        return Observables.combineLatest(
            ftasksPreferences.shiftState.asObservable(),
            ftasksPreferences.courierType.asObservable()
        )
            .map { Shift(it.first, it.second) }
    }

    /**
     * One-shot read from the store; listenTasks below instead emits again on each store change,
     * both mapped through the same toTasks.
     */
    override fun getTasks() = flexDao.getTasks().map(taskMapper::toTasks)

    override fun listenTasks() = flexDao.listenTasks().map(taskMapper::toTasks)

    /**
     * As with fetchTasks, the canned response is built when the method is called.
     */
    override fun getClosedTasks() = Single.just(mockClosedTasksProvider()).map(mapperToClosedTask)

    override fun observeHasActiveTasks(): Observable<Boolean> {
        return ftasksPreferences.hasCurrentTasks.asObservable()
    }

    /**
     * Read straight from the debug flag, so the value persists as that preference does.
     */
    override val isCourierTypeResolved: Boolean
        get() = debugSharedPreferences.debugMockCourierTypeResolvedFlag.value

    override fun markCourierTypeResolved() {
        debugSharedPreferences.debugMockCourierTypeResolvedFlag.value = true
    }

    override fun resetPendingOffers() {
        ftasksPreferences.rejectedOffersCount.value = 0
    }

    /**
     * The debug task state becomes NEW only if the store deletion completes; an error skips the
     * write.
     */
    override fun rejectOrder(orderNumber: Long): Completable =
        flexDao.deleteOfferTasks()
            .doOnComplete {
                debugSharedPreferences.debugMockTaskState.value = "NEW"
            }

    /**
     * The 2-second delay postpones the completion signal, so the counter reset and downstream
     * callers both wait after the store update.
     */
    override fun acceptOrder(orderNumber: Long): Completable =
        flexDao.acceptOfferTasks()
            .delay(2, TimeUnit.SECONDS)
            .doOnComplete {
                ftasksPreferences.rejectedOffersCount.value = 0
            }

    /**
     * Returns a fixed list with ids 0 to 4.
     */
    override fun getCancellationReasons(taskId: Long): Single<List<TaskCancellationReason>> =
        listOf(
            TaskCancellationReason("0", "Нет связи с клиентом"),
            TaskCancellationReason("1", "Клиент не открывает дверь"),
            TaskCancellationReason("2", "Клиент не открывает дверь"),
            TaskCancellationReason("3", "Неверный адрес"),
            TaskCancellationReason(
                "4",
                "Проверка длиного текста, поскольку у меня с фантазией плохо, на этом и закончим"
            )
        ).toJustSingle()

    override fun sendNextTaskEvent(
        task: Task,
        location: LatLng?
    ): Completable {
        // Trace with location null: after 2 seconds requireNotNull throws
        // IllegalArgumentException, so requestTasksUpdate is skipped, doFinally clears
        // pendingUpdate, and the error is turned into normal completion below. With a location, an
        // update is requested after the wait.
        return Completable.timer(2, TimeUnit.SECONDS)
            .doOnSubscribe { pendingUpdate = true }
            .doOnComplete { requireNotNull(location) }
            .andThen(Completable.fromAction { requestTasksUpdate() })
            .doFinally { pendingUpdate = false }
            .onErrorResumeNext { error ->
                if (error is IllegalArgumentException) {
                    // Only IllegalArgumentException, which the null-location check throws, is
                    // swallowed here.
                    Completable.complete()
                } else {
                    // Other errors, including any from requestTasksUpdate, still reach the
                    // subscriber.
                    Completable.error(error)
                }
            }
    }

    /**
     * Snapshot of the stored shift state; observeShift gives the live stream.
     */
    override fun getShiftState() = ftasksPreferences.shiftState.value.toJustSingle()

    /**
     * Only waits and resets the counter; the shift state preference is not changed here.
     */
    override fun closeShift(): Completable =
        Completable.timer(2, TimeUnit.SECONDS)
            .doOnComplete {
                ftasksPreferences.rejectedOffersCount.value = 0
            }

    override fun openShift(license: LicensePlate?): Completable {
        // The location result is discarded, and any error is also turned into completion, so this
        // never fails on location.
        return locationRetriever.requestLocation(30_000L)
            .flatMapCompletable { Completable.complete() }
            .onErrorResumeNext { Completable.complete() }
            .doOnComplete {
                // Runs on every completion path, including a failed location request; later
                // fetchTasks responses then carry OPENING as the shift state.
                debugSharedPreferences.debugMockShiftState.value = "OPENING"
            }
    }
}
