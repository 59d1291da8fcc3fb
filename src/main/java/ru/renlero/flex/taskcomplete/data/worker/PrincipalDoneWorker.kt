/*
 * Sends a task's completion to the server as background work and stores the complete time the
 * server returns. The constructor fills every dependency at once, so the API, repository, error
 * handler and the base class's gson are ready before getWork runs. getWork reads the task id, the
 * request JSON and optional courier coordinates from the work input. It posts the request, saves
 * the time and then logs an analytics event, while errors go to the cancellation handler.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import dagger.internal.Preconditions

import io.reactivex.Single

import javax.inject.Inject

import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository

import analytics.event.AnalyticsEvent

import json.fromJson

import app.injection.DependencyProvider

import analytics.AnalyticsTracker

import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.principaldone.PrincipalDoneRequest
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent

/**
 * Воркер для отправки запроса на выполнение задачи
 */
class PrincipalDoneWorker(context: Context,
                          workerParams: WorkerParameters)
    : BaseRequestWorker<Boolean>(context, workerParams) {
    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    override val tag: String = "PrincipalDoneWorker"

    /**
     * Injecting in the constructor means getWork never reads an unset lateinit field.
     */
    init {
        onInject()
    }

    override fun onInject() {
        // A missing or wrong-typed dependency entry makes this cast throw, so the worker cannot be
        // built.
        val dependencies = DependencyProvider.getContextDependencies(this)[TaskCompleteComponent.Dependencies::class.java]
            as TaskCompleteComponent.Dependencies
        val component = DaggerTaskCompleteComponent(dependencies)
        val componentDependencies = component.dependencies
        val workerPreferences = componentDependencies.workerPreferences()
        // Shared dependencies are null-checked before they are set on the base worker, so a gap
        // fails here rather than later in getWork.
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        PrincipalDoneWorker_MembersInjector.injectTaskCompleteApi(this, component.taskCompleteApi())
        PrincipalDoneWorker_MembersInjector.injectTaskCompleteRepository(this, component.taskCompleteRepository())
        PrincipalDoneWorker_MembersInjector.injectCancellationTaskHandler(this, component.cancellationTaskHandler())
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        // The id arrives as text and is parsed, e.g. "42" becomes 42L; an absent key leaves it
        // null.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val requestJson = workInputData[KEY_PRINCIPAL_DONE_REQUEST]
        val coordinatesJson = workInputData["CURRENT_COURIER_COORDINATES"]

        // Without an id or a request nothing is sent, and the work fails through the Single.
        return if (taskId == null || requestJson == null) {
            Single.error(NullPointerException("Missing data: taskId=$taskId, request=$requestJson"))
        } else {
            val coordinates: LatLng? =
                coordinatesJson?.let { fromJson(LatLng::class, it, gson) }
            val request: PrincipalDoneRequest =
                fromJson(PrincipalDoneRequest::class, requestJson, gson).copy(coordinates = coordinates)
            taskCompleteApi.principalDone(taskId, request)
                .flatMapCompletable {
                    taskCompleteRepository.saveCompleteTime(taskId, it.completeTime)
                }
                .doOnComplete {
                    // This runs only after the save completes. It sits before onErrorResumeNext,
                    // so a failure the handler recovers from sends no event.
                    sendTaskDoneEvent(coordinates?.latitude, coordinates?.longitude)
                }
                .onErrorResumeNext {
                    // Errors from the request or the save go to the handler; if the Completable it
                    // returns completes, toSingleDefault still yields true.
                    cancellationTaskHandler.handleError(taskId, it)
                }
                .toSingleDefault(true)
        }
    }

    private fun sendTaskDoneEvent(latitude: Double?, longitude: Double?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.SendLocationEvent(latitude, longitude, "send_task_done")
        )
    }

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_PRINCIPAL_DONE_REQUEST = "KEY_PRINCIPAL_DONE_REQUEST"
    }
}
