package ru.renlero.flex.main

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.jalvarex.JalvaRexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import backend.LocalBackend
import ru.renlero.flex.flextasklist.presentation.orderclosed.OrderClosedFragment
import ru.renlero.flex.selfreg.main.SelfregActivity
import ru.renlero.flex.feedback.presentation.survey.SurveyFragment
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.selrera.navigation.SelreRaNavGraph
import start.StartedApp
import start.tap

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
    fun mainDeepLinkOpensHome() {
        start.signIn()
        val activity = start.openLink(R.string.host_main)
        start.waitFor("home") { activity.screen() is JalvaRexFragment }
    }

    @Test
    fun tasksDeepLinkOfAnOfferOpensHome() {
        start.signIn()
        val activity = start.openLink(R.string.host_tasks, "?state=offer")
        start.waitFor("home") { activity.screen() is JalvaRexFragment }
    }

    /** Signed in, a done order's link opens home and then the order-closed screen, which shows it done. */
    @Test
    fun tasksDeepLinkOfADoneOrderOpensTheOrderClosedScreen() {
        start.signIn()
        val activity = start.openLink(R.string.host_tasks, "?state=done&order_id=42&task_id=1&task_id=2")
        start.waitFor("the order-closed screen") { activity.screen() is OrderClosedFragment }
        start.waitFor("its title") { activity.findViewById<TextView>(R.id.text_order_closed_title)?.text?.isNotEmpty() == true }
        assertEquals(start.app.getString(R.string.supervisor_order_done_title), activity.findViewById<TextView>(R.id.text_order_closed_title)!!.text.toString())
        assertEquals(start.app.getString(R.string.order_closed_button), activity.findViewById<TextView>(R.id.button_to_closed_tasks)!!.text.toString())
        // the order's number in the screen's own bar (the activity's is hidden)
        val bar = activity.findViewById<Toolbar>(R.id.toolbar_order_closed)!!
        assertTrue(bar.isShown)
        assertEquals(start.app.getString(R.string.supervisor_order_canceled_toolbar_title, "42"), bar.title?.toString())
        // its button, at the bottom, goes back
        tap(activity.findViewById(R.id.button_to_closed_tasks)!!)
        start.waitFor("the order-closed screen left") { activity.screen() !is OrderClosedFragment }
    }

    /** Without a session, a cancelled order's link opens the order-closed screen at once, showing it cancelled. */
    @Test
    fun tasksDeepLinkOfACancelledOrderWithoutASessionOpensTheOrderClosedScreen() {
        val activity = start.openLink(R.string.host_tasks, "?state=cancel&order_id=42&task_id=1")
        start.waitFor("the order-closed screen") { activity.screen() is OrderClosedFragment }
        start.waitFor("its title") { activity.findViewById<TextView>(R.id.text_order_closed_title)?.text?.isNotEmpty() == true }
        assertEquals(start.app.getString(R.string.supervisor_order_canceled_title), activity.findViewById<TextView>(R.id.text_order_closed_title)!!.text.toString())
    }

    /** A login link with a phone and the one-time code the server sent signs in through the startup gate and opens home. */
    @Test
    fun loginDeepLinkSignsInAndOpensHome() {
        val code = LocalBackend.signInCode("7" + StartedApp.PHONE)
        val activity = start.openLink(R.string.host_login, "?phone=7${StartedApp.PHONE}&otp=$code")
        start.waitFor("home") { activity.screen() is JalvaRexFragment }
    }

    /** Signed in, the logout link ends the session and restarts the main activity, whose startup gate opens the welcome screen. */
    @Test
    fun logoutDeepLinkEndsTheSessionAndRestartsAtTheWelcomeScreen() {
        start.signIn()
        start.openLink(R.string.host_logout)
        val restarted = start.next()
        assertTrue(restarted is MainActivity)
        assertTrue(start.next() is SelfregActivity)
    }

    /** Signed in, the next start whose courier info fails shows the startup gate's error page; its retry leads on to home. */
    @Test
    fun courierInfoFailingShowsTheStartupErrorPageWhoseRetryOpensHome() {
        start.signIn().finish()
        val courier = LocalBackend.db.getAsJsonObject("courier")
        val status = courier["status"]
        courier.addProperty("status", "not a number")
        val activity = try {
            start.launch().also { main -> start.waitFor("the error page") { main.findViewById<View>(R.id.view_page_state_action_btn)?.isShown == true } }
        } finally {
            courier.add("status", status)
        }
        tap(activity.findViewById<View>(R.id.view_page_state_action_btn)!!)
        start.waitFor("home") { activity.screen() is JalvaRexFragment }
    }

    /** With the app's notifications off, home asks for the notification permission. */
    @Test
    fun homeAsksForTheNotificationPermissionWhenNotificationsAreOff() {
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // location allowed, so that the last ask is home's (the task map asks for location)
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = start.signIn()
        start.waitFor("the permission request") { shadowOf(home).lastRequestedPermission != null }
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(home).lastRequestedPermission.requestedPermissions)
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
