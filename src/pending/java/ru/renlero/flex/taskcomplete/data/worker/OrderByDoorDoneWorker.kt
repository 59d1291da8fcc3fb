package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import com.google.gson.internal.i_2
import app.injection.DependencyProvider
import analytics.event.AnalyticsEvent
import app.rx2.fromJson
import extensions.tagOf
import id.x_2
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.OrderDoneRequest
import taskcompletedi.DaggerTaskCompleteComponent
import taskcompletedi.TaskCompleteComponent
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * Completes a to-the-door order from work input: it sends the done request, records completion
 * locally, and queues the photo upload. Any error goes to cancellationTaskHandler with the task
 * id.
 */
class OrderByDoorDoneWorker(context: Context, workerParams: WorkerParameters) : BaseRequestWorker<Boolean>(context, workerParams) {

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_ORDER_BY_DOOR_DONE_REQUEST = "KEY_ORDER_BY_DOOR_DONE_REQUEST"
        const val KEY_ORDER_BY_DOOR_DONE_IMAGE_URI = "KEY_ORDER_BY_DOOR_DONE_IMAGE_URI"
    }

    override val tag = "OrderByDoorDone"

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    @Inject
    lateinit var workerHelper: WorkerHelper

    /**
     * Injection runs in the constructor, so every lateinit field, gson included, is set before
     * getWork can read it.
     */
    init {
        onInject()
    }

    override fun onInject() {
        // зависимости из компонента внедряются в поля по очереди
        val dependencies = DependencyProvider.getContextDependencies(this)[TaskCompleteComponent.Dependencies::class.java]
            as TaskCompleteComponent.Dependencies
        val taskCompleteComponent = DaggerTaskCompleteComponent(dependencies)
        val componentDependencies = taskCompleteComponent.dependencies
        val workerPreferences = componentDependencies.workerPreferences()
        i_2.e(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson = componentDependencies.gson()
        i_2.e(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        i_2.e(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteApi(this, taskCompleteComponent.taskCompleteApi())
        val workerHelper = componentDependencies.workerHelper()
        i_2.e(workerHelper)
        OrderByDoorDoneWorker_MembersInjector.injectWorkerHelper(this, workerHelper)
        OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteRepository(this, taskCompleteComponent.taskCompleteRepository())
        OrderByDoorDoneWorker_MembersInjector.injectCancellationTaskHandler(this, taskCompleteComponent.cancellationTaskHandler())
    }

    override fun getWork(): x_2<Boolean> {
        // A non-numeric task id makes toLong throw here, before the null check below can return an
        // error.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val localPhotoUri = workInputData[KEY_ORDER_BY_DOOR_DONE_IMAGE_URI]
        val fullRequest = workInputData[KEY_ORDER_BY_DOOR_DONE_REQUEST]
        val currentCourierCoordinates = workInputData["CURRENT_COURIER_COORDINATES"]
        // Without a task id or request body nothing is sent; the work returns an error.
        if (taskId == null || fullRequest == null) {
            return x_2.e<Boolean>(NullPointerException("Missing data: taskId=$taskId, request=$fullRequest"))
        }
        // Coordinates are optional. When absent, the copy below sets the request's coordinates to
        // null, overwriting whatever the stored request held.
        val currentCourierLocation = currentCourierCoordinates?.let {
            fromJson(LatLng::class, it, gson)
        }

        return td.s_2(
            yd.l_2(
                taskCompleteApi.toDoorDone(
                    taskId,
                    fromJson(OrderDoneRequest::class, fullRequest, gson).copy(coordinates = currentCourierLocation)
                )
            ) { taskCompleteRepository.completeTask(taskId, it.completeTime) }
                .h {
                    // Latitude and longitude are null here when no coordinates came with the work.
                    AnalyticsTracker.track(
                        AnalyticsEvent.SendLocationEvent(
                            currentCourierLocation?.latitude,
                            currentCourierLocation?.longitude,
                            "send_order_to_door_done"
                        )
                    )
                }
                .d(sendImageDeliveryToDoor(taskId, localPhotoUri))
        ) { throwable -> cancellationTaskHandler.handleError(taskId, throwable) }
            .q(true)
    }

    // без фото завершение считается ошибкой; сбой постановки отправки фото в очередь только логируется
    private fun sendImageDeliveryToDoor(taskId: Long, localPhotoUri: String?): id.b_2 {
        return if (localPhotoUri != null) {
            val taskIdString = taskId.toString()
            val input = mapOf(
                KEY_TASK_ID to taskIdString,
                "KEY_DELIVERY_TO_DOOR_IMAGE_URI" to localPhotoUri
            )
            td.q_2(
                td.j_2(Callable {
                    // The unique work is keyed by the task id string and reuses KEY_TASK_ID in its
                    // input.
                    workerHelper.runUniqueWork(
                        StartWorkModel(taskIdString, TaskByDoorSendImageWorker::class.java, input),
                        tag = "GLOBAL_WORKER_TAG"
                    )
                })
            ) { error ->
                val logger = s10.a_2.a
                logger.n(tagOf(this))
                logger.f(error)
                true
            }
        } else {
            id.b_2.k(NullPointerException("Missing localPhotoUri for TaskByDoorSendImageWorker"))
        }
    }
}
