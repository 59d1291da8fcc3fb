/*
 * Dagger factory for LocationRepository: get() asks each of the three providers for an instance
 * and hands them, in constructor order, to createLocationService, which builds a new
 * LocationRepository on every call. The FakeLocationInterceptorProvider argument is stored as a
 * Provider<FakeLocationInterceptor>, which compiles only because it implements that interface.
 */
package app.di6

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.fakelocation.FakeLocationInterceptor
import app.mocklocation.FakeLocationInterceptorProvider
import app.scheduling.SchedulersComponent
import location.EventTracker
import tracking.location.impl.LocationRepository

class LocationServiceFactory(
    val provider: InstanceProvider<EventTracker>,
    fakeLocationInterceptor: FakeLocationInterceptorProvider,
    val schedulersFactory: InstanceProvider<SchedulersComponent>
) : InstanceFactory<LocationRepository> {

    val fakeLocationInterceptor: InstanceProvider<FakeLocationInterceptor> = fakeLocationInterceptor

    override fun get() = createLocationService(
        provider.get(),
        fakeLocationInterceptor.get(),
        schedulersFactory.get()
    )

    companion object {
        // @JvmStatic lets Java callers build a repository straight from resolved instances,
        // without the providers.
        @JvmStatic
        fun createLocationService(
            provider: EventTracker,
            fakeLocationInterceptor: FakeLocationInterceptor,
            schedulersFactory: SchedulersComponent
        ): LocationRepository {
            return LocationRepository(
                provider,
                fakeLocationInterceptor,
                schedulersFactory
            )
        }
    }
}
