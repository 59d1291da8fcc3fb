/*
 * Runs one jalratro completion as a background job whose Single emits true. The constructor
 * injects fields into both this worker and its base class. getWork reads the task id, the JSON
 * request and optional courier coordinates from the work input. It sends the request, stores the
 * server's completion time and then tracks a location event; cancellationTaskHandler's outcome
 * becomes the result of any failure on that path.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import analytics.event.AnalyticsEvent
import json.fromJson
import io.reactivex.Single
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.postamatdone.JalratroDoneRequest
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import javax.inject.Inject

/**
 * Completes a jalratro task from work input: it sends the done request, records completion
 * locally, and sends any error to cancellationTaskHandler. Unlike the door worker, it queues no
 * photo upload.
 */
class JalratroDoneWorker(context: Context, workerParams: WorkerParameters) : BaseRequestWorker<Boolean>(context, workerParams) {

    /**
     * The caller must store the id as a decimal string and the request as Gson JSON under these
     * keys, since getWork reads them with toLong and fromJson.
     */
    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_JALRATRO_DONE_REQUEST = "KEY_JALRATRO_DONE_REQUEST"
    }

    override val tag: String = "JalratroDone"

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    /**
     * Injecting in the constructor sets every lateinit field, including the base gson used by
     * getWork, before the worker runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        onInject()
    }

    /**
     * Builds a fresh component from the dependencies registered for this context; Dagger's
     * checkNotNullFromComponent throws if workerPreferences, gson or userPreferencesRepository
     * comes back null.
     */
    override fun onInject() {
        // зависимости из компонента внедряются в поля по очереди
        val dependencies = DependencyProvider.getContextDependencies(this)[TaskCompleteComponent.Dependencies::class.java]
            as TaskCompleteComponent.Dependencies
        val taskCompleteComponent = DaggerTaskCompleteComponent(dependencies)
        val componentDependencies = taskCompleteComponent.dependencies
        val workerPreferences = componentDependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        JalratroDoneWorker_MembersInjector.injectTaskCompleteApi(this, taskCompleteComponent.taskCompleteApi())
        JalratroDoneWorker_MembersInjector.injectTaskCompleteRepository(this, taskCompleteComponent.taskCompleteRepository())
        JalratroDoneWorker_MembersInjector.injectCancellationTaskHandler(this, taskCompleteComponent.cancellationTaskHandler())
    }

    /**
     * A missing id or request fails the Single without reaching cancellationTaskHandler, and a
     * non-numeric id makes toLong throw NumberFormatException from getWork itself.
     */
    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val fullRequest = workInputData[KEY_JALRATRO_DONE_REQUEST]
        val currentCourierCoordinates = workInputData["CURRENT_COURIER_COORDINATES"]
        if (taskId == null || fullRequest == null) {
            return Single.error<Boolean>(NullPointerException("Missing data: taskId=$taskId, request=$fullRequest"))
        }
        // Without coordinates this is null, which still replaces the request's coordinates and
        // makes both analytics values null.
        val currentCourierLocation = currentCourierCoordinates?.let {
            fromJson(LatLng::class, it, gson)
        }

        // The request JSON is parsed while the chain is built, and completeTask gets the
        // response's completeTime, so local completion follows server acceptance. Errors from the
        // call, the repository or the tracker go to handleError with the task id, and the job
        // yields true only if that Completable completes.
        return (
            (
                taskCompleteApi.jalratroDone(
                    taskId,
                    fromJson(JalratroDoneRequest::class, fullRequest, gson).copy(coordinates = currentCourierLocation)
                )
            ).flatMapCompletable { taskCompleteRepository.completeTask(taskId, it.completeTime) }
                .doOnComplete {
                    // Runs only after completeTask completes; an exception thrown here also
                    // reaches handleError.
                    AnalyticsTracker.track(
                        AnalyticsEvent.SendLocationEvent(
                            currentCourierLocation?.latitude,
                            currentCourierLocation?.longitude,
                            "send_task_done"
                        )
                    )
                }
        ).onErrorResumeNext { throwable -> cancellationTaskHandler.handleError(taskId, throwable) }
            .toSingleDefault(true)
    }
}
