/*
 * Sends the completion of a client return to the server as background work, then marks the task
 * complete locally. Construction runs onInject, which fills the base-class fields and this class's
 * fields from the task-complete module. getWork reads the task id, the request JSON and optional
 * courier coordinates from the work input. It calls the API, passes the completion time from the
 * response to the repository, and only then records a location analytics event. Errors from the
 * API or the repository go to the cancellation handler, and the Single emits true whenever that
 * handler completes.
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
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.returndone.ReturnDoneRequest
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.component.TaskCompleteDataModule
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository

/**
 * Worker, отправляющий запрос на завершение клиентского возврата
 */
class ReturnDoneWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseRequestWorker<Boolean>(context, workerParams) {

    override val tag: String = "ReturnDone"

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    /**
     * Injection runs in the constructor, so every lateinit field below is set before getWork can
     * read it.
     */
    init {
        onInject()
    }

    /**
     * The dependencies entry is looked up by its class, and the cast throws if no entry is
     * registered. Each component value is null-checked before injection, so a missing binding
     * fails here rather than at first use.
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

        ReturnDoneWorker_MembersInjector.injectTaskCompleteApi(this, module.createTaskCompleteApi())

        ReturnDoneWorker_MembersInjector.injectTaskCompleteRepository(this, module.createTaskCompleteRepository())

        ReturnDoneWorker_MembersInjector.injectCancellationTaskHandler(this, module.createTaskDataSource())
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        // toLong throws NumberFormatException for non-numeric text; this is thrown from getWork,
        // not emitted by a Single.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val returnDoneRequestJson = workInputData[KEY_RETURN_DONE_REQUEST]
        // Coordinates are optional. Without them the request carries null coordinates, and the
        // analytics event gets null latitude and longitude.
        val courierCoordinatesJson = workInputData["CURRENT_COURIER_COORDINATES"]

        // This error is returned before onErrorResumeNext is attached, so the cancellation handler
        // never sees missing input.
        if (taskId == null || returnDoneRequestJson == null) {
            val error = NullPointerException("Missing data: taskId=$taskId, request=$returnDoneRequestJson")
            return Single.error(error)
        }

        val courierCoord = courierCoordinatesJson?.let { fromJson(LatLng::class, it, gson) }

        // Parsing and copy run while the chain is built, so a parse failure is thrown rather than
        // handled. copy replaces any coordinates in the stored JSON with the current ones.
        return fromJson(ReturnDoneRequest::class, returnDoneRequestJson, gson)
            .copy(coordinates = courierCoord)
            .let { request ->
                taskCompleteApi.clientReturnDone(taskId, request)
            }
            .flatMapCompletable { taskCompleteRepository.completeTask(taskId, it.completeTime) }
            .doOnComplete {
                // This event is only recorded after completeTask completes. A failure, even one
                // the handler recovers from, skips it.
                AnalyticsTracker.track(
                    AnalyticsEvent.SendLocationEvent(
                        courierCoord?.latitude, courierCoord?.longitude, "send_task_done"
                    )
                )
            }
            // Ошибку обрабатывает обработчик отмены задания
            .onErrorResumeNext { cancellationTaskHandler.handleError(taskId, it) }
            .toSingleDefault(true)
    }

    companion object {

        /**
         * These keys are internal so code in the same module can build matching input data. The
         * coordinates key is a literal in getWork.
         */
        internal const val KEY_TASK_ID = "KEY_TASK_ID"
        internal const val KEY_RETURN_DONE_REQUEST = "KEY_RETURN_DONE_REQUEST"

    }

}
