/*
 * Worker that sends a stored task event request to the server. getWork reads the task id, a JSON
 * request and optional JSON coordinates from the input data. It parses the request with gson and
 * sets its coordinates, then sends it through tasksApi.taskEvent. It tracks an analytics event
 * when the send completes. On failure it passes the error to cancellationTaskHandler. onInject
 * runs in the constructor and fills gson, tasksApi and the handler before getWork can use them.
 */
package ru.renlero.flex.tasks.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.Gson
import dagger.internal.Preconditions
import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import io.reactivex.Single
import javax.inject.Inject
import app.tasks2.CancellationTaskHandler
import json.fromJson
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.common.data.model.request.taskevent.TaskEventRequest
import ru.renlero.flex.tasks.data.TasksApi
import tasks.factory.DaggerTasksComponent
import tasks.factory.TasksDependencies
import app.injection.DependencyProvider

class TaskEventWorker(context: Context, workerParams: WorkerParameters) : BaseRequestWorker<Boolean>(context, workerParams) {

    companion object {
        /**
         * Input data keys. The KEY_TASK_ID value must parse as a Long.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_TASK_EVENT_REQUEST = "KEY_TASK_EVENT_REQUEST"
    }

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    @Inject
    lateinit var tasksApi: TasksApi

    override val tag = "TaskEvent"

    init {
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        val inputData = getWorkInputData()
        // A non-numeric id makes toLong throw here. The exception leaves getWork directly and is
        // not returned as an error Single.
        val taskId: Long? = inputData[KEY_TASK_ID]?.toLong()
        val requestString = inputData[KEY_TASK_EVENT_REQUEST]
        // When this key is absent, coordinates stay null.
        val coordinatesString = inputData["CURRENT_COURIER_COORDINATES"]
        return if (taskId != null && requestString != null) {
            val coordinates: LatLng? = coordinatesString?.let { fromJson(LatLng::class, it, gson) }
            // copy replaces any coordinates parsed from the request, even with null.
            val completable = fromJson(TaskEventRequest::class, requestString, gson)
                .copy(coordinates = coordinates)
                .let { tasksApi.taskEvent(taskId, it) }
                .doOnComplete {
                    // Latitude and longitude are null when no coordinates were supplied.
                    val trackEvent =  AnalyticsEvent.SendLocationEvent(coordinates?.latitude, coordinates?.longitude, "send_task_state")
                    AnalyticsTracker.track(trackEvent)
                }
            // On failure the error is handed to the cancellation handler
            completable.onErrorResumeNext { throwable: Throwable ->
                cancellationTaskHandler.handleError(taskId, throwable)
            }
                .toSingleDefault(true)
        } else {
            // Both values are required. If either is missing, the work fails with this message,
            // for example "taskId=null, request=...".
            NullPointerException("Missing data: taskId=$taskId, request=$requestString")
                .let { Single.error(it) }
        }
    }

    override fun onInject() {
        // Resolves the tasks dependencies and injects this worker's fields
        val dependencies = DependencyProvider.get(this)[TasksDependencies::class.java] as TasksDependencies
        val component = DaggerTasksComponent(dependencies)
        val componentDependencies = component.dependencies
        val workerPreferences: WorkerPreferences = componentDependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson: Gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        // tasksApi comes from the component itself, not from componentDependencies, and is
        // injected without a null check.
        TaskEventWorker_MembersInjector.injectTasksApi(this, component.tasksApi())
        val handler = componentDependencies.cancellationTaskHandler()
        Preconditions.checkNotNullFromComponent(handler)
        TaskEventWorker_MembersInjector.injectCancellationTaskHandler(this, handler)
    }
}
