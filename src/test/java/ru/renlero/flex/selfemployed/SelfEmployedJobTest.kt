package ru.renlero.flex.selfemployed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prilazo.TaxInnUnboundView
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens.rows
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListFragment
import start.StartedApp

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

        // the notifications: shown, and marked read at the stand-in once seen
        tax.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_tax_check_list_notifications))
        val list = top(home, "SydaTixListFragment").requireView().findViewById<RecyclerView>(R.id.recycler_notification)!!
        start.waitFor("the notification") { rows(list).flatMap { texts(it) }.contains("Your tax for November is paid.") }
        start.waitFor("the notification read at the stand-in") {
            rows(list)
            selfEmployed.getAsJsonArray("notifications")[0].asJsonObject["status"].asString == "read"
        }
        assertEquals("read", selfEmployed.getAsJsonArray("notifications")[0].asJsonObject["status"].asString)
    }
}
