/*
 * Installs two apps whose activities take ACTION_VIEW geo intents. It puts LocalBackend in an open
 * shift with the courier on foot and one task removed, then signs in and taps a task card's route
 * button. It searches the fragment tree for an AppChooserFragment showing two rows, saves a
 * screenshot, checks the labels and taps the second row. The @After hook has Courier put the shift
 * back, since the test edits shared LocalBackend data.
 */
package ru.renlero.flex.base.data.navigator

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tasks.Courier
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.commonfeature.presentation.appchooser.AppChooserFragment
import start.StartedApp
import start.screenPng
import start.tap

/**
 * The route of a task card on the half-expanded sheet, from the app's start on a phone's screen: with two navigation
 * apps installed, the chooser shows and offers both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RouteFromTaskCardTest {

    @get:Rule val start = StartedApp()

    /**
     * Courier works on the rule's StartedApp; its reset runs after each test.
     */
    private val courier = Courier(start)

    @After fun putTheShiftBack() = courier.reset()

    /**
     * Collects TextView texts depth-first in child order, so labels come out in row order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRouteButtonOffersTheInstalledNavigationApps() {
        val pm = shadowOf(start.app.packageManager)
        listOf("com.example.maps" to "Maps", "com.example.drive" to "Drive").forEach { (pkg, label) ->
            val activity = ComponentName(pkg, "$pkg.Main")
            // The label is set on both the activity and its application info, so it shows
            // whichever one the chooser reads.
            pm.addActivityIfNotPresent(activity).apply { nonLocalizedLabel = label; applicationInfo.nonLocalizedLabel = label }
            // CATEGORY_DEFAULT is needed because implicit activity starts resolve only to
            // activities that declare it.
            pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        courier.onFoot()
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "OPENED")
        LocalBackend.db.getAsJsonArray("tasks").remove(courier.task(9)) // no offer waits on the list
        val home = start.signIn()
        start.waitFor("a task card's route button") { home.findViewById<View>(R.id.button_route)?.isShown == true }
        tap(home.findViewById<View>(R.id.button_route)!!)
        // Breadth-first walk: each step maps every manager to its fragments' child managers, stops
        // when none are left, and is cut at six levels.
        fun chooser() = generateSequence(listOf(home.supportFragmentManager)) { fms -> fms.flatMap { it.fragments.map { f -> f.childFragmentManager } }.takeIf { it.isNotEmpty() } }
            .take(6).flatten().flatMap { it.fragments }.filterIsInstance<AppChooserFragment>().firstOrNull()
        // Waiting for two laid-out rows, not just the fragment, means both apps are bound before
        // their texts are read.
        start.waitFor("the navigation app chooser") { chooser()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 2 }
        val list = chooser()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        screenPng(home.window.decorView, "route-chooser")
        assertEquals(listOf("Drive", "Maps"), texts(list).filter { it.isNotBlank() })
        // a finger picks Maps where the chooser shows
        tap(list.getChildAt(1))
        // nextStartedActivity is null when nothing started, which fails the comparison.
        assertEquals("com.example.maps", shadowOf(start.app).nextStartedActivity?.component?.packageName)
    }
}
