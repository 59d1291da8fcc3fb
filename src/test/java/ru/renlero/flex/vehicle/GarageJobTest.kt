package ru.renlero.flex.vehicle

import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.gson.JsonArray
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
import ru.renlero.flex.account.AccountScreens.top
import ru.renlero.flex.main.presentation.MainActivity
import start.StartedApp
import start.tap

/** Garage from the app's start: between shifts, the task list's car button opens the courier's cars, which are added, edited and deleted at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class GarageJobTest {

    @get:Rule
    val start = StartedApp()

    private fun garage() = LocalBackend.db.getAsJsonArray("garage").map { it.asJsonObject.let { car -> car["brand"].asString to car["number"].asString } }

    /** The garage sheet opened with a tap on the task list's car button; its list once it shows [count] cars. */
    private fun openGarage(home: MainActivity, count: Int): RecyclerView {
        start.waitFor("the car button") { home.findViewById<View>(R.id.button_car)?.isShown == true }
        tap(home.findViewById<View>(R.id.button_car)!!)
        val sheet = top(home, "CarSelectionListBottomSheet")
        var list: RecyclerView? = null
        start.waitFor("$count cars") { list = sheet.view?.findViewById(R.id.recycler_selections); list?.adapter?.itemCount == count }
        return list!!
    }

    private fun texts(row: View) = listOf(R.id.text_name, R.id.text_number).map { row.findViewById<TextView>(it)!!.text.toString() }

    @Test
    fun carsAreAddedEditedAndDeletedAndShownAgainAfterReopening() {
        // a car courier between shifts (no tasks), whose shift opens with a car from the garage
        LocalBackend.db.add("tasks", JsonArray())
        val home = start.signIn()
        var list = openGarage(home, 1)
        assertEquals(listOf("Lada Largus", "A123BC77"), texts(rows(list)[0]))

        // add: a number the mask rejects stays out of its field; the brand is picked from the brand list
        tap(top(home, "CarSelectionListBottomSheet").requireView().findViewById<View>(R.id.button_add_auto)!!)
        var info = top(home, "CarInfoFragment").requireView()
        val number = info.findViewById<EditText>(R.id.edit_number)!!
        number.setText("Q1")
        assertEquals("", number.text.toString())
        // one tap on the brand field opens the brand list
        tap(info.findViewById<View>(R.id.edit_brand)!!)
        val brands = top(home, "CarBrandBottomSheet").requireView()
        brands.findViewById<SearchView>(R.id.search_brand)!!.setQuery("Ki", false)
        val brandList = brands.findViewById<RecyclerView>(R.id.recycler_brands)!!
        start.waitFor("the brand") { brandList.adapter?.itemCount == 1 }
        tap(rows(brandList)[0].findViewById<View>(R.id.layout_root)!!)
        start.waitFor("the brand picked") { info.findViewById<TextView>(R.id.edit_brand)!!.text.toString() == "Kia" }
        // the whole number typed once after the brand enables Save
        number.setText("В456ЕК199")
        ShadowLooper.idleMainLooper()
        assertTrue(info.findViewById<View>(R.id.button_add)!!.isEnabled)
        tap(info.findViewById<View>(R.id.button_add)!!)
        start.waitFor("the car at the stand-in") { garage() == listOf("Kia" to "В 456 ЕК 199", "Lada Largus" to "A123BC77") }

        // edit the new car's number, then delete the first car, in the list's edit mode
        fun sheet() = top(home, "CarSelectionListBottomSheet").requireView()
        fun shown(count: Int, edit: Boolean): List<View> {
            var shown = emptyList<View>()
            start.waitFor("$count cars") {
                // the list's animations end as the clock runs
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                shown = sheet().findViewById<RecyclerView>(R.id.recycler_selections)?.let { l -> (0 until l.childCount).map(l::getChildAt) }.orEmpty()
                shown.size == count && (shown[0].findViewById<View>(R.id.image_edit) != null) == edit
            }
            return shown
        }
        shown(2, edit = false)
        start.waitFor("the edit action") { sheet().findViewById<View>(R.id.image_additional_action)!!.hasOnClickListeners() }
        tap(sheet().findViewById<View>(R.id.image_additional_action)!!)
        tap(shown(2, edit = true)[0].findViewById<View>(R.id.image_edit)!!)
        info = top(home, "CarInfoFragment").requireView()
        info.findViewById<EditText>(R.id.edit_number)!!.setText("В456ЕК777")
        tap(info.findViewById<View>(R.id.button_add)!!)
        start.waitFor("the edited car at the stand-in") { garage().first() == ("Kia" to "В 456 ЕК 777") }
        tap(shown(2, edit = true)[1].findViewById<View>(R.id.image_trash)!!)
        start.waitFor("the car deleted at the stand-in") { garage() == listOf("Kia" to "В 456 ЕК 777") }

        // closed, and opened again with the app, the garage shows what the stand-in holds
        shown(1, edit = true)
        tap(sheet().findViewById<View>(R.id.button_ready)!!)
        val garageSheet = top(home, "CarSelectionListBottomSheet")
        tap(garageSheet.requireView().findViewById<View>(R.id.image_button_close)!!)
        start.waitFor("the garage closed") { !garageSheet.isAdded }
        list = openGarage(start.launch(), 1)
        assertEquals(listOf("Kia", "В 456 ЕК 777"), texts(rows(list)[0]))
    }
}
