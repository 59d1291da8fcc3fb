/*
 * Uploads a seller's reject photo for a task as a background request worker. getWork reads four
 * input values, encodes the local image and sends it with the task id and timestamp through
 * taskCompleteApi. It then passes the image uuid and the returned image URL to tasksDao, and
 * deletes the local file once that storage step completes. onInject runs from init, so the
 * lateinit fields are set before getWork uses them, and the server response becomes the worker's
 * result value.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import io.reactivex.Single

import app.injection.DependencyProvider

import java.io.File

import javax.inject.Inject

import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.RejectPhotoResponseRaw
import ru.renlero.flex.taskcomplete.data.model.request.seller.SellerRejectPhotoRequest
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import app.component.TaskCompleteDataModule

import app.support.encodeImageAsync

import app.db.tasks.TaskStorage


class SellerRejectPhotoSendWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<RejectPhotoResponseRaw>(context, workerParams) {

    /**
     * Set by onInject from module.createTaskCompleteApi(), not by a framework injector.
     */
    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var tasksDao: TaskStorage

    override val tag: String = "SellerRejectPhotoSendWorker"

    /**
     * Runs at construction, so both lateinit fields are filled before getWork reads them; reading
     * them before injection would throw.
     */
    init {
        onInject()
    }

    override fun getWork(): Single<RejectPhotoResponseRaw> {
        val inputData = getWorkInputData()

        // A value that cannot be parsed as a number makes toLong throw here, synchronously,
        // instead of producing a Single.error.
        val taskId = inputData[KEY_TASK_ID]?.toLong()
        val localImageUri = inputData[KEY_REJECT_PHOTO_URI]
        val imageUuid = inputData[KEY_REJECT_PHOTO_UUID]
        val timestamp = inputData[KEY_REJECT_DONE_TIMESTAMP]

        // All four values must be present; if any one is missing, nothing is encoded or sent and
        // the Single fails with a NullPointerException naming every value.
        return if (taskId != null && localImageUri != null && imageUuid != null && timestamp != null) {
            // Encode the photo and send it, then store the returned URL and delete the local file
            (
                encodeImageAsync(localImageUri).flatMap { request: String ->
                    taskCompleteApi.sellerRejectPhotoSend(
                        SellerRejectPhotoRequest(taskId, request, timestamp)
                    )
                }
            ).flatMap { response: RejectPhotoResponseRaw ->
                tasksDao.queryOrderTask(imageUuid, response.imageUrl.orEmpty())
                    .doOnComplete {
                        // Runs only after queryOrderTask completes, so if encoding, sending or
                        // storing fails the file stays on disk for a later run; a null imageUrl is
                        // stored as an empty string.
                        localImageUri?.let {
                            val localFile = File(it)
                            if (localFile.exists() && localFile.canRead()) localFile.delete()
                        }
                    }
                    .andThen(Single.just(response))
            }
        } else {
            Single.error(
                NullPointerException(
                    "Missing data: taskId=$taskId, localImageUri=$localImageUri, imageUuid=" +
                            "$imageUuid, timestamp=$timestamp"
                )
            )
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
        // from the module itself, the storage from its component.
        BaseWorker_MembersInjector.injectWorkerPreferences(this, component.workerPreferences())
        BaseRequestWorker_MembersInjector.injectGson(this, component.gson())
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, component.userPreferencesRepository())

        SellerRejectPhotoSendWorker_MembersInjector.injectTaskCompleteApi(this, module.createTaskCompleteApi())
        SellerRejectPhotoSendWorker_MembersInjector.injectTasksDao(this, component.taskDao())
    }

    companion object {
        /**
         * These keys must match the ones used when the work's input data is built, since getWork
         * treats any missing value as an error.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_REJECT_PHOTO_URI = "KEY_REJECT_PHOTO_URI"
        const val KEY_REJECT_PHOTO_UUID = "KEY_REJECT_PHOTO_UUID"
        const val KEY_REJECT_DONE_TIMESTAMP = "KEY_REJECT_DONE_TIMESTAMP"
    }
}
