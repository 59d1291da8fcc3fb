/*
 * Starts the full app through the StartedApp rule with lazy application loading, then signs in and
 * opens the survey link. It taps the navigate button on the survey fragment found on top of home.
 * It then waits until the app starts an ACTION_VIEW intent and checks that intent's data string.
 */
package ru.renlero.flex.feedback

import android.content.Intent
import android.view.View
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
import ru.renlero.flex.account.AccountScreens.top
import start.StartedApp
import start.tap

/** Survey from the app's start: the survey link, for a signed-in courier, leads through home to the survey page, whose button opens the stand-in's survey address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyJobTest {
    @get:Rule
    val start = StartedApp()

    @Test
    fun surveyLinkOpensTheSurveyPage() {
        start.signIn()
        val app = start.app
        start.withBrowser()
        // openLink takes the link's host resource and returns the home screen that the survey
        // fragment is searched under.
        val home = start.openLink(R.string.host_survey)
        // top finds the fragment tagged SurveyFragment on top of home; requireView fails if its
        // view is not created yet.
        tap(top(home, "SurveyFragment").requireView().findViewById<View>(R.id.button_navigate_to_survey)!!)
        var opened: Intent? = null
        // nextStartedActivity takes the started intents one at a time, so intents other than
        // ACTION_VIEW are passed over until a view intent is found and kept.
        start.waitFor("survey page") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        assertEquals("https://example.invalid/survey", opened!!.dataString)
    }
}
