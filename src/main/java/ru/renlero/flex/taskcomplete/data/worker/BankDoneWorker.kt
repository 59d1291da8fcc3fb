/*
 * Reports a bank task as done to the server from a background job, then stores the completion time
 * the server returns. At construction the worker injects its dependencies by hand from a
 * task-complete component, so every injected field is set before getWork runs. getWork reads the
 * task id and a JSON request from the worker input and adds the courier's coordinates. It then
 * calls the API and saves the time, passing any error in that chain to the cancellation handler.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import javax.inject.Inject
import json.fromJson
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.bank.BankDoneRequest
import io.reactivex.Single
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository

class BankDoneWorker(context: Context, workerParams: WorkerParameters) : BaseRequestWorker<Boolean>(context, workerParams) {

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi
    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository
    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    override val tag: String = "BankDoneWorker"

    init {
        // Runs during construction because getWork reads the lateinit fields below; tag is
        // declared above this block, so it is already initialised.
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        val workInputData = getWorkInputData()
        // Both values arrive as strings; a non-numeric task id makes toLong throw here instead of
        // reaching the error branch below.
        val taskId = workInputData[KEY_TASK_ID]?.toLong()
        val requestString = workInputData[KEY_BANK_DONE_REQUEST]
        return if (taskId != null && requestString != null) {
            val requestObject = fromJson(BankDoneRequest::class, requestString, gson)
            // Coordinates are read straight from inputData and are optional, so latLng is null
            // when the key is absent.
            val latLng = inputData.getString("CURRENT_COURIER_COORDINATES")?.let {
                fromJson(LatLng::class, it, gson)
            }
            // copy always overwrites the request's coordinates, so a missing key sends null even
            // if the JSON had coordinates. The chain yields true whenever the final completable
            // finishes, including when the handler's fallback completes.
            val bankDone = taskCompleteApi.bankDone(taskId, requestObject.copy(coordinates = latLng))
            // On failure the cancellation handler supplies the completion instead
            bankDone.flatMapCompletable { completeTime ->
                    taskCompleteRepository.saveCompleteTime(taskId, completeTime.completeTime)
                }
            .onErrorResumeNext { throwable -> cancellationTaskHandler.handleError(taskId, throwable) }
                .toSingleDefault(true)
        } else {
            // Reached when either key is missing, e.g. the message reads "Missing data:
            // taskId=null, request=..." if the task id is absent.
            Single.error(NullPointerException("Missing data: taskId=$taskId, request=$requestString"))
        }
    }

    /**
     * Builds a fresh component for each worker instance, fills the base-class fields (preferences,
     * gson, user preferences) first, then this class's own three fields.
     */
    override fun onInject() {
        // Fails if no TaskCompleteComponent.Dependencies are registered for this worker.
        val dependencies = DependencyProvider.dependenciesOf(this)[TaskCompleteComponent.Dependencies::class.java] as TaskCompleteComponent.Dependencies
        val taskCompleteComponent = DaggerTaskCompleteComponent(dependencies)
        val componentDependencies = taskCompleteComponent.dependencies
        val preferences = componentDependencies.workerPreferences()
        // Every value taken from the component's dependencies is null-checked before it is
        // injected.
        Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)
        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        BankDoneWorker_MembersInjector.injectTaskCompleteApi(this, taskCompleteComponent.taskCompleteApi())
        BankDoneWorker_MembersInjector.injectTaskCompleteRepository(this, taskCompleteComponent.taskCompleteRepository())
        BankDoneWorker_MembersInjector.injectCancellationTaskHandler(this, taskCompleteComponent.cancellationTaskHandler())
    }

    companion object {
        /**
         * Input keys that enqueuing code must use; the coordinates key is a separate literal read
         * in getWork.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_BANK_DONE_REQUEST = "KEY_BANK_DONE_REQUEST"
    }

}
