/*
 * Completes a leave-at-door order as a background job, then queues TaskByDoorSendImageWorker to
 * upload the door photo. The constructor injects base and own fields from a TaskCompleteComponent,
 * including workerHelper, which is used for scheduling. getWork sends the done request with the
 * current courier coordinates, stores the server's completion time and tracks a location event.
 * Only after all that does it schedule the photo upload. An error anywhere in that chain goes to
 * cancellationTaskHandler, and the job reports true once the chain or the handler completes.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import analytics.event.AnalyticsEvent
import json.fromJson
import extensions.tagOf
import io.reactivex.Single
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.OrderDoneRequest
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import java.util.concurrent.Callable
import javax.inject.Inject

class OrderByDoorDoneWorker(context: Context, workerParams: WorkerParameters) : BaseRequestWorker<Boolean>(context, workerParams) {

    /**
     * KEY_TASK_ID has the same string as in JalratroDoneWorker and is reused as the id key in the
     * photo worker's input.
     */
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

    init {
        onInject()
    }

    /**
     * Same injection as JalratroDoneWorker, plus workerHelper, which is null-checked like the
     * other values taken from the dependencies.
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
        OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteApi(this, taskCompleteComponent.taskCompleteApi())
        val workerHelper = componentDependencies.workerHelper()
        Preconditions.checkNotNullFromComponent(workerHelper)
        OrderByDoorDoneWorker_MembersInjector.injectWorkerHelper(this, workerHelper)
        OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteRepository(this, taskCompleteComponent.taskCompleteRepository())
        OrderByDoorDoneWorker_MembersInjector.injectCancellationTaskHandler(this, taskCompleteComponent.cancellationTaskHandler())
    }

    /**
     * The photo URI is not checked up front, so without one the done request is still sent and the
     * task is completed locally before the chain fails.
     */
    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val localPhotoUri = workInputData[KEY_ORDER_BY_DOOR_DONE_IMAGE_URI]
        val fullRequest = workInputData[KEY_ORDER_BY_DOOR_DONE_REQUEST]
        val currentCourierCoordinates = workInputData["CURRENT_COURIER_COORDINATES"]
        if (taskId == null || fullRequest == null) {
            return Single.error<Boolean>(NullPointerException("Missing data: taskId=$taskId, request=$fullRequest"))
        }
        val currentCourierLocation = currentCourierCoordinates?.let {
            fromJson(LatLng::class, it, gson)
        }

        // sendImageDeliveryToDoor is called while the chain is built, but andThen subscribes to it
        // only after the done call, completeTask and the analytics step succeed. The photo worker
        // is therefore never scheduled for an unfinished task.
        return (
            (
                taskCompleteApi.toDoorDone(
                    taskId,
                    fromJson(OrderDoneRequest::class, fullRequest, gson).copy(coordinates = currentCourierLocation)
                )
            ).flatMapCompletable { taskCompleteRepository.completeTask(taskId, it.completeTime) }
                .doOnComplete {
                    AnalyticsTracker.track(
                        AnalyticsEvent.SendLocationEvent(
                            currentCourierLocation?.latitude,
                            currentCourierLocation?.longitude,
                            "send_order_to_door_done"
                        )
                    )
                }
                .andThen(sendImageDeliveryToDoor(taskId, localPhotoUri))
        ).onErrorResumeNext { throwable -> cancellationTaskHandler.handleError(taskId, throwable) }
            .toSingleDefault(true)
    }

    // без фото завершение считается ошибкой; сбой постановки отправки фото в очередь только логируется
    private fun sendImageDeliveryToDoor(taskId: Long, localPhotoUri: String?): io.reactivex.Completable {
        return if (localPhotoUri != null) {
            val taskIdString = taskId.toString()
            // For task 42 and URI u, the photo worker gets input KEY_TASK_ID = "42" and
            // KEY_DELIVERY_TO_DOOR_IMAGE_URI = u. The same string "42" is also passed to
            // StartWorkModel.
            val input = mapOf(
                KEY_TASK_ID to taskIdString,
                "KEY_DELIVERY_TO_DOOR_IMAGE_URI" to localPhotoUri
            )
            (
                io.reactivex.Completable.fromCallable(Callable {
                    // fromCallable delays scheduling until subscription rather than assembly, and
                    // the value runUniqueWork returns is discarded.
                    workerHelper.runUniqueWork(
                        StartWorkModel(taskIdString, TaskByDoorSendImageWorker::class.java, input),
                        tag = "GLOBAL_WORKER_TAG"
                    )
                })
            ).onErrorComplete { error ->
                val logger = timber.log.Timber.Forest
                // Timber's tag applies only to the next log call, so it must come before e. Inside
                // this lambda this refers to the worker, so the tag is derived from the worker.
                logger.tag(tagOf(this))
                logger.e(error)
                // Returning true treats every scheduling error as handled, so the Completable
                // completes and the job still reports true.
                true
            }
        } else {
            // This is reached only after the server and local completion have both succeeded, so
            // handleError receives this error for a task that is already completed.
            io.reactivex.Completable.error(NullPointerException("Missing localPhotoUri for TaskByDoorSendImageWorker"))
        }
    }
}
