package app.flex.taskrx

import flex.task.ClosedTask
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import model.Task
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import vehicle.LicensePlate
import io.reactivex.rxjava3.core.Completable as V3Completable
import io.reactivex.rxjava3.core.Observable as V3Observable
import io.reactivex.rxjava3.core.Single as V3Single
import io.reactivex.rxjava3.subjects.BehaviorSubject as V3BehaviorSubject

/** The shift's task list: the tasks held in the task store, the shift and offers on the server, and their flags. */
interface FTasksRepositoryContract {

    fun listenTasks(): Flowable<ArrayList<Task>>

    fun getTasks(): Single<ArrayList<Task>>

    fun getClosedTasks(): Single<List<ClosedTask>>

    /** The debug repository has no triggered load: it keeps these defaults. */
    fun startLoading() {}

    fun isLoading(): Boolean = false

    fun observeHasActiveTasks(): Observable<Boolean>

    /** Fetches the tasks into the store: whether the route is being calculated, and the shift state worked out. */
    fun fetchTasks(): Single<Pair<Boolean, Shift.State>>

    fun requestTasksUpdate()

    fun observeHasOfferTasks(): Observable<Boolean>

    fun getCourierType(): Single<Shift.CourierType>

    fun getCancellationReasons(taskId: Long): Single<List<TaskCancellationReason>>

    fun sendNextTaskEvent(task: Task, location: LatLng?): Completable

    fun getRouteCalculating(): Single<Boolean>

    fun getShiftState(): Single<Shift.State>

    fun observeRouteCalculating(): Observable<Boolean>

    fun observeIsOpening(): Observable<Boolean>

    fun observePendingOffers(): Observable<Int>

    fun resetPendingOffers()

    fun observeShift(): Observable<Shift>

    fun closeShift(): Completable

    fun openShift(licensePlate: LicensePlate?): Completable

    fun getPendingUpdate(): Single<Boolean>

    fun acceptOrder(taskId: Long): Completable

    fun rejectOrder(taskId: Long): Completable

    fun getLastTaskId(): V3BehaviorSubject<Long>

    fun getRouteDistance(): V3BehaviorSubject<Float>

    /** Whether the courier type has been resolved for this shift (set by a fetch or by the courier's choice). */
    val isCourierTypeResolved: Boolean

    fun markCourierTypeResolved()

    /** Whether a task list load triggered by the courier is running. */
    fun listenLoading(): V3Observable<Boolean> = V3Observable.just(false)

    // The names the task list interactor (RxJava 3) reads the repository under.

    val focusedTaskId: V3BehaviorSubject<Long> get() = getLastTaskId()

    val currentProgress: V3BehaviorSubject<Float> get() = getRouteDistance()

    fun checkRouteCalculating(): V3Single<Boolean> = getRouteCalculating().toV3()

    fun isRouteCalculating(): Boolean = getRouteCalculating().blockingGet()

    fun observeTasksReady(): V3Observable<Boolean> = observeHasActiveTasks().toV3()

    fun observeHasTasks(): V3Observable<Boolean> = observeHasOfferTasks().toV3()

    fun getRejectedOffersCount(): V3Observable<Int> = observePendingOffers().toV3()

    fun listenShift(): V3Observable<Shift> = observeShift().toV3()

    fun fetchState(): V3Single<Shift.State> = getShiftState().toV3()

    /** The store is brought up to date by the repository's own fetch, started by an update request. */
    fun syncTasks(): V3Completable = V3Completable.fromAction { requestTasksUpdate() }

    fun clearFocus() = getLastTaskId().onNext(-1L)

    fun resetTasks() = resetPendingOffers()

    fun openFootShift(): V3Completable = openShift(null).toV3()

    /** A task is cancelled or handed over on its own screens; the list takes its new state from the next fetch. */
    fun cancelTask(id: Long): V3Completable = syncTasks()

    fun completeTask(id: Long): V3Completable = syncTasks()
}
