/*
 * Runs the app from sign-in against LocalBackend to choose delivery by car, pick a garage car and
 * open the shift, checking each step's effect in LocalBackend.db. Before signing in, the test puts
 * an empty task list, COURIER_TYPE_UNUSED as the courier type and a second car into the backend's
 * data. Afterwards, putTheShiftBack restores the courier and shift through Courier.reset and puts
 * back the garage copied when the instance was built. Views in the car sheet are found by walking
 * every fragment's children, because the sheet has a fragment of its own.
 */
package app.tasks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.screenPng
import start.tap

/** On foot or by car, and which car, chosen on home's task list before the shift opens, from the app's start, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeliveryMethodTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    private val garage = LocalBackend.db.getAsJsonArray("garage").deepCopy()

    @After
    fun putTheShiftBack() {
        courier.reset()
        LocalBackend.db.add("garage", garage)
    }

    /**
     * The fragment followed by all of its descendants, depth first.
     */
    private fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * The text of every TextView under view, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun courierChoosesToDeliverByCarPicksTheCarAndOpensTheShiftWithIt() {
        LocalBackend.db.add("tasks", JsonArray())
        listOf(LocalBackend.db.getAsJsonObject("courier"), LocalBackend.db.getAsJsonObject("shift")).forEach { it.addProperty("courier_type", "COURIER_TYPE_UNUSED") }
        LocalBackend.db.getAsJsonArray("garage").add(com.google.gson.JsonParser.parseString("{\"brand\": \"Kia Rio\", \"number\": \"B456EK199\"}"))
        val home = start.signIn()
        fun view(id: Int): View = home.findViewById(id)!!
        val methods = home.findViewById<RecyclerView>(R.id.rv_delivery_method)!!
        // Two methods are listed. Index 1 is tapped as the car option, which the wait for
        // COURIER_TYPE_CAR after saving confirms.
        start.waitFor("the delivery methods") { methods.isShown && methods.childCount == 2 }
        tap(methods.getChildAt(1))
        screenPng(home.window.decorView, "home-delivery-method")
        tap(view(R.id.button_delivery_method_save))
        start.waitFor("by car at the stand-in") { LocalBackend.db.getAsJsonObject("courier")["courier_type"].asString == "COURIER_TYPE_CAR" }
        // the home re-renders once the method is stored: the car button is pressed once it has stayed shown a second
        var shownSince = 0L
        start.waitFor("the car button") {
            // The timer restarts at 0 whenever the button is hidden. For example, a re-render that
            // hides it 0.8 s after it appeared restarts the full second.
            shownSince = if (!view(R.id.button_car).isShown) 0L else if (shownSince == 0L) System.currentTimeMillis() else shownSince
            shownSince > 0 && System.currentTimeMillis() - shownSince > 1000
        }
        tap(view(R.id.button_car))
        // the car list sheet is a dialog of its own, over home
        fun inSheet(id: Int): View? = home.supportFragmentManager.fragments.flatMap { all(it) }.firstNotNullOfOrNull { it.view?.findViewById(id) }
        fun cars() = inSheet(R.id.recycler_selections) as RecyclerView?
        start.waitFor("the garage's cars") { cars()?.adapter?.itemCount == 2 }
        // single() fails unless exactly one visible row shows the plate.
        val kia = (0 until cars()!!.childCount).map { cars()!!.getChildAt(it) }.single { "B456EK199" in texts(it) }
        tap(kia)
        start.waitFor("saving allowed") { inSheet(R.id.button_save)!!.isEnabled }
        tap(inSheet(R.id.button_save)!!)
        // Waits for the sheet to close and for the car button to read "number, brand".
        start.waitFor("the car on the task list") { cars() == null && "B456EK199, Kia Rio" in texts(view(R.id.button_car)).joinToString() }
        tap(view(R.id.button_task_action))
        // The position is set on every poll, so the app's location requests get an answer while
        // the shift opens.
        start.waitFor("the shift opened at the stand-in") { courier.at(55.75, 37.61); courier.shiftState() == "OPENED" }
        assertEquals("B456EK199", LocalBackend.db.getAsJsonObject("courier").getAsJsonObject("car_info")["number"].asString)
    }
}
