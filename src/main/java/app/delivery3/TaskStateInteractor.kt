package app.delivery3

import app.settings.FeatureFlags
import app.settings.UserSettingsProvider
import app.task2.TaskDisplayState
import app.tasks2.TaskCompleteInteractor
import io.reactivex.Observable
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import io.reactivex.Completable

class TaskStateInteractor(
    val repository: DeliveryApi,
    private val taskCompleteInteractor: TaskCompleteInteractor,
    private val userPreferencesRepository: UserSettingsProvider,
    val tasksNotificationRepository: PostingApi,
    val requestToClientInteractor: TimeRangeRepository,
    private val featureFlagChecker: FeatureFlags
) {

    /** The delivery task's stream: the stored copy first, then the server's. */
    fun observeNotifiedTask(taskId: Long): io.reactivex.Flowable<ru.renlero.flex.common.domain.model.ResultState<ru.renlero.flex.common.domain.model.delivery.DeliveryTask>> =
        repository.observeTask(taskId).toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    fun observeTaskLoad(taskId: Long): Completable = repository.loadRecipientInfo(taskId)
        .ignoreElement()

    fun getTaskDetailQuantity(taskId: Long) = repository.getTaskDetailQuantity(taskId)

    /** The pickup point task's counts with the accepted cargo count asked of the server (the quantity sheet's first load). */
    fun getQuantityDetail(taskId: Long) = repository.getQuantityDetailData(taskId)

    /** The same counts asked again (the quantity sheet's refresh). */
    fun updateQuantityDetail(taskId: Long) = repository.getQuantityDetailData(taskId)

    /**
     * Orders are sorted with VerifiedOrderComparator after loading, so callers get them already
     * ordered.
     */
    fun getDeliveryOrders(taskId: Long): Observable<List<DeliveryOrder>> =
        repository.loadDeliveryOrders(taskId)
            .map { it.sortedWith(VerifiedOrderComparator<DeliveryOrder>()) }

    /**
     * Each state sends the action that leaves it: NOT_STARTED sends "start", ON_WAY sends "arrive"
     * and ARRIVED sends "reset".
     */
    fun sendTaskState(task: FullInfoTask): Completable =
        when (task.state) {
            TaskDisplayState.NOT_STARTED ->
                repository.updateRecipient(task.id, "start")
            TaskDisplayState.ON_WAY ->
                repository.updateRecipient(task.id, "arrive")
            TaskDisplayState.ARRIVED ->
                repository.updateRecipient(task.id, "reset")
            else -> throw IllegalStateException("wrong state ${task.state} for transition")
        }.andThen(Completable.defer { tasksNotificationRepository.loadStatusHistory(task.id) })

    /**
     * Whether a state can be reverted depends only on this feature flag.
     */
    fun isRevertTaskStateEnabled() = featureFlagChecker.isRevertTaskStateOn()
}
