/*
 * Drives the session timer like ApiTrackingRepository but never calls the network. getClock
 * converts every stored batch, including an empty one, and answers it with defaultPingResponse.
 * LocalPingAndClear, ApplyPingResponse and ClearPointsTask then apply that reply and delete the
 * points that were read. defaultPingResponse is a lambda, so the debug offer flag is read again
 * each time a response is built. The remaining methods link the timer to login state, tracking
 * preferences, the foreground notification and the location tick listener, and the helpers read
 * the public properties through owner.
 */
package app.tracking.ping

import app.context.TasksPreferences
import app.db.tasks.TrackingPointDao
import app.notification.ForegroundNotificationManager
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import app.timer.TickListener
import app.timer2.SessionTimerView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.tracking.location.data.raw.PingResponseRaw
import ru.renlero.flex.tracking.location.data.raw.TrackingIntervalRaw
import ru.renlero.flex.tracking.location.domain.model.PingResponse
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import ru.renlero.flex.tracking.location.domain.model.TrackingType
import tracking.location.impl.TrackingPreferences

internal class LocationTrackingRepository(
    val userPreferencesRepository: UserSettingsProvider,
    val trackingPreferences: TrackingPreferences,
    val mapperToPingResponse: PingResponseRaw.MapperToPingResponse,
    val trackingDao: TrackingPointDao,
    val locationManager: TickListener,
    val notificationManager: ForegroundNotificationManager,
    val schedulersFactory: SchedulersComponent,
    val fTasksPreferences: TasksPreferences,
    debugSharedPreferences: DebugSharedPreferences
) : SessionTimerView {

    // Locally built response used in place of a call to the tracking API.
    val defaultPingResponse: () -> PingResponseRaw = {
        PingResponseRaw(
            false,
            false,
            debugSharedPreferences.debugOfferFlag.value,
            emptyList(),
            false,
            TrackingIntervalRaw(null, 10L, 15L),
            3556788L
        )
    }

    override fun observeRunning(): Observable<Boolean> =
        userPreferencesRepository.isUserLoggedIn.asObservable()
            .map { isLoggedIn -> isLoggedIn }

    /**
     * There is no coordinate filter here, so an empty point list still yields a reply that
     * rewrites the preferences.
     */
    override fun getClock(): Single<PingResponse> {
        return trackingDao.getPoints()
            .map(PointsToPingRequest)
            .flatMap(LocalPingAndClear(owner = this))
    }

    override fun pause() {
        notificationManager.pause()
        locationManager.onStop()
    }

    /**
     * combineLatest waits until both preferences have a value, and distinctUntilChanged skips
     * repeated equal pairs. The interval is then chosen by the current tracking type.
     */
    override fun observeElapsed(): Observable<Long> = Observables.combineLatest(
        trackingPreferences.trackingInterval.asObservable(),
        trackingPreferences.trackingType.asObservable()
    ).distinctUntilChanged()
        .map(IntervalByTypeMapper)

    override fun setTimeoutMillis(timeoutMillis: Long) {
        locationManager.onTick(timeoutMillis)
    }

    private object IntervalByTypeMapper :
        (Pair<TrackingInterval, TrackingType>) -> Long {

        override fun invoke(t: Pair<TrackingInterval, TrackingType>): Long {
            return t.first.getByTrackingType(t.second)
        }

    }
}
