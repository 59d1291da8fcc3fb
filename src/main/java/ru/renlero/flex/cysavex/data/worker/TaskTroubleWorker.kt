/*
 * Background job that sends a task trouble request. It reads the task id, a JSON
 * TaskTroubleRequest and optional courier coordinates from the input data, posts the request
 * through RejectReasonsApi and emits true. On success it tracks a location event. On failure it
 * passes the task id and the error to CancellationTaskHandler, whose completable decides the final
 * result. Dependencies are injected by hand from the constructor through onInject, so both
 * lateinit fields are set before getWork runs.
 */
package ru.renlero.flex.cysavex.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent

import app.injection.DependencyProvider

import app.tasks2.CancellationTaskHandler

import javax.inject.Inject

import json.fromJson

import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.cysavex.data.RejectReasonsApi
import ru.renlero.flex.cysavex.data.model.TaskTroubleRequest
import app.di4.RejectApiFactory
import app.di4.CysaVexComponent

import io.reactivex.Single

class TaskTroubleWorker(context: Context , workerParams: WorkerParameters) :
    BaseRequestWorker<Boolean>(context ,workerParams) {

    override val tag: String = "TaskTrouble"

    @Inject
    lateinit var rejectReasonsApi: RejectReasonsApi
    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    init {
        // Must run during construction, because getWork reads both lateinit fields.
        onInject()
    }

    companion object {
        /**
         * Input keys: the id must be a string that toLong accepts, and the request must be JSON
         * that gson can parse into TaskTroubleRequest.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_TASK_TROUBLE_REQUEST = "KEY_TASK_TROUBLE_REQUEST"
    }

    override fun getWork(): Single<Boolean> {
        val inputData = getWorkInputData()

        // A missing key gives null; a non-numeric value makes toLong throw here, before any Single
        // is built.
        val taskId = inputData[KEY_TASK_ID]?.toLong()

        val requestJson = inputData[KEY_TASK_TROUBLE_REQUEST]

        // Read under a literal key rather than a companion constant; the value is absent when the
        // caller gave no location.
        val currentCourierLocationJson = inputData["CURRENT_COURIER_COORDINATES"]

        // Both the id and the request are required; the coordinates are optional.
        return if (taskId != null && requestJson != null) {
            val currentCourierLocation = currentCourierLocationJson?.let { fromJson(LatLng::class, it, gson) }

            // copy overwrites any coordinates already in the request JSON, setting them to null
            // when the coordinates key is absent.
            val request = fromJson(TaskTroubleRequest::class, requestJson, gson)
                    .copy(coordinates = currentCourierLocation)

            // On error, the handler's completable replaces the failure: if it completes, the
            // worker still yields true, and if it errors, that error becomes the result.
            rejectReasonsApi
                    .taskTrouble(taskId, request)
                    .doOnComplete {
                        // Runs only after the API call completes; latitude and longitude are null
                        // when no coordinates were given.
                        AnalyticsTracker.track(
                                AnalyticsEvent.SendLocationEvent(
                                        currentCourierLocation?.latitude, currentCourierLocation?.longitude,
                                        "send_task_reject_reason"
                                )
                        )
                    }
                    .onErrorResumeNext { throwable ->
                        cancellationTaskHandler.handleError(taskId, throwable)
                    }
                    .toSingleDefault(true)
        } else {
            // Returned as an error Single rather than thrown, so the base worker sees a failed
            // run; the message shows which value was null.
            Single.error(NullPointerException("Missing data: taskId=$taskId, request=$requestJson"))
        }
    }

    // Builds the reject cause dependencies by hand and injects them into this worker
    override fun onInject() {
        // Looks up the same registered dependencies as the reject reasons loader and fails the
        // same way when none exist.
        val dependencies = DependencyProvider.dependenciesOf(this)[CysaVexComponent.Dependencies::class.java]
                as CysaVexComponent.Dependencies
        val component = CysaVexComponent(dependencies)
        val componentDependencies = component.dependencies
        BaseWorker_MembersInjector.injectWorkerPreferences(this, componentDependencies.workerPreferences())
        BaseRequestWorker_MembersInjector.injectGson(this, componentDependencies.gson())
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(
                this,
                componentDependencies.userPreferencesRepository()
        )
        // Builds a new API from retrofit on each injection, using the same factory call as the
        // reject reasons loader.
        TaskTroubleWorker_MembersInjector.injectRejectReasonsApi(
                this,
                RejectApiFactory.createRejectReasonsApi(component.dependencies.retrofit())
        )
        // The handler comes from the shared dependencies rather than being constructed here.
        TaskTroubleWorker_MembersInjector.injectCancellationTaskHandler(
                this,
                componentDependencies.cancellationTaskHandler()
        )
    }
}
