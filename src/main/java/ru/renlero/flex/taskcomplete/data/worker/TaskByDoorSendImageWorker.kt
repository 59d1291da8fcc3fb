/*
 * Uploads a delivery-to-door photo for a task in the background and records the result. getWork
 * checks the local file first, then sendPhoto encodes it, sends it with the task id and stores the
 * returned image URL against the task through tasksDao. The local file is deleted once that
 * storage step completes. handleError turns a missing photo or an HTTP 409 into success, so those
 * end the work without retry, and retries every other error. Fields are injected from init before
 * any of this runs.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import io.reactivex.Single

import app.injection.DependencyProvider

import java.io.File

import javax.inject.Inject

import ru.renlero.flex.base.data.exceptions.UserUnauthorizedException
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.exception.PhotoNotExistException
import ru.renlero.flex.taskcomplete.data.model.TaskToDoorRaw
import ru.renlero.flex.taskcomplete.data.model.request.todoordone.DeliveryToDoorImageSendRequest
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.component.TaskCompleteDataModule

import app.support.encodeImageAsync

import app.db.tasks.TaskStorage

import timber.log.Timber

import app.rx2.hasHttpErrorCode
import extensions.tagOf


class TaskByDoorSendImageWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<TaskToDoorRaw>(context, workerParams) {

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var tasksDao: TaskStorage

    override val tag: String = "TaskByDoorSendImage"

    init {
        onInject()
    }

    /**
     * Expects a path to an existing file; the file is deleted only after updateDeliveryComment
     * completes, so a failed upload or store leaves it in place for the next attempt.
     */
    private fun sendPhoto(taskId: Long, localImageUri: String): Single<TaskToDoorRaw> {
        // Encode the photo and send it, then store the returned URL and delete the local file
        return (
            encodeImageAsync(localImageUri).flatMap { request: String ->
                taskCompleteApi.deliveryToDoorImageSend(
                    DeliveryToDoorImageSendRequest(taskId, request)
                )
            }
        ).flatMap { response: TaskToDoorRaw ->
            tasksDao.updateDeliveryComment(taskId, response.imageUrl.orEmpty())
                .doOnComplete {
                    localImageUri?.let {
                        val localFile = File(it)
                        if (localFile.exists() && localFile.canRead()) localFile.delete()
                    }
                }.andThen(Single.just(response))
        }
    }

    override fun getWork(): Single<TaskToDoorRaw> {
        val inputData = getWorkInputData()

        // A value that cannot be parsed as a number makes toLong throw here, before any Single is
        // built.
        val taskId = inputData[KEY_TASK_ID]?.toLong()
        // A missing URI becomes an empty string, and File("").exists() is false, so it takes the
        // PhotoNotExistException branch rather than the missing-data one.
        val localImageUri = inputData[KEY_DELIVERY_TO_DOOR_IMAGE_URI].orEmpty()

        val imageFile = File(localImageUri)

        // The file check comes before the taskId check, so with no task id and no file the result
        // is PhotoNotExistException, which handleError reports as success.
        return if (!imageFile.exists()) {
            Single.error(PhotoNotExistException("Photo $localImageUri doesn't exist"))
        } else if (taskId != null) {
            sendPhoto(taskId, localImageUri)
        } else {
            // Reached only when the file exists but taskId is absent, so the URI in the message is
            // never empty.
            Single.error(
                NullPointerException(
                    "Missing data: taskId=$taskId, localImageUri=$localImageUri"
                )
            )
        }
    }

    /**
     * Unauthorized errors and all unlisted errors are both retried, only with different messages;
     * only the middle branch stops the work.
     */
    override fun handleError(error: Throwable): ListenableWorker.Result {
        val shouldRetry = error is UserUnauthorizedException

        return when {
            shouldRetry -> retry("User unauthorized", error)
            // A missing photo or an HTTP 409 is logged and reported as success, so the work does
            // not run again for it; no local file is deleted on this path.
            error is PhotoNotExistException
                    || error.hasHttpErrorCode(409) -> {
                Timber.tag(tagOf(this)).e(error)
                ListenableWorker.Result.success()
            }
            else -> retry("Call execute failed.", error)
        }
    }

    override fun onInject() {
        // Builds the component from the dependencies registered for this context and injects the fields
        val componentFactory = DependencyProvider.getContextDependencies(this)
        val dependencies =
            componentFactory[TaskCompleteComponent.Dependencies::class.java] as TaskCompleteComponent.Dependencies

        val module = TaskCompleteDataModule(dependencies)
        val component = module.component

        // Base-class fields are injected first and this class's two fields last; the API comes
        // from the module, the storage from its component.
        BaseWorker_MembersInjector.injectWorkerPreferences(this, component.workerPreferences())
        BaseRequestWorker_MembersInjector.injectGson(this, component.gson())
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, component.userPreferencesRepository())

        TaskByDoorSendImageWorker_MembersInjector.injectTaskCompleteApi(this, module.createTaskCompleteApi())
        TaskByDoorSendImageWorker_MembersInjector.injectTasksDao(this, component.taskDao())
    }

    companion object {
        /**
         * These keys must match the ones used when the input data is built; a missing task id
         * fails the work, while a missing image URI ends it as success.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_DELIVERY_TO_DOOR_IMAGE_URI = "KEY_DELIVERY_TO_DOOR_IMAGE_URI"

        /** Maps a result through the function handed to an app.navigation3.SwitchFunctionAdapter of kind 3. */
        @JvmStatic
        fun applyResultMapper(result: Any, mapper: (Any) -> Any): Any = mapper(result)
    }
}
