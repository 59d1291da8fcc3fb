/*
 * Coordinates the cached NTP time and elapsed-realtime pair in TrueTimePreferences with a unique
 * sync worker and a re-init flag in AppSystemSharedPreferences. init() first runs initInternal,
 * which enqueues the worker when the flag is set or the cache is unusable. After that it keeps
 * watching: a raised flag starts another initInternal, and each positive cached elapsed time arms
 * a 2880-minute re-init timer. reset() wipes the cache and raises the flag, which feeds that same
 * watch.
 */
package truetime

import android.os.SystemClock

import extensions.tagOf

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper

import time2.TrueTimeInitializer

class TrueTimeManager(
    val workerHelper: WorkerHelper,
    val preferences: TrueTimePreferences,
    val appPreferences: AppSystemSharedPreferences
) : TrueTimeInitializer {
    
    /**
     * Holds the subscriptions of the initInternal runs that InitOnFlagChange starts.
     */
    val initDisposables = CompositeDisposable()
    /**
     * Holds at most one pending re-init timer, because ReInitTimerAction clears it before adding a
     * new one.
     */
    val timerDisposables = CompositeDisposable()
    
    override fun reset() {
        val logger = timber.log.Timber.Forest
        // A Timber tag applies only to the next log call, which is the i() below.
        logger.tag(tagOf(this))
        with(preferences) {
            val cachedNtpTime = ntpTime.value
            val cachedElapsedTime = elapsedTime.value
            logger.i("Clear cached values: cachedNtpTime=$cachedNtpTime, cachedDeviceElapsed=$cachedElapsedTime")
            ntpTime.delete()
            elapsedTime.delete()
        }
        // Raising the flag after the cache is cleared lets a running init() start a new sync
        // through InitOnFlagChange.
        with(appPreferences) {
            trueTimeReInitRequired.delete()
            trueTimeReInitRequired.value = true
        }
    }
    
    /**
     * combineLatest waits until both preferences have emitted, then rechecks isInitialized on
     * every change and ignores the values themselves. first(true) completes on the first true.
     */
    override fun observeTrue(): Completable {
        return with(preferences) {
            val single = Observable
                .combineLatest(
                    ntpTime.asObservable(),
                    elapsedTime.asObservable(),
                    CombineLatestFunction(InitializedBiPredicate(this@TrueTimeManager))
                )
                .filter(TrueBooleanFilter)
                .first(true)
            single.ignoreElement()
        }
    }
    
    /**
     * Completes with whichever source signals first. An error from that source also ends it.
     */
    override fun observeInitCompletion(): Completable {
        return Completable.ambArray(
            *arrayOf<CompletableSource>(
                observeTrue(),
                observeUnfinishedSyncWork()
            )
        )
    }
    
    /**
     * Runs the sync worker when a re-init is required or the cached time is not usable,
     * otherwise works with the cached values.
     **/
    fun initInternal(): Completable {
        // Example: with the flag false and ntpTime -1, a resync still runs because isInitialized
        // is false. With the flag false and both values positive and not ahead of the clock, it
        // only runs ClearReInitFlagAction.
        return if (appPreferences.trueTimeReInitRequired.value || !isInitialized()) {
            // The defer makes InitCallable check isInitialized only after
            // observeUnfinishedSyncWork completes, not when this chain is built.
            Completable.fromCallable(EnqueueSyncWorkerCall(this))
                .andThen(observeUnfinishedSyncWork())
                .andThen(Completable.defer(InitCallable(this)))
        } else {
            Completable.fromAction(ClearReInitFlagAction(this))
        }
    }
    
    /**
     * Subscribes on the main thread and completes on the first true that the helper emits for the
     * unique worker name.
     */
    fun observeUnfinishedSyncWork(): Completable {
        val single = workerHelper
            .observeHasUnfinishedWorksForUniqueWork("TrueTimeSyncWorker")
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(FilterPredicate(UnfinishedWorkFilter))
            .first(true)
        return single.ignoreElement()
    }
    
    /**
     * After the initial run, re-initializes whenever the re-init flag is raised and schedules
     * the re-init timer for every positive cached elapsed time.
     **/
    override fun init(): Completable {
        // The merged streams start only after initInternal completes. ignoreElements drops their
        // values, so init() ends only when both streams end.
        return initInternal().andThen(
            Observable.mergeArray<Any>(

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
    
    /**
     * Example: with elapsedTime 5000, ntpTime 1 and elapsedRealtime 9000, the result is true.
     * After a reboot elapsedRealtime restarts below the cached value, for instance 2000 < 5000, so
     * the result is false. The -1 defaults also fail.
     */
    override fun isInitialized(): Boolean {
        val elapsedNow = SystemClock.elapsedRealtime()
        return with(preferences) {
            elapsedNow >= elapsedTime.value
                    && ntpTime.value > 0L
                    && elapsedTime.value > 0L
        }
    }
}
