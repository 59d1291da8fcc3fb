/*
 * Dagger factory for TrackingPointRecorder, combining location events, the tracking point DAO, a
 * ClockService and the fake location interceptor.
 */
package app.di6

import app.db.tasks.TrackingPointDao
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.fakelocation.FakeLocationInterceptor
import app.mocklocation.FakeLocationInterceptorProvider
import app.timer.TrackingPointRecorder
import location.EventTracker
import time.ClockService

class TrackingPointRecorderFactory(
    val locationProvider: InstanceProvider<EventTracker>,
    val trackingDao: InstanceProvider<TrackingPointDao>,
    val trueTime: InstanceProvider<ClockService>,
    fakeLocationInterceptor: FakeLocationInterceptorProvider
) : InstanceFactory<TrackingPointRecorder> {

    /**
     * This assignment compiles only because FakeLocationInterceptorProvider is a
     * Provider<FakeLocationInterceptor>; get() then resolves it like the other three providers.
     */
    val fakeLocationInterceptor: InstanceProvider<FakeLocationInterceptor> = fakeLocationInterceptor

    /**
     * Each call builds a new TrackingPointRecorder and asks every provider again.
     */
    override fun get(): TrackingPointRecorder {
        return TrackingPointRecorder(
            locationProvider.get(),
            trackingDao.get(),
            trueTime.get(),
            fakeLocationInterceptor.get()
        )
    }
}
