/*
 * Exposes a task-list repository and a few collaborators as the TaskListInteractor contract in
 * RxJava 3. Most methods forward to taskListRepository and convert older Rx results with toV3().
 * fetchTasks is the involved path: the fetch result is checked by FetchErrorMapper, other failures
 * fall back to a route-calculation check, and FetchErrorRetryDelay drives retries. Focus and
 * progress live in subjects on the repository: focusTask and setProgress push values in, and
 * listenFocusedTaskId and observeCurrentTask read them back. Shift state is paired with a car
 * state, which is resolved only while the shift is closed.
 */
package app.flex.taskrx

import app.car.repository.PersonalDataRepository
import app.caltadex.RouteFactory
import app.caltadex.ShiftRepository
import app.caltadex.ShiftTaskRepository
import app.valmezo.PlayerControl
import app.settings.UserSettingsProvider
import flex.task.ClosedTask
import flex.task.ShiftCarState
import flex.task.Task2
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.flextasklist.domain.exception.FetchTasksException
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import taskmodel.FetchTaskType

class DebugTaskListInteractor(
    private val userPreferencesRepository: UserSettingsProvider,
    val checkDistanceUseCase: RouteFactory,
    private val giveoutInteractor: ShiftTaskRepository,
    private val giveoutRepository: ShiftRepository,
    val taskListRepository: FTasksRepositoryContract,
    private val timerInteractor: PlayerControl,
    val carInteractor: PersonalDataRepository,
) : TaskListInteractor {

    /**
     * Each list the repository emits goes through TaskIndexer before it reaches subscribers.
     */
    override fun observeTasks() = taskListRepository.listenTasks().toV3().map {
        TaskIndexer.invoke(it)
    }

    override fun fetchTasks(): Observable<Boolean> {
        // FetchTasksException errors pass through unchanged, and any other error is swapped for a
        // route-calculation check through RouteErrorMapper(error). Errors from both branches reach
        // retryWhen, which resubscribes to the whole chain (fetch included) each time the
        // Observable built for that error emits.
        return taskListRepository.fetchTasks().toV3()
            .flatMapObservable(FetchErrorMapper::invoke)
            .onErrorResumeNext { error: Throwable ->
                if (error is FetchTasksException) {
                    Observable.error(error)
                } else {
                    taskListRepository.checkRouteCalculating().flatMapObservable(RouteErrorMapper(error)) as Observable<Boolean>
                }
            }
            .retryWhen(ErrorRetryMapper::invoke)
    }

    override fun fetchTasksCompletable(): Completable {
        // Runs the same fetch but drops its result, so neither the FetchErrorMapper checks nor the
        // retries apply here.
        return taskListRepository.fetchTasks().toV3().ignoreElement()
    }

    override fun observeLoading(): Observable<Boolean> {
        // Repeated values are dropped, so a true, true, false sequence reaches subscribers as
        // true, false.
        return taskListRepository.listenLoading().distinctUntilChanged()
    }

    override fun observeRejectedOffersCount(): Observable<Int> {
        // Counts below 3 are dropped: 2 is filtered out, while 3 and 5 pass.
        return taskListRepository.getRejectedOffersCount()
            .filter(RejectedOffersFilter::invoke)
    }

    override fun sendNextTask(task: Task2): Completable {
        // A failure while reading the route or checking the distance becomes true, so the task is
        // treated as in route. The resulting flag is passed to NextTaskSender together with this
        // interactor and the task.
        return (giveoutRepository.getCurrentRoute() as io.reactivex.Single<Any>).toV3()
            .map { currentRoute -> checkDistanceUseCase.isNextTaskInRoute(task, currentRoute) }
            .onErrorReturnItem(true)
            .flatMapCompletable(NextTaskSender(this, task))
    }

    override fun observeCurrentTask(): Flowable<Float> {
        // LATEST keeps only the newest progress while downstream is busy, and equal values pushed
        // again by setProgress are dropped.
        return taskListRepository.currentProgress.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }

    override fun listenFocusedTaskId(): Flowable<Long> {
        // While the timer is active, each focused id unmutes the timer and is resolved against the
        // current task list by FirstTaskOrIdMapper. Otherwise the id passes through as is. Because
        // this uses flatMap, a lookup for an older id can still emit after a newer id has arrived.
        return taskListRepository.focusedTaskId.toFlowable(BackpressureStrategy.LATEST).flatMap { taskId ->
            if (timerInteractor.isActive()) {
                timerInteractor.setMuted(false)
                taskListRepository.getTasks().toV3().flatMapPublisher(FirstTaskOrIdMapper(this, taskId))
            } else {
                Flowable.just(taskId)
            }
        }
    }

    override fun focusTask(taskId: Long): Completable {
        return Completable.fromRunnable {
            // Runs only on subscription and feeds the same subject that listenFocusedTaskId reads.
            taskListRepository.focusedTaskId.onNext(taskId)
        }
    }

    override fun openShift(): Completable {
        // The courier type selects the Completable through ShiftCourierTypeAction, which receives
        // this interactor. toV3 is applied to the combined result.
        return taskListRepository.getCourierType().flatMapCompletable(
            ShiftCourierTypeAction(this),
        ).toV3()
    }

    override fun listenShiftState(): Observable<Pair<Shift.State, ShiftCarState>> {
        // Only a CLOSED shift gets a real car state. AUTO maps the car repository items through
        // ResultToStateMapper on the io scheduler, FOOT gives WithoutCar and UNDEFINED gives
        // Undefined, and ShiftStatePairMapper pairs the result with the shift. Every other state
        // is paired with Undefined. With flatMap, an AUTO car stream keeps emitting after later
        // shift values arrive until it completes.
        return taskListRepository.listenShift().flatMap { shift ->
            when (shift.state) {
                Shift.State.CLOSED -> {
                    when (shift.courierType) {
                        Shift.CourierType.AUTO -> carInteractor.observeItems().toV3()
                            .subscribeOn(Schedulers.io())
                            .map(ResultToStateMapper.InstanceHolder.instance::invoke)

                        Shift.CourierType.FOOT -> Observable.just(ShiftCarState.WithoutCar)

                        Shift.CourierType.UNDEFINED -> Observable.just(ShiftCarState.Undefined)
                    }.map(ShiftStatePairMapper(shift)::invoke)
                }

                else -> {
                    Observable.just(Pair(shift.state, ShiftCarState.Undefined))
                }
            }
        }
    }

    /**
     * The pending update is mapped through ChangeInProgressMapper with this interactor, cast to an
     * older-Rx Single, and then converted.
     */
    override fun getFetchTaskType() = (taskListRepository.getPendingUpdate().flatMap(ChangeInProgressMapper(this)) as io.reactivex.Single<FetchTaskType>).toV3()

    override fun clearFocus() {
        taskListRepository.clearFocus()
    }

    override fun observeTaskList(): Single<List<ClosedTask>> {
        return taskListRepository.getClosedTasks().toV3()
    }

    override fun observeTasksReady(): Observable<Boolean> {
        return taskListRepository.observeTasksReady()
    }

    override fun isRouteCalculating(): Boolean {
        return taskListRepository.isRouteCalculating()
    }
    override fun observeRouteCalculating(): Observable<Boolean> {
        return taskListRepository.observeRouteCalculating().toV3()
    }

    override fun getCancellationReasons(taskId: Long): Single<List<TaskCancellationReason>> {
        return taskListRepository.getCancellationReasons(
            taskId,
        ).toV3()
    }

    override fun syncTasks(): Completable {
        return taskListRepository.syncTasks()
    }

    override fun observeHasTasks(): Observable<Boolean> {
        return taskListRepository.observeHasTasks()
    }

    override fun resetTasks() {
        taskListRepository.resetTasks()
    }

    override fun cancelTask(taskId: Long): Completable {
        return taskListRepository.cancelTask(taskId)
    }

    override fun giveOutTask(taskId: Long): Completable {
        return giveoutInteractor.startTask(taskId).toV3()
    }

    override fun completeTask(taskId: Long): Completable {
        return taskListRepository.completeTask(taskId)
    }

    override fun setProgress(progress: Float) {
        taskListRepository.currentProgress.onNext(progress)
    }

    /**
     * Whatever fetchState emits is discarded and replaced by false.
     */
    override fun resolveFetchState(): Single<Boolean> = taskListRepository.fetchState().map { false }

    override fun changeState(task: Task2): Completable = taskListRepository.sendNextTaskEvent(task, null).toV3()

    override fun acceptOffer(offerId: Long): Completable = taskListRepository.acceptOrder(offerId).toV3()

    override fun rejectOffer(offerId: Long): Completable = taskListRepository.rejectOrder(offerId).toV3()

    /**
     * pauseShift and cancelShift both call closeShift, so they produce the same Completable.
     */
    override fun pauseShift(): Completable = taskListRepository.closeShift().toV3()

    override fun cancelShift(): Completable = taskListRepository.closeShift().toV3()

    override fun isCourierTypeSelected(): Boolean = taskListRepository.isCourierTypeResolved

    override fun onCourierTypeSelected() = taskListRepository.markCourierTypeResolved()

    /** The repository as the interactor's stream helpers (fetch type) read it. */
    internal val tasksRepository: FTasksRepositoryContract get() = taskListRepository

    // A changing shift state fails the fetch; a route being calculated emits the flag and then fails so the fetch is retried.
    private object FetchErrorMapper : Function1<Pair<Boolean, Shift.State>, Observable<Boolean>> {
        /**
         * Shift state is tested before the route flag, so a state change takes priority. (true,
         * OPENING) emits only a SHIFT_STATE_CHANGING_OPENING error. (true, any other state) emits
         * true and then fails with ROUTE_CALCULATING. (false, any other state) emits false and
         * completes.
         */
        override fun invoke(result: Pair<Boolean, Shift.State>): Observable<Boolean> {
            val (isRouteCalculating, state) = result
            val retryCause = when {
                state == Shift.State.OPENING -> FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_OPENING
                state == Shift.State.CLOSING -> FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_CLOSING
                isRouteCalculating -> FetchTasksException.RetryCause.ROUTE_CALCULATING
                else -> null
            }
            val sources = when (retryCause) {
                null -> listOf(Observable.just(isRouteCalculating))
                FetchTasksException.RetryCause.ROUTE_CALCULATING -> {
                    listOf(
                        Observable.just(isRouteCalculating),
                        Observable.error<Boolean>(FetchTasksException(retryCause, null)),
                    )
                }

                FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_OPENING,
                FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_CLOSING -> {
                    listOf(Observable.error<Boolean>(FetchTasksException(retryCause, null)))
                }
            }
            // mergeDelayError holds back an error until the other sources finish, so the flag in
            // the ROUTE_CALCULATING case is delivered before the failure that triggers a retry.
            return Observable.mergeDelayError(sources)
        }

    }

    private object ErrorRetryMapper : Function1<Observable<Throwable>, Observable<Any>> {
        override fun invoke(errors: Observable<Throwable>): Observable<Any> {
            // Each error is mapped by FetchErrorRetryDelay. An emission from its Observable
            // schedules a resubscription, and an error from it ends the retries and reaches the
            // subscriber. flatMap lets several pending delays run at once.
            return errors.flatMap(FetchErrorRetryDelay::invoke)
        }

    }

    private object RejectedOffersFilter : Function1<Int, Boolean> {
        override fun invoke(count: Int): Boolean {
            // The threshold is inclusive, so exactly 3 rejected offers already passes the filter.
            val boolean = count >= 3
            return boolean
        }

    }
}
