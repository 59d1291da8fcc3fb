package app.flex.taskrx

import flex.task.CarStatus
import flex.task.ClosedTask
import flex.task.Task2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import taskmodel.FetchTaskType

/**
 * The shift's task list as the task list, map, task and closed-task screens see it (RxJava 3).
 * ShiftTaskInteractor implements it over the task repository; the screens' own names hand on to it.
 */
interface TaskListInteractor {

    fun observeTasks(): Flowable<List<Task2>>

    fun fetchTasks(): Observable<Boolean>

    fun fetchTasksCompletable(): Completable

    fun observeRouteCalculating(): Observable<Boolean>

    fun isRouteCalculating(): Boolean

    fun observeTasksReady(): Observable<Boolean>

    fun getCancellationReasons(taskId: Long): Single<List<TaskCancellationReason>>

    fun syncTasks(): Completable

    fun observeLoading(): Observable<Boolean>

    fun observeHasTasks(): Observable<Boolean>

    fun clearFocus()

    fun observeRejectedOffersCount(): Observable<Int>

    fun sendNextTask(task: Task2): Completable

    fun observeCurrentTask(): Flowable<Float>

    fun cancelTask(id: Long): Completable

    fun listenFocusedTaskId(): Flowable<Long>

    fun focusTask(taskId: Long): Completable

    fun openShift(): Completable

    fun giveOutTask(id: Long): Completable

    fun listenShiftState(): Observable<Pair<Shift.State, CarStatus>>

    fun resolveFetchState(): Single<Boolean>

    fun completeTask(id: Long): Completable

    fun setProgress(progress: Float)

    fun resetTasks()

    fun observeTaskList(): Single<List<ClosedTask>>

    fun acceptOffer(offerId: Long): Completable

    fun rejectOffer(offerId: Long): Completable

    fun pauseShift(): Completable

    fun cancelShift(): Completable

    fun isCourierTypeSelected(): Boolean

    fun onCourierTypeSelected()

    // The screens' names for the members above.

    fun listenTasks(): Flowable<List<Task2>> = observeTasks()

    fun listenShiftStates(): Observable<Pair<Shift.State, CarStatus>> = listenShiftState()

    fun listenOfferTasksAvailability(): Observable<Boolean> = observeHasTasks()

    fun listenHasCurrentTasks(): Observable<Boolean> = observeTasksReady()

    fun listenTaskListOffset(): Flowable<Float> = observeCurrentTask()

    fun listenCurrentTaskId(): Flowable<Long> = listenFocusedTaskId()

    fun listenRouteChanges(): Observable<Boolean> = observeRouteCalculating().distinctUntilChanged()

    fun selectTask(taskId: Long): Completable = focusTask(taskId)

    fun updateTasks(): Completable = syncTasks()

    fun refreshTasks(): Completable = fetchTasksCompletable()

    fun setSheetHeight(height: Float) = setProgress(height)

    /** FORBIDDEN while a task's state change is pending, else the mode of the shift state and route calculation. */
    fun getFetchTaskType(): Single<FetchTaskType>

    fun loadClosedTasks(): Single<List<ClosedTask>> = observeTaskList()

    fun observeSelectedTask(): Flowable<Long> = listenFocusedTaskId()

    fun observeTaskCount(): Flowable<Int> = observeTasks().map { it.size }.distinctUntilChanged()

    /** Moves the task on to its next state (on the way, arrived). */
    fun changeState(task: Task2): Completable

    fun reportProblem(taskId: Long): Completable = cancelTask(taskId)

    fun getTaskState(): Completable = fetchTasksCompletable()

    fun observeBottomSheetHeight(): Flowable<Float> = observeCurrentTask()

    /** The close-shift button shows while the shift has no active task. */
    fun observeCloseShiftVisibility(): Observable<Boolean> = observeTasksReady().map { !it }
}
