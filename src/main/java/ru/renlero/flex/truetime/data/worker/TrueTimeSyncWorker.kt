/*
 * Background WorkManager job that syncs app time with the server. At construction, onInject builds
 * a ClockRepository by hand from TrueTimeComponent.Dependencies, so the lateinit repository is set
 * before getWork runs. getWork runs updateNtpTime and emits true when it completes. If it fails,
 * getWork first notifies that internet is required when the KEY_BLOCK_ON_ERROR input asks for it.
 * handleError logs the error and reports failure.
 */
package ru.renlero.flex.truetime.data.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.TrueTimeApiFactory
import time2.ClockRepository
import dagger.internal.Preconditions
import io.reactivex.Single
import app.injection.getContextDependencies as findContextDependencies
import order.SwitchingProvider
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import truetime.TrueTimePreferences as TimeSource
import truetime.TrueTimeComponent
import truetime.TrueTimeComponentImpl
import truetime2.TrueTimeModule
import truetime2.NtpTimeSourceFactory

/**
 * Воркер фоновой синхронизации с серверным временем
 */
class TrueTimeSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseRequestWorker<Boolean>(context, workerParams) {

    private val logTag = "TrueTimeSyncWorker"

    lateinit var repository: ClockRepository

    init {
        onInject()
    }

    override val isNeedUserAuth: Boolean = false
    override val tag: String = logTag

    override fun getWork(): Single<Boolean> {
        // Blocking is on only for a String value equal to "true", ignoring case; a missing key or
        // a value such as "yes" gives false.
        val isBlocking = ((getWorkInputData()["KEY_BLOCK_ON_ERROR"] as String?)
            ?.toBoolean() ?: false)

        return repository.updateNtpTime()
            .doOnError {
                // doOnError only adds a side effect, so the error still propagates downstream.
                if (isBlocking) {
                    repository.notifyInternetRequired()
                }
            }
            .toSingleDefault(true)
    }

    override fun handleError(error: Throwable): ListenableWorker.Result {
        val logger = timber.log.Timber.Forest
        // Timber applies this tag only to the next log call, so it must come right before e.
        logger.tag(logTag)
        logger.e(error)
        // failure() ends the work as failed, and WorkManager does not retry it.
        return ListenableWorker.Result.failure()
    }

    override fun onInject() {
        // Зависимости собираются вручную из компонента TrueTime
        val trueTimeDependencies = findContextDependencies()[TrueTimeComponent.Dependencies::class.java]
            as TrueTimeComponent.Dependencies

        val trueTimeModule = TrueTimeModule()
        val component = TrueTimeComponentImpl(trueTimeDependencies)
        // DoubleCheck memoizes the provider, so repeated get() calls return the same TimeSource
        // instance.
        val timeSourceProvider: javax.inject.Provider<TimeSource> = dagger.internal.DoubleCheck.provider(SwitchingProvider(component, 1))

        val workerPreferences = trueTimeDependencies.workerPreferences()
        // Each dependency is checked before use, so a null from the component fails here with an
        // exception rather than later.
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)

        val gson = trueTimeDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)

        val userPreferencesRepository = trueTimeDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)

        val appContext = trueTimeDependencies.appContext()
        Preconditions.checkNotNullFromComponent(appContext)
        val retrofit = trueTimeDependencies.retrofit()
        Preconditions.checkNotNullFromComponent(retrofit)
        val api = TrueTimeApiFactory.provideApi(trueTimeModule, retrofit)
        val timeSource = timeSourceProvider.get()
        val appSystemSharedPreferences = trueTimeDependencies.appSystemSharedPreferences()
        Preconditions.checkNotNullFromComponent(appSystemSharedPreferences)

        repository = NtpTimeSourceFactory.provideNtpTimeSource(
            trueTimeModule,
            appContext,
            api,
            timeSource,
            appSystemSharedPreferences,
            NtpModelRaw.MapperToNtpModel()
        )
    }

    companion object {

        const val ZERO = 0
    }
}
