package ru.renlero.flex.statistics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.account.AccountScreens.profile
import ru.renlero.flex.account.AccountScreens.rows
import ru.renlero.flex.account.AccountScreens.texts
import ru.renlero.flex.account.AccountScreens.top
import start.StartedApp
import start.screenPng
import start.tap
import backend.LocalBackend
import app.ui.adapter.DateAdapter
import java.time.LocalDate

/** Earnings from the app's start: the profile's payments item, a paid day of the stand-in's data, its orders, an order's details; a day without payments, loaded again by a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EarningsJobTest {
    @get:Rule
    val start = StartedApp()

    /** The profile's payments item, tapped: the payment details page. */
    private fun paymentDetails(home: MainActivity): View {
        tap(profile(home).requireView().findViewById(R.id.view_item_tax)!!)
        return top(home, "PaymentDetailsFragment").requireView()
    }

    @Test
    fun aPaidDayShowsItsOrdersAndAnOrderItsDetails() {
        val home = start.signIn()
        val payments = paymentDetails(home)
        // The example data's paid day: 2026-12-14 (the list holds the last two weeks), scrolled to and tapped.
        val dates = payments.findViewById<RecyclerView>(R.id.recycler_date)!!
        start.waitFor("dates") { dates.adapter!!.itemCount > 0 }
        val at = (dates.adapter as DateAdapter).items.indexOfFirst { it.date == LocalDate.of(2026, 12, 14) }
        dates.scrollToPosition(at)
        var day: View? = null
        start.waitFor("the day shown") { day = dates.findViewHolderForAdapterPosition(at)?.itemView; day != null }
        tap(day!!)
        val orders = payments.findViewById<RecyclerView>(R.id.recycler_payments)!!
        start.waitFor("orders") { orders.adapter!!.itemCount == 2 }
        val first = rows(orders).first()
        assertTrue(texts(first).toString(), "Moscow, Tverskaya st. 1" in texts(first))
        orders.requestLayout()
        tap(first)
        val details = top(home, "OrderDerailsFragment").requireView()
        val info = details.findViewById<RecyclerView>(R.id.recycler_order_info)!!
        start.waitFor("order details") { info.adapter!!.itemCount > 0 }
        assertTrue(rows(info).flatMap(::texts).toString(), rows(info).flatMap(::texts).contains("Moscow, Ostozhenka st. 8"))
        assertEquals(true, texts(details).any { it.startsWith("900") })
    }

    @Test
    fun aDayWithoutPaymentsSaysSoAndATapLoadsItAgain() {
        val home = start.signIn()
        val payments = paymentDetails(home)
        // Today, picked on opening, has no payments in the example data: the stand-in answers zeros.
        val empty = payments.findViewById<TextView>(R.id.error_state_view)!!
        start.waitFor("the empty day") { empty.isShown }
        assertEquals(home.getString(R.string.payment_details_empty), empty.text.toString())
        screenPng(home.window.decorView, "payments-empty-day")
        // The stand-in now holds payments for the day (the paid day's, dated today); a tap on the words asks for it again.
        val dates = payments.findViewById<RecyclerView>(R.id.recycler_date)!!
        val today = (dates.adapter as DateAdapter).items.single { it.isSelected }.date
        val days = LocalBackend.db.getAsJsonObject("payments")
        days.add(today.toString(), days["2026-12-14"].deepCopy().asJsonObject.apply { addProperty("date", "${today}T00:00:00Z") })
        tap(empty)
        val orders = payments.findViewById<RecyclerView>(R.id.recycler_payments)!!
        start.waitFor("the day's orders") { orders.adapter!!.itemCount == 2 && !empty.isShown }
        // Another day without payments: the words again, and the paid day's rows no longer shown.
        val other = (dates.adapter as DateAdapter).items.indexOfLast { !it.isSelected && it.date != LocalDate.of(2026, 12, 14) }
        tap(dates.findViewHolderForAdapterPosition(other)!!.itemView)
        start.waitFor("the other empty day") { empty.isShown && !orders.isShown }
        days.remove(today.toString())
    }
}
