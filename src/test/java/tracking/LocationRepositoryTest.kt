/*
 * Checks two location paths in isolation. One is LocationRepository's one-shot request, fed by
 * MockLocationSource through FakeLocationInterceptor. The other is MockLocationSource's update
 * stream, paced by the request interval.
 */
package tracking

import android.location.Location
import android.os.Looper
import app.fakelocation.FakeLocationInterceptor
import app.scheduling.AppSchedulers
import app.scheduling.SchedulersComponent
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest
import mocklocation.MockLocationSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import tracking.location.impl.LocationRepository

@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {

    @Test
    fun aOneShotFixComesFromThePickedLocationSource() {
        val context = RuntimeEnvironment.getApplication()
        // FakeLocationInterceptor needs this state machine, built over the app's system and
        // network preferences.
        val stateMachine = ActivityStateMachineRepositoryImpl(AppSystemSharedPreferences(context), NetworkSharedPreferences(context))
        val repository = LocationRepository(MockLocationSource(AppSchedulers()), FakeLocationInterceptor(stateMachine), AppSchedulers())

        // test() subscribes and records each emission; the fix may arrive only after main-looper
        // work runs.
        val fix = repository.requestLocation(5_000).test()
        // Polls up to 100 times, sleeping 20 ms and idling the main looper only while nothing has
        // arrived, so about 2 s at most.
        repeat(100) {
            if (fix.valueCount() == 0) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // single() fails unless exactly one value came, and getOrThrow rethrows a failed Result.
        val location: Location = fix.values().single().getOrThrow()
        assertEquals(30.440339, location.latitude, 1e-6)
        assertEquals(-84.308575, location.longitude, 1e-6)
    }

    @Test
    fun theSimulatedSourceGivesOneFixARequestInterval() {
        // Atomic because the callback may run on the io scheduler's thread.
        val fixes = AtomicInteger()
        val source = MockLocationSource(object : SchedulersComponent {
            override fun getIoScheduler() = Schedulers.io()
            override fun getMainScheduler() = Schedulers.trampoline()
        })
        val request = LocationUpdatesRequest(interval = 60_000)
        source.startUpdates(request, object : LocationUpdatesCallback() {
            override fun onError(exception: Throwable) = Unit
            override fun onLocation(location: Location) { fixes.incrementAndGet() }
            override fun onAvailability(availability: Boolean) = Unit
        }, Looper.getMainLooper())
        // With a 60 000 ms interval, a 300 ms window leaves room for the first fix only. A count
        // of 1 therefore shows one fix arrives at once and the next waits for the interval.
        Thread.sleep(300)
        source.stopUpdates(request.id)
        assertEquals(1, fixes.get())
    }
}
