/*
 * Reports a prepaid order as done from a background worker. It reads the task id, order id and a
 * JSON request from the work input, sends them to TaskCompleteApi, stores the returned completion
 * time in TaskCompleteRepository and then logs an analytics location event. onInject runs from the
 * constructor, so dependencies are set before getWork. Errors from the send or the save go to
 * CancellationTaskHandler.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import app.injection.DependencyProvider
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteRepository
import analytics.event.AnalyticsEvent
import io.reactivex.Single
import app.component.AppComponent
import app.component.TaskCompleteDataModule
import javax.inject.Inject
import timber.log.Timber
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.OrderDoneRequest
import json.fromJson
import extensions.tagOf

internal class PrepaidOrderDoneWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<Boolean>(context, workerParams) {

    /**
     * The caller must put values under these keys; the ids are stored as strings and parsed with
     * toLong.
     */
    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_PREPAID_ORDER_DONE_REQUEST = "KEY_PREPAID_ORDER_DONE_REQUEST"

        /** The success callback handed to PrepaidOrderDoneConsumer, run on the value. */
        @JvmStatic
        fun consumeSuccess(value: Any?, action: (Any?) -> Unit) = action(value)
    }

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    override val tag = "PrepaidOrderDone"

    /**
     * This runs after the superclass constructor, so all three lateinit fields are set before
     * getWork reads them.
     */
    init {
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        val workInput = getWorkInputData()
        // A present but non-numeric id makes toLong throw here, outside the returned Single,
        // instead of taking the error branch.
        val taskId = workInput[KEY_TASK_ID]?.toLong()
        val orderId = workInput[KEY_ORDER_ID]?.toLong()
        val request = workInput[KEY_PREPAID_ORDER_DONE_REQUEST]
        val courierCoordinates = workInput["CURRENT_COURIER_COORDINATES"]

        return if (orderId != null && taskId != null && request != null) {
            // Missing coordinates give null, and copy writes that null over any coordinates in the
            // request JSON.
            val courier = courierCoordinates?.let { cur -> fromJson(LatLng::class, cur, gson) }
            val orderDoneRequest = fromJson(OrderDoneRequest::class, request, gson)
                .copy(coordinates = courier)
            val orderDone = taskCompleteApi.orderDoneV3(taskId, orderId, orderDoneRequest).doOnSuccess {
                // Timber.tag affects only the next log call, so it must come directly before
                // Timber.i.
                Timber.tag(tagOf(this))
                Timber.i("PrepaidOrderDoneWorker.orderDoneV3.doOnSuccess - task $taskId, completeTime ${it.completeTime}")
            }
            // The save runs only after the call succeeds, and the event only after the save
            // completes.
            val saved = orderDone.flatMapCompletable { taskCompleteRepository.saveCompleteTime(taskId, it.completeTime) }
                .doOnComplete {
                    AnalyticsTracker.track(
                        AnalyticsEvent.SendLocationEvent(
                            courier?.latitude,
                            courier?.longitude,
                            "send_order_done"
                        )
                    )
                }
            // An error from the call or the save is passed with the task id to handleError. The
            // Completable it returns decides the outcome; if that completes, the worker emits
            // true.
            saved.onErrorResumeNext { throwable -> cancellationTaskHandler.handleError(taskId, throwable) }
                .toSingleDefault(true)
        } else {
            // For example, taskId 5 with no order id gives "taskId=5, orderId=null, request="
            // followed by the JSON.
            Single.error(
                NullPointerException(
                    "Missing data: taskId=$taskId, orderId=$orderId, request=$request"
                )
            )
        }
    }

    /**
     * Builds TaskCompleteDataModule from this worker's AppComponent, then fills the base-class
     * fields and the three fields above. Each base dependency is null-checked first, so a null
     * fails here rather than later in getWork.
     */
    override fun onInject() {
        val component = TaskCompleteDataModule(
            DependencyProvider.dependenciesOf(this)[AppComponent::class.java] as AppComponent
        )
        val dependencies = component.dependencies

        val preferences = dependencies.workerPreferences()
        dagger.internal.Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)
        val gson = dependencies.gson()
        dagger.internal.Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = dependencies.userPreferencesRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        PrepaidOrderDoneWorker_MembersInjector.injectTaskCompleteApi(this, component.taskCompleteApi())
        PrepaidOrderDoneWorker_MembersInjector.injectTaskCompleteRepository(this, component.taskCompleteRepository())
        PrepaidOrderDoneWorker_MembersInjector.injectCancellationTaskHandler(this, component.cancellationTaskHandler())
    }
}
