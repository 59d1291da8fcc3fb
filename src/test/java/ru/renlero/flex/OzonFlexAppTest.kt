package ru.renlero.flex

import analytics.AnalyticsTracker
import app.injection.ServiceMap
import app.session.LogoutReceiver
import app.userban.UserBanReceiver
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.tasks.injection.TasksComponent
import ru.renlero.tracker.OzonTracker
import start.Device

/** The Application's start: the root component serves the features' keys and the observer registers its receivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
class OzonFlexAppTest {

    @Test
    fun startServesFeatureKeysAndRegistersReceivers() {
        val app = RuntimeEnvironment.getApplication() as OzonFlexApp
        Device.startProcessLifecycle(app)
        val services = (app as ServiceMap).getServices()
        assertSame(services[TasksComponent.Dependencies::class.java], services[ru.renlero.flex.memo.injection.MemoComponent.Dependencies::class.java])
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        assertTrue(receivers.any { it is LogoutReceiver })
        assertTrue(receivers.any { it is UserBanReceiver })
    }

    /** The tracker is one per process: the one the app's start made is dropped so that other tests make theirs. */
    @After
    fun dropTracker() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() {
            Device.prepare()
            System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        }
    }
}
