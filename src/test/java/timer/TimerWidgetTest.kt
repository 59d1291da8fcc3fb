/*
 * Runs the full app through the StartedApp rule, signing in with the VALMEZO feature key and
 * overlay permission set. It checks that going to the background asks for FlexActiveTaskService
 * with START_TIMER_WIDGET, and that coming to the front stops it.
 */
package timer

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSettings
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import start.StartedApp

/** The active-task timer over other apps, from the app's start: shown while the app is in the background, hidden in front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TimerWidgetTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun theTimerWidgetShowsInTheBackgroundAndHidesInFront() {
        ShadowSettings.setCanDrawOverlays(true)
        UserPreferences(start.app).activeFeaturesKeys.value = setOf(FeatureFlagCheckerImpl.VALMEZO)
        start.signIn()
        val app = shadowOf(start.app)
        // Drains the services started during sign-in, so the next one read is the one the move to
        // the background asks for.
        while (app.nextStartedService != null) Unit

        start.toBackground()
        val shown = app.nextStartedService
        assertEquals("ru.renlero.flex.START_TIMER_WIDGET", shown?.action)
        // Robolectric only records started services, so the test builds this one from the captured
        // intent.
        val widget = Robolectric.buildService(FlexActiveTaskService::class.java, shown).create().startCommand(0, 1)
        // A parent means the overlay view has been attached.
        start.waitFor("the widget over other apps") { widget.get().overlayView?.parent != null }

        start.toFront()
        assertEquals(FlexActiveTaskService::class.java.name, app.nextStoppedService?.component?.className)
        widget.destroy()
    }
}
