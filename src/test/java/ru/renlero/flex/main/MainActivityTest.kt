package ru.renlero.flex.main

import androidx.recyclerview.widget.RecyclerView
import app.jalvarex.JalvaRexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.feedback.presentation.survey.SurveyFragment
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.selrera.navigation.SelreRaNavGraph
import start.StartedApp

/** The main activity's deep links and back handling, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {

    @get:Rule
    val start = StartedApp()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_content)

    /** Signed in, the shifts link opens home and then the shift calendar with the stand-in's days (ten back, two weeks in all). */
    @Test
    fun shiftsDeepLinkOpensTheShiftCalendar() {
        start.signIn()
        val activity = start.openLink(R.string.host_shifts)
        fun days() = activity.findViewById<RecyclerView>(R.id.recycler_date)?.adapter?.itemCount ?: 0
        start.waitFor("the shift calendar's days") { days() > 0 }
        assertEquals(SelreRaNavGraph.SelreRaScreen.tag, activity.screen()!!.javaClass.simpleName)
        assertEquals(14, days())
    }

    @Test
    fun surveyDeepLinkWithoutASessionOpensTheSurveyAtOnce() {
        val activity = start.openLink(R.string.host_survey)
        start.waitFor("the survey") { activity.screen() is SurveyFragment }
    }

    @Test
    fun surveyDeepLinkWithASessionOpensHomeWhichThenOpensTheSurvey() {
        start.signIn()
        val activity = start.openLink(R.string.host_survey)
        start.waitFor("the survey over home") { activity.screen() is SurveyFragment }
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val home = start.signIn()
        assertTrue(home.screen() is JalvaRexFragment)
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(home.isFinishing)
    }
}
