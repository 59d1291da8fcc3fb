package ru.renlero.flex.selfemployed

import android.view.View
import android.view.ViewGroup
import backend.LocalBackend
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.account.StartedApp
import app.prilazo.TaxInnUnboundView

/** Self-employed tax from the app's start: home sends an unbound courier to the tax screen, whose bind by tax number the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelfEmployedJobTest {
    @get:Rule
    val start = StartedApp()

    private val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")

    @After
    fun unbind() = selfEmployed.addProperty("bind_status", "UNBOUND")

    @Test
    fun homeSendsAnUnboundCourierToBindByTaxNumber() {
        selfEmployed.addProperty("bind_status", "UNBOUND")
        val home = start.signIn()
        val tax = top(home, "TaxCheckListFragment").requireView()
        fun shown() = tax.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0)
        start.waitFor("unbound view") { shown() is TaxInnUnboundView }
        shown()!!.findViewById<View>(R.id.unbound_connect)!!.performClick()
        start.waitFor("bind request held") { selfEmployed.get("bind_status").asString == "BIND_BY_INN_IN_PROGRESS" }
    }
}
