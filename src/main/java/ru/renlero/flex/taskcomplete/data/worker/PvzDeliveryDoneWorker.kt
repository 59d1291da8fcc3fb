/*
 * Reports a pickup-point task as finished, as background work, and stores the complete time the
 * server returns. It picks the return or the delivery endpoint by the task type in the work input.
 * Dependencies are filled in the constructor, so the API, repository, error handler and gson are
 * set before getWork runs. After a successful save it logs an analytics event through the
 * companion's sendTaskDoneEvent, while any error goes to the cancellation handler instead.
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
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.pvzdone.PvzDoneRequest
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent

/**
 * Воркер для отправки запроса о завершении задачи
 */
class PvzDeliveryDoneWorker(context: Context,
                            workerParams: WorkerParameters)
    : BaseRequestWorker<Boolean>(context, workerParams) {

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    override val tag: String = "PvzDeliveryDone"

    /**
     * This runs during construction, so getWork never meets an unset lateinit field.
     */
    init {
        onInject()
    }

    override fun onInject() {
        // A missing or wrong-typed entry for this component's dependencies makes the cast throw,
        // and the worker cannot be created.
        val dependencies = DependencyProvider.getContextDependencies(this)[TaskCompleteComponent.Dependencies::class.java]
            as TaskCompleteComponent.Dependencies
        val component = DaggerTaskCompleteComponent(dependencies)
        val componentDependencies = component.dependencies
        val workerPreferences = componentDependencies.workerPreferences()
        // Each shared dependency is null-checked before it is set on the base worker, so a gap
        // fails here and not in getWork.
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        PvzDeliveryDoneWorker_MembersInjector.injectTaskCompleteApi(this, component.taskCompleteApi())
        PvzDeliveryDoneWorker_MembersInjector.injectTaskCompleteRepository(this, component.taskCompleteRepository())
        PvzDeliveryDoneWorker_MembersInjector.injectCancellationTaskHandler(this, component.cancellationTaskHandler())
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        // The id is stored as text and parsed, e.g. "7" becomes 7L; an absent key gives null.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val requestJson = workInputData[KEY_PVZ_DELIVERY_DONE_REQUEST]
        val coordinatesJson = workInputData["CURRENT_COURIER_COORDINATES"]

        // A missing id or request JSON fails the work through the Single without calling either
        // endpoint.
        return if (taskId == null || requestJson == null) {
            Single.error(NullPointerException("Missing data: taskId=$taskId, request=$requestJson"))
        } else {
            var coordinates: LatLng? = null
            if (coordinatesJson != null) {
                coordinates = fromJson(LatLng::class, coordinatesJson, gson)
            }
            // The copy always replaces the request's coordinates, null included. The endpoint
            // choice compares the raw KEY_TASK_TYPE value with PVZ_RETURN's name, so an absent or
            // different value sends the delivery request.
            val request = fromJson(PvzDoneRequest::class, requestJson, gson).copy(coordinates = coordinates)
            // a pickup point return (PVZ_RETURN) is done at pvz-pickup, the others at pvz-transfer
            (if (workInputData[KEY_TASK_TYPE] == TaskType.PVZ_RETURN.name) taskCompleteApi.pvzReturnDone(taskId, request)
            else taskCompleteApi.pvzDeliveryDone(taskId, request))
                .flatMapCompletable {
                    // The completion waits until the server's complete time is stored for this
                    // task.
                    taskCompleteRepository.saveCompleteTime(taskId, it.completeTime)
                }
                .doOnComplete {
                    // This runs only after that save, and it sits before onErrorResumeNext, so a
                    // failure the handler absorbs sends no event.
                    sendTaskDoneEvent(coordinates)
                }
                .onErrorResumeNext {
                    // Errors from either endpoint or from the save go to the handler; if its
                    // Completable completes, the work still yields true.
                    cancellationTaskHandler.handleError(taskId, it)
                }
                .toSingleDefault(true)
        }
    }

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_PVZ_DELIVERY_DONE_REQUEST = "KEY_PVZ_DELIVERY_DONE_REQUEST"
        /** The task's TaskType name, as the hand-over screen's Args carry it. */
        const val KEY_TASK_TYPE = "KEY_TASK_TYPE"

        /**
         * Because it lives in the companion, it needs no worker instance. Null coordinates are
         * logged as a null latitude and longitude.
         */
        fun sendTaskDoneEvent(coordinates: LatLng?) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.SendLocationEvent(
                    coordinates?.latitude,
                    coordinates?.longitude,
                    "send_task_done")
            )
        }
    }
}
