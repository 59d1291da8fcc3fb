/*
 * Fetches one location fix while running in the foreground, then starts the worker named in its
 * input and passes the fix along. Injection runs in the constructor, so every @Inject field is set
 * before any work method runs. getWork parses the JSON input stored under
 * KEY_LOCATION_FACADE_INPUT into input and then requests a location. handleSuccess copies the
 * target worker's input map and adds the coordinates when the fix succeeded. It then enqueues the
 * class named by targetWorkerClassName as unique work under workId. Because input is assigned only
 * in getWork, handleSuccess relies on getWork having run first.
 */
package ru.renlero.flex.tracking.location.data.worker

import android.content.Context
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.injection.findComponentDependencies
import json.fromJson
import extensions.tagOf
import app.rx2.toJson
import io.reactivex.Single
import javax.inject.Inject
import app.notification.ForegroundNotificationManager
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.tracking.location.data.LocationRequester
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.tracking.location.injection.DaggerTrackingComponent
import ru.renlero.flex.tracking.location.injection.TrackingComponent
import timber.log.Timber

class LocationFacadeWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseWorker<kotlin.Result<Location>>(context, workerParams) {

    override val tag = "TaskStateChangeWorker"

    @Inject
    lateinit var locationRetriever: LocationRequester

    @Inject
    lateinit var workerHelper: WorkerHelper

    @Inject
    lateinit var gson: Gson

    /**
     * Set only by getWork, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var input: LocationFacadeWorkerInput

    init {
        // Runs injection from the constructor so the lateinit fields are ready before WorkManager
        // calls any work method.
        onInject()
    }

    override fun onInject() {
        // Looks up the TrackingComponent dependencies registered for this worker and builds the
        // Dagger component that fills the @Inject fields.
        val dependencies = findComponentDependencies(this)[TrackingComponent.Dependencies::class.java]
            as TrackingComponent.Dependencies
        DaggerTrackingComponent
            .builder()
            .dependencies(dependencies)
            .build().inject(this)
    }

    @Inject
    lateinit var notificationManager: ForegroundNotificationManager

    private fun createForegroundInfo(): ForegroundInfo {
        val notification = notificationManager.buildNotification()

        // The location service type is passed only from Q (API 29) on. Older releases get type 0
        // with the same notification id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                12345678,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            ForegroundInfo(
                12345678,
                notification,
                0
            )
        }
    }

    override fun createWork(): Single<Result> {
        // A failure to enter the foreground is only logged; the work still runs.
        val foregroundResult = runCatching { setForegroundAsync(createForegroundInfo()).get() }
        val logger = Timber.Forest
        logger.tag(tagOf(this))
        foregroundResult.exceptionOrNull()?.let { logger.e(it) }
        return super.createWork()
    }

    override fun getWork(): Single<kotlin.Result<Location>> {
        // When the key is missing, the worker returns a failed Single with a NullPointerException
        // and requests no location.
        val inputJson = getWorkInputData()[KEY_LOCATION_FACADE_INPUT] as String?
        return if (inputJson != null) {
            input = fromJson(LocationFacadeWorkerInput::class, inputJson, gson)
            @Suppress("UNCHECKED_CAST") (LocationRequester.LocationRequesterDefaults.requestLocationDefault(locationRetriever) as Single<kotlin.Result<Location>>)
        } else {
            Single.error(NullPointerException("Missing data: inputJson = null"))
        }
    }

    override fun handleSuccess(result: kotlin.Result<Location>): Result {
        // The copy keeps the parsed input unchanged when the coordinates are added. If the
        // location result is a failure, the copy is forwarded exactly as given.
        val inputMap = input.targetWorkerInput.toMutableMap()

        @Suppress("UNCHECKED_CAST")
        (result as kotlin.Result<Location>).getOrNull()?.let { location ->
            val currentCoordinatesJson = LatLng(
                location.latitude,
                location.longitude
            ).toJson(gson)
            inputMap["CURRENT_COURIER_COORDINATES"] = currentCoordinatesJson
        }

        addNewWorkerToChainByTaskId(inputMap)
        return super.handleSuccess(result)
    }

    private fun addNewWorkerToChainByTaskId(result: Map<String, String>) {
        val input = input

        @Suppress("UNCHECKED_CAST")
        val targetClass = Class.forName(input.targetWorkerClassName) as Class<out ListenableWorker>
        val model = StartWorkModel(
            input.workId,
            targetClass,
            result,
            true
        )
        // Hands the model to workerHelper with the GLOBAL_WORKER_TAG tag and the REPLACE
        // existing-work policy.
        workerHelper.runUniqueWork(model, tag = "GLOBAL_WORKER_TAG", priorityExistingWorkPolicy = androidx.work.ExistingWorkPolicy.REPLACE)
    }

    companion object {
        const val KEY_LOCATION_FACADE_INPUT = "KEY_LOCATION_FACADE_INPUT"
    }
}
