package ru.renlero.flex.selfemployed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prilazo.TaxInnUnboundView
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens.rows
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListFragment
import start.StartedApp
import start.tap

/**
 * Self-employed tax from the app's start: a self-employed courier whose tax account is not bound is sent from home to
 * the tax screen when the app opens, binds by tax number, sees the checks once the tax service binds it, and reads the notifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelfEmployedJobTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun unboundCourierIsSentToTheTaxScreenBindsAndReadsTheNotifications() {
        start.signIn()
        // the courier's tax account is unbound (the example courier's is bound); the app opened again goes from home to the tax screen
        val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")
        selfEmployed.addProperty("bind_status", "UNBOUND")
        val home = start.launch()
        val tax = top(home, "TaxCheckListFragment") as TaxCheckListFragment
        fun shown() = tax.view?.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0)
        start.waitFor("the bind offer") { (shown() as? TaxInnUnboundView)?.state == TaxInnUnboundView.ViewState.CONNECT }
        shown()!!.findViewById<android.view.View>(R.id.unbound_connect)!!.performClick()
        start.waitFor("the binding requested at the stand-in") { selfEmployed["bind_status"].asString == "BIND_BY_INN_IN_PROGRESS" }
        start.waitFor("the binding shown in progress") { (shown() as? TaxInnUnboundView)?.state == TaxInnUnboundView.ViewState.APPROVING }

        // the tax service binds the courier: the next status poll shows the checks
        selfEmployed.addProperty("bind_status", "BOUND")
        start.waitFor("the stand-in's check") {
            shown()?.findViewById<RecyclerView>(R.id.check_list_recycler_view)?.let { list -> rows(list).flatMap { texts(it) }.contains("14 December") } == true
        }

        // the notifications: shown, and the new one marked read at the stand-in once seen
        tax.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_tax_check_list_notifications))
        fun list() = top(home, "SydaTixListFragment").requireView().findViewById<RecyclerView>(R.id.recycler_notification)!!
        start.waitFor("the notification") {
            // the list's animations end as the clock runs
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            rows(list()).flatMap { texts(it) }.contains("Your tax for November is paid.")
        }
        start.waitFor("the notification read at the stand-in") {
            rows(list())
            selfEmployed.getAsJsonArray("notifications")[0].asJsonObject["status"].asString == "read"
        }
    }

    /** The example courier is bound again for the next test (which signs in to home). */
    @After
    fun bound() = LocalBackend.db.getAsJsonObject("selfEmployed").addProperty("bind_status", "BOUND")

    /** The bound courier's checks: the tax service binds the courier whose binding it was approving, as the tax screen that home opened polls. */
    private fun checks(): Pair<MainActivity, RecyclerView> {
        start.signIn()
        val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")
        selfEmployed.addProperty("bind_status", "BIND_BY_INN_IN_PROGRESS")
        val home = start.launch()
        val tax = top(home, "TaxCheckListFragment")
        fun shown() = tax.view?.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0)
        start.waitFor("the binding shown in progress") { (shown() as? TaxInnUnboundView)?.state == TaxInnUnboundView.ViewState.APPROVING }
        selfEmployed.addProperty("bind_status", "BOUND")
        start.waitFor("the stand-in's checks") { shown()?.findViewById<RecyclerView>(R.id.check_list_recycler_view)?.let { rows(it).size > 2 } == true }
        return home to shown()!!.findViewById(R.id.check_list_recycler_view)!!
    }

    @Test
    fun bothChecksAreListedAndACheckCancelledFromItsDetailsIsHeld() {
        val (home, list) = checks()
        val rows = rows(list)
        assertEquals(listOf("14 December", "20 November"), rows.flatMap { texts(it) }.filter { it.isNotEmpty() })
        rows.first { "14 December" in texts(it) }.findViewById<android.view.View>(R.id.itcm_check_layout)!!.performClick()
        val details = top(home, "TaxCheckDetailsFragment").requireView()
        assertEquals("Delivery services", details.findViewById<TextView>(R.id.service_name)!!.text.toString())
        // a confirmed check offers the cancel request, its information shown without a raw placeholder
        assertTrue(details.findViewById<TextView>(R.id.check_cancel_request_information)!!.let { it.isShown && "%" !in it.text })

        // a problem with the payment: the sheet's request cancels the receipt at the stand-in
        tap(details.findViewById<android.view.View>(R.id.problem_with_payment_button)!!)
        top(home, "ProblemWithPaymentDialog").requireView().findViewById<android.view.View>(R.id.bottom_sheet_problem_with_payment_send_request)!!.performClick()
        val receipt = LocalBackend.db.getAsJsonObject("selfEmployed").getAsJsonArray("receipts")[0].asJsonObject
        start.waitFor("the receipt cancelled at the stand-in") { receipt["status"].asString == "CANCELED" }
        start.waitFor("the request shown sent") { !details.findViewById<android.view.View>(R.id.problem_with_payment_button)!!.isEnabled }
    }

    @Test
    fun unbindingInTheSettingsReachesTheStandInAndTheTaxScreenShowsTheCourierUnbound() {
        val (home, _) = checks()
        (top(home, "TaxCheckListFragment") as TaxCheckListFragment).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_tax_check_list_settings))
        top(home, "TaxCheckSettingsFragment").requireView().findViewById<android.view.View>(R.id.self_employed_settings_unbind_action)!!.performClick()
        top(home, "SelfEmployedUnbindDialog").requireView().findViewById<android.view.View>(R.id.self_employed_unbind_bottom_sheet_action)!!.performClick()
        val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")
        start.waitFor("the unbinding at the stand-in") { selfEmployed["bind_status"].asString == "UNBOUND" }

        // the settings close, and the tax screen offers the binding again
        val tax = top(home, "TaxCheckListFragment")
        start.waitFor("the bind offer") {
            (tax.view?.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0) as? TaxInnUnboundView)?.state == TaxInnUnboundView.ViewState.CONNECT
        }
    }
}
