package app.jalvarex

import android.app.NotificationManager
import app.tasks.Courier
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp

/**
 * Home's reminder of drafts, from the app's start. The only test of its JVM: in a second test there the drafts query
 * answered once (empty) and not again after the task list's syncs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeJobTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheDataBack() {
        courier.reset()
    }

    /** An active task still new (a draft) gets a reminder notification after fifteen minutes. */
    @Test
    fun anActiveDraftIsRemindedOfAfterFifteenMinutes() {
        courier.task(1).addProperty("is_active", true)
        // the reminder's clock
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val home = start.signIn()
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        start.waitFor("the drafts reminder") {
            clock.advanceTimeBy(15, TimeUnit.MINUTES)
            notifications.allNotifications.isNotEmpty() && notifications.getNotification(322322) != null
        }
        assertEquals(home.getString(R.string.task_has_draft_status_for_long_time_text, "1"),
            notifications.getNotification(322322).extras.getCharSequence("android.text").toString())
    }
}
