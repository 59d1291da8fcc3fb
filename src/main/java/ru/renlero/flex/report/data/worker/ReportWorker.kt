/*
 * Sends one report as a background request. The worker builds its dependencies on construction.
 * getWork then reads a JSON report from its input data, replaces the report's coordinates with the
 * courier position passed alongside it, and posts the result through ReportApi. onInject runs from
 * init and fills the base class's preferences, Gson and user-preferences fields, then creates api,
 * so getWork depends on it having run. On success the worker runs WorkerTask and emits true;
 * missing input gives an error Single instead of a thrown exception.
 */
package ru.renlero.flex.report.data.worker

import android.content.Context

import androidx.work.WorkerParameters

import com.google.gson.Gson
import dagger.internal.Preconditions

import json.fromJson

import app.task4.WorkerTask

import app.injection.DependencyProvider

import io.reactivex.Single

import retrofit2.Retrofit

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.report.data.ReportApi
import ru.renlero.flex.report.data.model.request.ReportRequest
import ru.renlero.flex.report.injection.ReportComponent

class ReportWorker(context: Context, workerParams: WorkerParameters) :
    BaseRequestWorker<Boolean>(context, workerParams) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val tag: String = "ReportWorker"

    /**
     * Set only by onInject; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var api: ReportApi

    override fun onInject() {
        val dependencies = DependencyProvider.getContextDependencies(this)[ReportComponent.Dependencies::class.java]
            as ReportComponent.Dependencies
        val workerPreferences: WorkerPreferences = dependencies.workerPreferences()
        // Each checkNotNullFromComponent fails fast with a NullPointerException if the component
        // returns null, before that value is injected.
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val gson: Gson = dependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val userPreferencesRepository = dependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)
        val retrofit: Retrofit = dependencies.retrofit()
        Preconditions.checkNotNullFromComponent(retrofit)
        val reportApi = retrofit.create(ReportApi::class.java)
        Preconditions.checkNotNullFromProvides(reportApi)
        api = reportApi
    }

    init {
        onInject()
    }

    override fun getWork(): Single<Boolean> {
        val requestJson = getWorkInputData()["KEY_REPORT_REQUEST"] as String?
        return if (requestJson == null) {
            // A missing request becomes an error Single rather than a thrown exception, so this
            // message always reads request=null.
            Single.error(NullPointerException("Missing data: request=$requestJson"))
        } else {
            fromJson(ReportRequest.ReportInfo::class, requestJson, gson)
                .copy(
                    coordinates = inputData.getString("CURRENT_COURIER_COORDINATES")
                        ?.let { fromJson(LatLng::class, it, gson) }
                )
                .let { reportInfo ->
                    api.reportStateSnapshot(ReportRequest(gson.toJson(reportInfo)))
                }
                .doOnComplete(WorkerTask(this, DEFAULT_VALUE))
                .toSingleDefault(true)
        }
    }
}
