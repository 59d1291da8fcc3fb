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
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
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
        tap(shown()!!.findViewById(R.id.unbound_connect)!!)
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
        start.withBrowser()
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

    /** Taps the check of [date] in the list and hands back its details, which show the date and [status] (what the progress view once covered). */
    private fun details(home: MainActivity, list: RecyclerView, date: String, status: Int): android.view.View {
        val row = rows(list).first { date in texts(it) }.findViewById<android.view.View>(R.id.itcm_check_layout)!!
        list.requestLayout()
        tap(row)
        val details = top(home, "TaxCheckDetailsFragment").requireView()
        listOf(R.id.check_date to date, R.id.status to home.getString(status)).forEach { (id, text) ->
            details.findViewById<TextView>(id)!!.let { assertTrue(text, it.getGlobalVisibleRect(android.graphics.Rect()) && it.text.toString() == text) }
        }
        return details
    }

    @Test
    fun bothChecksAreListedAndACheckCancelledFromItsDetailsIsHeld() {
        val (home, list) = checks()
        assertEquals(listOf("14 December", "20 November"), rows(list).flatMap { texts(it) }.filter { it.isNotEmpty() })
        val details = details(home, list, "14 December", R.string.fragment_tax_check_details_status_confirmed)
        assertEquals("Delivery services", details.findViewById<TextView>(R.id.service_name)!!.text.toString())
        // a confirmed check offers the cancel request, its information shown without a raw placeholder
        assertTrue(details.findViewById<TextView>(R.id.check_cancel_request_information)!!.let { it.isShown && "%" !in it.text })
        // the check's image opens in the browser
        tap(details.findViewById(R.id.show_check)!!)
        assertEquals("https://example.invalid/receipt/R-1", org.robolectric.Shadows.shadowOf(home).nextStartedActivity!!.dataString)

        // a problem with the payment: the sheet's request cancels the receipt at the stand-in
        tap(details.findViewById<android.view.View>(R.id.problem_with_payment_button)!!)
        tap(top(home, "ProblemWithPaymentDialog").requireView().findViewById(R.id.bottom_sheet_problem_with_payment_send_request)!!)
        val receipt = LocalBackend.db.getAsJsonObject("selfEmployed").getAsJsonArray("receipts")[0].asJsonObject
        start.waitFor("the receipt cancelled at the stand-in") { receipt["status"].asString == "CANCELED" }
        start.waitFor("the request shown sent") { !details.findViewById<android.view.View>(R.id.problem_with_payment_button)!!.isEnabled }

        // the cancelled check's details, from the list shown again
        home.onBackPressedDispatcher.onBackPressed()
        val tax = top(home, "TaxCheckListFragment").requireView()
        fun list() = tax.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0)?.findViewById<RecyclerView>(R.id.check_list_recycler_view)
        start.waitFor("the check cancelled in the list") { list()?.let { l -> rows(l).any { "14 December" in texts(it) } } == true }
        details(home, list()!!, "14 December", R.string.fragment_tax_check_details_status_cancelled)
    }

    @Test
    fun unbindingInTheSettingsReachesTheStandInAndTheTaxScreenShowsTheCourierUnbound() {
        val (home, _) = checks()
        (top(home, "TaxCheckListFragment") as TaxCheckListFragment).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_tax_check_list_settings))
        tap(top(home, "TaxCheckSettingsFragment").requireView().findViewById(R.id.self_employed_settings_unbind_action)!!)
        tap(top(home, "SelfEmployedUnbindDialog").requireView().findViewById(R.id.self_employed_unbind_bottom_sheet_action)!!)
        val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")
        start.waitFor("the unbinding at the stand-in") { selfEmployed["bind_status"].asString == "UNBOUND" }

        // the settings close, and the tax screen offers the binding again
        val tax = top(home, "TaxCheckListFragment")
        start.waitFor("the bind offer") {
            (tax.view?.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0) as? TaxInnUnboundView)?.state == TaxInnUnboundView.ViewState.CONNECT
        }
    }
}
