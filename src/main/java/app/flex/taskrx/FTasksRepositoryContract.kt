package app.flex.taskrx

import flex.task.ClosedTask
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import model.Task
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import vehicle.LicensePlate

/** The shift's task list: the tasks held in the task store, the shift and offers on the server, and their flags. */
interface FTasksRepositoryContract {

    fun listenTasks(): Flowable<ArrayList<Task>>

    fun getTasks(): Single<ArrayList<Task>>

    fun getClosedTasks(): Single<List<ClosedTask>>

    fun startLoading()

    fun isLoading(): Boolean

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

    fun getLastTaskId(): BehaviorSubject<Long>

    fun getRouteDistance(): BehaviorSubject<Float>
}
