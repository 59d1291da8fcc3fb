package app.di6

import app.db.tasks.TrackingPointDao
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.fakelocation.FakeLocationInterceptor
import app.mocklocation.FakeLocationInterceptorProvider
import app.timer.TrackingService2
import location.EventTracker
import time.ClockService

class TrackingServiceFactory(
    val locationProvider: InstanceProvider<EventTracker>,
    val trackingDao: InstanceProvider<TrackingPointDao>,
    val trueTime: InstanceProvider<ClockService>,
    fakeLocationInterceptor: FakeLocationInterceptorProvider
) : InstanceFactory<TrackingService2> {

    /**
     * The constructor takes the provider type and stores it as a plain InstanceProvider; the
     * resolved interceptor is passed into each new service.
     */
    val fakeLocationInterceptor: InstanceProvider<FakeLocationInterceptor> = fakeLocationInterceptor

    /**
     * Each call builds a new TrackingService2 and asks every provider again.
     */
    override fun get(): TrackingService2 {
        return TrackingService2(
            locationProvider.get(),
            trackingDao.get(),
            trueTime.get(),
            fakeLocationInterceptor.get()
        )
    }
}
