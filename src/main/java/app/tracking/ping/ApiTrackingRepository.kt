/*
 * Drives the session timer from stored tracking points and the remote API. getClock reads the
 * points, builds a request and skips batches with no coordinates. It then pings the server, and
 * ApiPingAndClear and ApiApplyPingResponse apply the reply and delete the sent points. The other
 * methods link the timer to login state, tracking preferences, the foreground notification and the
 * location tick listener. The constructor properties are public, and those helper classes read
 * them through owner.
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
import ru.renlero.flex.tracking.location.data.TrackingApi
import ru.renlero.flex.tracking.location.data.raw.PingResponseRaw
import ru.renlero.flex.tracking.location.domain.model.PingResponse
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import ru.renlero.flex.tracking.location.domain.model.TrackingType
import tracking.location.impl.TrackingPreferences

internal class ApiTrackingRepository(
    val trackingApi: TrackingApi,
    val userPreferencesRepository: UserSettingsProvider,
    val trackingPreferences: TrackingPreferences,
    val mapperToPingResponse: PingResponseRaw.MapperToPingResponse,
    val trackingDao: TrackingPointDao,
    val locationManager: TickListener,
    val notificationManager: ForegroundNotificationManager,
    val schedulersFactory: SchedulersComponent,
    val fTasksPreferences: TasksPreferences
) : SessionTimerView {

    override fun observeRunning(): Observable<Boolean> =
        userPreferencesRepository.isUserLoggedIn.asObservable()
            .map(IdentityBooleanFunction)

    override fun getClock(): Single<PingResponse> {
        // Batches without coordinates are not sent to the API.
        return trackingDao.getPoints()
            .map(PingPointsMapper)
            .filter(HasCoordinatesPredicate)
            .toSingle()
            .flatMap(ApiPingAndClear(owner = this))
    }

    override fun pause() {
        notificationManager.pause()
        locationManager.onStop()
    }

    /**
     * This emits only after both preferences have a value and skips repeated equal pairs. It then
     * picks the interval for the current tracking type.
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

    private object IdentityBooleanFunction : (Boolean) -> Boolean {

        override fun invoke(value: Boolean): Boolean {
            return value
        }
    }
}
