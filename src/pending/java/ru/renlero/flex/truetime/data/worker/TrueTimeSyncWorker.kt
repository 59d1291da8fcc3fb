package ru.renlero.flex.truetime.data.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.TrueTimeApiFactory
import time2.ClockRepository
import com.google.gson.internal.i_2
import id.x_2
import injection.findContextDependencies
import order.SwitchingProvider
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import timesource.TimeSource
import truetime.TrueTimeComponent
import truetime.TrueTimeComponentImpl
import truetime.TrueTimeModule
import truetime.TrueTimeRepositoryFactory

/**
 * Воркер фоновой синхронизации с серверным временем
 */
class TrueTimeSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseRequestWorker<Boolean>(context, workerParams) {

    private val logTag = "TrueTimeSyncWorker"

    lateinit var repository: ClockRepository

    /**
     * Injection runs in init, so repository is set before getWork can use it.
     */
    init {
        onInject()
    }

    override val isNeedUserAuth: Boolean = false
    override val tag: String = logTag

    override fun getWork(): x_2<Boolean> {
        // A missing key means non-blocking; toBoolean ignores case, so only "true" in any case
        // enables blocking.
        val isBlocking = ((workInputData["KEY_BLOCK_ON_ERROR"] as String?)
            ?.toBoolean() ?: false)

        return repository.sync()
            .i {
                // guard is called only when KEY_BLOCK_ON_ERROR was "true".
                if (isBlocking) {
                    repository.guard()
                }
            }
            .q(true)
    }

    /**
     * Every error is logged under logTag and the work is reported as failed, so WorkManager does
     * not retry it.
     */
    override fun handleError(error: Throwable): ListenableWorker.Result {
        val logger = s10.a_2.a
        logger.n(logTag)
        logger.f(error)
        return ListenableWorker.Result.failure()
    }

    /**
     * Builds the graph by hand from the TrueTimeComponent.Dependencies found in the context; the
     * cast throws if that entry is absent.
     */
    override fun onInject() {
        // Зависимости собираются вручную из компонента TrueTime
        val trueTimeDependencies = findContextDependencies()[TrueTimeComponent.Dependencies::class.java]
            as TrueTimeComponent.Dependencies

        val trueTimeModule = TrueTimeModule()
        val component = TrueTimeComponentImpl(trueTimeDependencies)
        val timeSourceProvider: me.a_2<TimeSource> = hd.b_2.b(SwitchingProvider(component, 1))

        val workerPreferences = trueTimeDependencies.workerPreferences()
        i_2.e(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)

        val gson = trueTimeDependencies.gson()
        i_2.e(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)

        val userPreferencesRepository = trueTimeDependencies.userPreferencesRepository()
        i_2.e(userPreferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, userPreferencesRepository)

        val appContext = trueTimeDependencies.appContext()
        i_2.e(appContext)
        val retrofit = trueTimeDependencies.retrofit()
        i_2.e(retrofit)
        val api = TrueTimeApiFactory.provideApi(trueTimeModule, retrofit)
        val timeSource = timeSourceProvider.get()
        val appSystemSharedPreferences = trueTimeDependencies.appSystemSharedPreferences()
        i_2.e(appSystemSharedPreferences)

        // The repository gets the NtpModelRaw mapper so server responses become NtpModel values.
        repository = TrueTimeRepositoryFactory.provideRepository(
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
