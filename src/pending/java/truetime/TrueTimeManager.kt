package truetime

import android.os.SystemClock

import extensions.tagOf

import id.b_2
import id.o_2

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper

import time2.TrueTimeInitializer

class TrueTimeManager(
    val workerHelper: WorkerHelper,
    val preferences: TrueTimePreferences,
    val appPreferences: AppSystemSharedPreferences
) : TrueTimeInitializer {
    
    val initDisposables = ld.f_2()
    val timerDisposables = ld.f_2()
    
    override fun reset() {
        val logger = s10.a_2.a
        logger.n(tagOf(this))
        with(preferences) {
            // Read before deleting so the log shows what was cleared.
            val cachedNtpTime = ntpTime.value
            val cachedElapsedTime = elapsedTime.value
            logger.i("Clear cached values: cachedNtpTime=$cachedNtpTime, cachedDeviceElapsed=$cachedElapsedTime")
            ntpTime.delete()
            elapsedTime.delete()
        }
        with(appPreferences) {
            trueTimeReInitRequired.delete()
            // While init() is subscribed, this raise makes initInternal() run, which now enqueues
            // the worker.
            trueTimeReInitRequired.value = true
        }
    }
    
    override fun observeTrue(): b_2 {
        return with(preferences) {
            // combineLatest re-checks isInitialized() whenever either value changes; first(true)
            // yields true if the stream ends empty.
            val single = o_2
                .combineLatest(
                    ntpTime.asObservable(),
                    elapsedTime.asObservable(),
                    CombineLatestFunction(InitializedBiPredicate(this@TrueTimeManager))
                )
                .filter(TrueBooleanFilter)
                .first(true)
            td.m_2(single)
        }
    }
    
    override fun observeInitCompletion(): b_2 {
        return td.a_2(
            arrayOf<id.d_2>(
                observeTrue(),
                observeUnfinishedSyncWork()
            )
        )
    }
    
    /**
     * Runs the sync worker when a re-init is required or the cached time is not usable,
     * otherwise works with the cached values.
     **/
    fun initInternal(): b_2 {
        // The flag is checked first, so a raised flag forces a sync even with usable cached
        // values.
        return if (appPreferences.trueTimeReInitRequired.value || !isInitialized()) {
            // Enqueue, then wait for the worker, then re-check isInitialized() in InitCallable.
            td.j_2(EnqueueSyncWorkerCall(this))
                .d(observeUnfinishedSyncWork())
                .d(td.c_2(InitCallable(this)))
        } else {
            td.j_2(com.google.firebase.remoteconfig.j_2(this, 1))
        }
    }
    
    fun observeUnfinishedSyncWork(): b_2 {
        // Watches the same unique work name EnqueueSyncWorkerCall enqueues.
        val single = workerHelper
            .observeHasUnfinishedWorksForUniqueWork("TrueTimeSyncWorker")
            .subscribeOn(kd.a_2.a())
            .filter(FilterPredicate(UnfinishedWorkFilter))
            .first(true)
        return td.m_2(single)
    }
    
    /**
     * After the initial run, re-initializes whenever the re-init flag is raised and schedules
     * the re-init timer for every positive cached elapsed time.
     **/
    override fun init(): b_2 {
        // skip(1) drops the flag's current value, so only later raises re-init; initInternal()
        // already handles the startup state.
        return wd.a_2(
            initInternal(),
            o_2.mergeArray<Any>(
                appPreferences.trueTimeReInitRequired.asObservable()
                    .skip(1)
                    .filter(ReadyBooleanFilter)
                    .doOnNext(InitOnFlagChange(this)),
                preferences.elapsedTime.asObservable()
                    .filter(PositiveLongPredicate)
                    .doOnNext(ReInitTimerAction(this))
            )
        ).ignoreElements()
    }
    
    override fun isInitialized(): Boolean {
        val elapsedNow = SystemClock.elapsedRealtime()
        return with(preferences) {
            // elapsedRealtime restarts at boot, so a smaller now than stored means a reboot and an
            // unusable cache.
            elapsedNow >= elapsedTime.value
                    && ntpTime.value > 0L
                    && elapsedTime.value > 0L
        }
    }
}
