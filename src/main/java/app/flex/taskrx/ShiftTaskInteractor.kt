/*
 * Implements TaskListInteractor largely by delegating to taskListRepository, converting older
 * RxJava types with toV3. fetchTasks carries the main logic. It turns each fetch result into an
 * emitted flag, a FetchTasksException with a retry cause, or both, reclassifies other errors when
 * a route is being calculated, and retries with per-cause delays. Shift calls combine the
 * repository with the current route, task starting, the timer control and car data. focusTask and
 * setProgress push into repository streams that listenFocusedTaskId and observeCurrentTask read.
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
import java.util.concurrent.TimeUnit
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.flextasklist.domain.exception.FetchTasksException
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import taskmodel.FetchTaskType

class ShiftTaskInteractor(
  val userPreferencesRepository: UserSettingsProvider,
  val checkDistanceUseCase: RouteFactory,
  private val giveoutInteractor: ShiftTaskRepository,
  private val giveoutRepository: ShiftRepository,
  val taskListRepository: FTasksRepositoryContract,
  private val timerInteractor: PlayerControl,
  val carInteractor: PersonalDataRepository
) : TaskListInteractor {

  /** The repository as the interactor's stream helpers (fetch type, shift opening) read it. */
  internal val tasksRepository: FTasksRepositoryContract get() = taskListRepository

  override fun observeTasks(): Flowable<List<Task2>> {
    return taskListRepository.listenTasks().toV3()
      .map { TaskIndexer(it) }
  }

  override fun fetchTasks(): Observable<Boolean> {
    // The retryWhen lambda captures this counter, so every subscription to the returned stream
    // shares it. It is never reset, and only shift-state retries raise it.
    var retryCount = 0

    return taskListRepository.fetchTasks().toV3()
      .flatMapObservable { (hasTasks, state) ->
        val error = when {
          state == Shift.State.OPENING -> FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_OPENING
          state == Shift.State.CLOSING -> FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_CLOSING
          hasTasks -> FetchTasksException.RetryCause.ROUTE_CALCULATING
          else -> null
        }

        // For ROUTE_CALCULATING, mergeDelayError emits true before the error. A fetch returning
        // tasks outside a shift transition therefore yields true, waits the cause's delay,
        // refetches and yields true again, for as long as that holds.
        when (error) {
          null -> listOf(Observable.just(hasTasks))
          FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_OPENING,
          FetchTasksException.RetryCause.SHIFT_STATE_CHANGING_CLOSING -> listOf(
            Observable.error<Boolean>(FetchTasksException(error, null))
          )
          FetchTasksException.RetryCause.ROUTE_CALCULATING -> listOf(
            Observable.just(hasTasks),
            Observable.error(FetchTasksException(error, null))
          )
        }.let { Observable.mergeDelayError(it) }
      }
      .onErrorResumeNext { e: Throwable ->
        when (e) {
          is FetchTasksException -> Observable.error(e)
          else -> taskListRepository.checkRouteCalculating()
            .flatMapObservable {
              // Errors that are not a FetchTasksException, including a failing fetch, are
              // re-checked. During route calculation they become a ROUTE_CALCULATING retry that
              // keeps the original as its cause; otherwise they pass on and end the stream at
              // retryWhen.
              if (it) Observable.error(FetchTasksException(FetchTasksException.RetryCause.ROUTE_CALCULATING, e)) else Observable.error(e)
            }
        }
      }
      // Route calculation is retried without limit, shift state changes up to 30 times
      .retryWhen { errors ->
        errors.flatMap {
          val retryCause = (it as? FetchTasksException)?.retryCause
          // Trace with a shift stuck in OPENING: errors one to thirty see retryCount 0 to 29, so
          // each waits and increments it; the thirty-first sees 30 and fails. Errors with no retry
          // cause fail at once.
          if (retryCause == null || retryCause == FetchTasksException.RetryCause.ROUTE_CALCULATING || retryCount >= 30) {
            if (retryCause != null && retryCause == FetchTasksException.RetryCause.ROUTE_CALCULATING) {
              // ROUTE_CALCULATING skips the counter, so it neither uses up the shift-state limit
              // nor is stopped by it.
              Observable.timer(retryCause.retryDelay, TimeUnit.SECONDS)
            } else {
              Observable.error(it)
            }
          } else {
            retryCount++
            Observable.timer(retryCause.retryDelay, TimeUnit.SECONDS)
          }
        }
      }
  }

  /**
   * Runs the same repository fetch but discards its result, with none of fetchTasks's error
   * mapping or retries.
   */
  override fun fetchTasksCompletable(): Completable {
    return taskListRepository.fetchTasks().toV3()
      .ignoreElement()
  }

  override fun observeRouteCalculating(): Observable<Boolean> {
    return taskListRepository.observeRouteCalculating().toV3()
  }

  override fun isRouteCalculating(): Boolean {
    return taskListRepository.isRouteCalculating()
  }

  override fun observeTasksReady(): Observable<Boolean> {
    return taskListRepository.observeTasksReady()
  }

  override fun getCancellationReasons(taskId: Long): Single<List<TaskCancellationReason>> {
    return taskListRepository.getCancellationReasons(taskId).toV3()
  }

  override fun syncTasks(): Completable {
    return taskListRepository.syncTasks()
  }

  override fun observeLoading(): Observable<Boolean> {
    return taskListRepository.listenLoading()
      .distinctUntilChanged()
  }

  override fun observeHasTasks(): Observable<Boolean> {
    return taskListRepository.observeHasTasks()
  }

  override fun clearFocus() {
    taskListRepository.clearFocus()
  }

  /**
   * Passes only counts at or above LIMIT_REJECTED_OFFERS: counts 1, 2, 3, 4 reach subscribers as
   * 3, 4.
   */
  override fun observeRejectedOffersCount(): Observable<Int> {
    return taskListRepository.getRejectedOffersCount()
      .filter { it >= LIMIT_REJECTED_OFFERS }
  }

  /**
   * onErrorReturnItem(true) covers both the route lookup and the distance check, so if either
   * fails the task is started anyway. A false result completes without starting anything.
   */
  override fun sendNextTask(task: Task2): Completable {
    return (giveoutRepository.getCurrentRoute() as io.reactivex.Single<Any>).toV3()
      .map { currentRoute -> checkDistanceUseCase.isNextTaskInRoute(task, currentRoute) }
      .onErrorReturnItem(true)
      .flatMapCompletable { isNextInRoute ->
        if (isNextInRoute) {
          giveoutInteractor.startTask(task.id).toV3()
        } else {
          Completable.complete()
        }
      }
  }

  /**
   * Reads currentProgress, which setProgress feeds, keeping only the latest value under
   * backpressure and dropping repeats.
   */
  override fun observeCurrentTask(): Flowable<Float> {
    return taskListRepository.currentProgress
      .toFlowable(BackpressureStrategy.LATEST)
      .distinctUntilChanged()
  }

  override fun cancelTask(id: Long): Completable {
    return taskListRepository.cancelTask(id)
  }

  /**
   * While the timer control is active, each focused id unmutes it and is replaced by the first
   * task's id, or kept when the task list is empty. Otherwise the id passes through.
   */
  override fun listenFocusedTaskId(): Flowable<Long> {
    return taskListRepository.focusedTaskId
      .toFlowable(BackpressureStrategy.LATEST)
      .flatMap { taskId ->
        if (timerInteractor.isActive()) {
          timerInteractor.setMuted(false)

          taskListRepository.getTasks().toV3()
            .flatMapPublisher { tasks ->
              Flowable.just(tasks.firstOrNull()?.id ?: taskId)
            }
        } else {
          Flowable.just(taskId)
        }
      }
  }

  /**
   * fromRunnable defers the push until the Completable is subscribed.
   */
  override fun focusTask(taskId: Long): Completable {
    return Completable.fromRunnable {
      taskListRepository.focusedTaskId.onNext(taskId)
    }
  }

  /**
   * AUTO couriers open through CarShiftOpener built on this interactor; UNDEFINED fails with
   * IllegalStateException.
   */
  override fun openShift(): Completable {
    return taskListRepository.getCourierType().toV3()
      .flatMapCompletable { courierType ->
        when (courierType) {
          Shift.CourierType.FOOT -> taskListRepository.openFootShift()
          Shift.CourierType.AUTO -> CarShiftOpener(this)(courierType).toV3()
          Shift.CourierType.UNDEFINED -> Completable.error(IllegalStateException("Unknown courier type"))
        }
      }
  }

  override fun giveOutTask(id: Long): Completable {
    return giveoutInteractor.startTask(id).toV3()
  }

  /**
   * Only CLOSED and OPENING shifts get a live car state. flatMap leaves an earlier shift's car
   * stream subscribed, so its pairs may still arrive after a later shift emission.
   */
  override fun listenShiftState(): Observable<Pair<Shift.State, ShiftCarState>> {
    return taskListRepository.listenShift().flatMap { shift ->
      when (shift.state) {
        Shift.State.CLOSED -> observeCarState(shift.courierType).map { shift.state to it }
        Shift.State.OPENING -> observeCarState(shift.courierType).map { shift.state to it }
        else -> Observable.just(shift.state to ShiftCarState.Undefined)
      }
    }
  }

  /**
   * Car data is observed on the io scheduler; foot couriers are always WithoutCar.
   */
  private fun observeCarState(courierType: Shift.CourierType): Observable<ShiftCarState> {
    return when (courierType) {
      Shift.CourierType.AUTO -> carInteractor.observeItems().toV3()
        .subscribeOn(Schedulers.io())
        .map(ResultToStateMapper.InstanceHolder.instance)
      Shift.CourierType.FOOT -> Observable.just(ShiftCarState.WithoutCar)
      Shift.CourierType.UNDEFINED -> Observable.just(ShiftCarState.Undefined)
    }
  }

  /**
   * Waits for fetchState to succeed, then yields false whatever it emitted; an error from
   * fetchState still propagates.
   */
  override fun resolveFetchState(): Single<Boolean> {
    return taskListRepository.fetchState()
      .map {
        false // the app holds no floating-groups setting
      }
  }

  override fun getFetchTaskType(): Single<FetchTaskType> =
    (taskListRepository.getPendingUpdate().flatMap(StateChangeLoaderLambda(this)) as io.reactivex.Single<FetchTaskType>).toV3()

  /** The task moves on with the courier's location; arriving at a task in progress is first checked against the allowed distance. */
  override fun changeState(task: Task2): Completable =
    (giveoutRepository.getCurrentRoute() as io.reactivex.Single<ru.renlero.flex.base.domain.model.LatLng>)
      .flatMapCompletable(UserLatLngHandler(this, task))
      .onErrorResumeNext(LocationErrorHandler(this, task)).toV3()

  override fun completeTask(id: Long): Completable {
    return taskListRepository.completeTask(id)
  }

  override fun setProgress(progress: Float) {
    taskListRepository.currentProgress.onNext(progress)
  }

  override fun resetTasks() {
    taskListRepository.resetTasks()
  }

  override fun observeTaskList(): Single<List<ClosedTask>> {
    return taskListRepository.getClosedTasks().toV3()
  }

  override fun acceptOffer(offerId: Long): Completable = taskListRepository.acceptOrder(offerId).toV3()

  override fun rejectOffer(offerId: Long): Completable = taskListRepository.rejectOrder(offerId).toV3()

  /**
   * pauseShift and cancelShift both call closeShift, so they behave identically here.
   */
  override fun pauseShift(): Completable = taskListRepository.closeShift().toV3()

  override fun cancelShift(): Completable = taskListRepository.closeShift().toV3()

  override fun isCourierTypeSelected(): Boolean = taskListRepository.isCourierTypeResolved

  override fun onCourierTypeSelected() = taskListRepository.markCourierTypeResolved()

  private companion object {
    const val LIMIT_REJECTED_OFFERS = 3
  }
}
