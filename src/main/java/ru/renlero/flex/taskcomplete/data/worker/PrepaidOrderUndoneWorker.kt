/*
 * Reports a prepaid order as undone from a background worker, following the same steps as the done
 * flow. It reads the ids and a JSON request from the work input, calls orderUndoneV3, saves the
 * returned completion time and then logs an analytics location event. There is no error handler,
 * so a failed call or save reaches the returned Single as an error.
 */
package ru.renlero.flex.taskcomplete.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import analytics.AnalyticsTracker
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import app.tasks2.TaskCompleteRepository
import analytics.event.AnalyticsEvent
import io.reactivex.Single
import app.component.AppComponent
import app.component.TaskCompleteDataModule
import javax.inject.Inject
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi
import ru.renlero.flex.taskcomplete.data.model.request.OrderUndoneRequest
import json.fromJson

internal class PrepaidOrderUndoneWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<Boolean>(context, workerParams) {

    /**
     * The ids are read back as strings and parsed with toLong, so they must be stored in decimal
     * form.
     */
    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_PREPAID_ORDER_UNDONE_REQUEST = "KEY_PREPAID_ORDER_UNDONE_REQUEST"
    }

    @Inject
    lateinit var taskCompleteApi: TaskCompleteApi

    @Inject
    lateinit var taskCompleteRepository: TaskCompleteRepository

    override val tag = "PrepaidOrderUndone"

    /**
     * Dependencies are set here, during construction, because getWork uses the lateinit fields
     * without checking them.
     */
    init {
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        val workInput = getWorkInputData()
        // A present but non-numeric value throws from toLong here instead of producing the error
        // Single below.
        val taskId = workInput[KEY_TASK_ID]?.toLong()
        val orderId = workInput[KEY_ORDER_ID]?.toLong()
        val request = workInput[KEY_PREPAID_ORDER_UNDONE_REQUEST]
        val courierCoordinates = workInput["CURRENT_COURIER_COORDINATES"]

        // All three inputs are required, while coordinates are optional.
        return if (orderId != null && taskId != null && request != null) {
            // When coordinates are absent, copy sets the request's coordinates to null and drops
            // any value held in the request JSON.
            val courier = courierCoordinates?.let { cur -> fromJson(LatLng::class, cur, gson) }
            val orderUndoneRequest = fromJson(OrderUndoneRequest::class, request, gson)
                .copy(coordinates = courier)
            // The completion time from the response is saved only after the call succeeds; a
            // failure skips the save and the event.
            taskCompleteApi.orderUndoneV3(taskId, orderId, orderUndoneRequest).flatMapCompletable {
                taskCompleteRepository.saveCompleteTime(taskId, it.completeTime)
            }
                .doOnComplete {
                    AnalyticsTracker.track(
                        AnalyticsEvent.SendLocationEvent(
                            courier?.latitude,
                            courier?.longitude,
                            "send_order_undone"
                        )
                    )
                }
                .toSingleDefault(true)
        } else {
            // The message lists all three values; a missing one shows as null, for example
            // orderId=null.
            Single.error(
                NullPointerException(
                    "Missing data: taskId=$taskId, orderId=$orderId, request=$request"
                )
            )
        }
    }

    /**
     * Gives the base fields from the component's dependencies, each checked for null first, and
     * then this class's two fields. It does not provide a cancellation handler.
     */
    override fun onInject() {
        val component = TaskCompleteDataModule(
            DependencyProvider.dependenciesOf(this)[AppComponent::class.java] as AppComponent
        )
        val dependencies = component.dependencies

        val preferences = dependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)
        val gson = dependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = dependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        PrepaidOrderUndoneWorker_MembersInjector.injectTaskCompleteApi(this, component.taskCompleteApi())
        PrepaidOrderUndoneWorker_MembersInjector.injectTaskCompleteRepository(this, component.taskCompleteRepository())
    }
}
