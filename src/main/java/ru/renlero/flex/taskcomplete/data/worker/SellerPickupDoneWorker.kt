/*
 * Sends the completion of a seller pickup to the server as background work, then marks the task
 * complete locally. Construction runs onInject, which fills the base-class fields and this class's
 * fields from the task-complete module. getWork reads the task id, the task type, the request JSON
 * and optional courier coordinates from the work input. The task type chooses the API endpoint,
 * and the completion time from the response goes to the repository before a location analytics
 * event is recorded. Errors from the API or the repository go to the cancellation handler, and the
 * Single emits true whenever that handler completes.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import dagger.internal.Preconditions
import analytics.event.AnalyticsEvent
import app.injection.DependencyProvider
import io.reactivex.Single
import javax.inject.Inject
import json.fromJson
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.seller.SellerPickupDoneRequest
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.component.TaskCompleteDataModule
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository

/**
 * Worker, отправляющий запрос на завершение забора у продавца
 */
class SellerPickupDoneWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseRequestWorker<Boolean>(context, workerParams) {

    override val tag: String = "SellerPickupDoneWorker"

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    /**
     * Injection runs in the constructor, so every lateinit field is set before getWork reads it.
     */
    init {
        onInject()
    }

    /**
     * The dependencies entry is looked up by its class, and the cast throws if none is registered.
     * Each component value is null-checked before injection, so a missing binding fails at
     * construction.
     */
    public override fun onInject() {
        val dependencies = DependencyProvider.getContextDependencies(this)[TaskCompleteComponent.Dependencies::class.java]
            as TaskCompleteComponent.Dependencies
        val module = TaskCompleteDataModule(dependencies)
        val componentDependencies = module.dependencies

        val workerPreferences = componentDependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)

        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)

        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)

        SellerPickupDoneWorker_MembersInjector.injectTaskCompleteApi(this, module.createTaskCompleteApi())

        SellerPickupDoneWorker_MembersInjector.injectTaskCompleteRepository(this, module.createTaskCompleteRepository())

        SellerPickupDoneWorker_MembersInjector.injectCancellationTaskHandler(this, module.createTaskDataSource())
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        // toLong throws NumberFormatException for non-numeric text; this is thrown from getWork
        // rather than emitted by a Single.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val taskTypeString = workInputData[KEY_TASK_TYPE]
        val sellerPickupDoneRequestJson = workInputData[KEY_SELLER_PICKUP_DONE_REQUEST]
        // Coordinates are optional. When absent, the request and the analytics event both get null
        // coordinates.
        val courierCoordinatesJson = workInputData["CURRENT_COURIER_COORDINATES"]

        // All three required values must be present. The error is returned before
        // onErrorResumeNext is attached, so the cancellation handler never receives it.
        if (taskId == null || taskTypeString == null || sellerPickupDoneRequestJson == null) {
            val error = NullPointerException(
                "Missing data: taskId=$taskId, type=$taskTypeString, request=$sellerPickupDoneRequestJson"
            )

            return Single.error(error)
        }

        val courierCoord = courierCoordinatesJson?.let { fromJson(LatLng::class, it, gson) }

        // Parsing and copy run eagerly while the chain is built, so their failures are thrown, not
        // handled. copy overrides any coordinates stored in the JSON with the current ones.
        return fromJson(SellerPickupDoneRequest::class, sellerPickupDoneRequestJson, gson)
            .copy(coordinates = courierCoord)
            .let { request ->
                when (TaskType.valueOf(taskTypeString)) {
                    TaskType.SELLER_PICKUP -> taskCompleteApi.sellerPickupDone(taskId, request)
                    else -> taskCompleteApi.sellerPickupPvzDone(taskId, request)
                }
            }
            .flatMapCompletable { taskCompleteRepository.completeTask(taskId, it.completeTime) }
            .doOnComplete {
                // This event is only recorded once completeTask completes, so any failure skips
                // it, including one the handler recovers from.
                AnalyticsTracker.track(
                    AnalyticsEvent.SendLocationEvent(
                        courierCoord?.latitude,
                        courierCoord?.longitude,
                        "send_task_done"
                    )
                )
            }
            // Ошибку обрабатывает обработчик отмены задания
            .onErrorResumeNext { cancellationTaskHandler.handleError(taskId, it) }
            .toSingleDefault(true)
    }

    companion object {

        /**
         * These keys are internal so same-module code can build matching input data. The
         * coordinates key is a literal in getWork and is not declared here.
         */
        internal const val KEY_TASK_ID = "KEY_TASK_ID"
        internal const val KEY_TASK_TYPE = "KEY_TASK_TYPE"
        internal const val KEY_SELLER_PICKUP_DONE_REQUEST = "KEY_SELLER_PICKUP_DONE_REQUEST"

    }

}
