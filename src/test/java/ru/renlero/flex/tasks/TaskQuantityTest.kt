package ru.renlero.flex.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.tasks.Courier
import com.google.android.material.tabs.TabLayout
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
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView
import start.StartedApp
import start.openTask
import start.screenPng
import start.tap
import start.waitFor

/** The quantity box on a task's details tab, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskQuantityTest {

    @get:Rule
    val started = StartedApp()

    /** The stand-in's tasks go back to the example's. */
    @After
    fun resetTasks() = Courier(started).reset()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun boxes(view: View): List<TaskDetailQuantityView> = views(view).filterIsInstance<TaskDetailQuantityView>()

    /** The shown lines of the quantity box on the details tab of task [id]. */
    private fun quantity(main: FragmentActivity, id: Long, type: TaskType, png: String): List<String> {
        val detail = openTask(main, id, type)
        var tabs: TabLayout? = null
        waitFor("the details' tabs") { tabs = detail.view?.findViewById(R.id.fragment_task_detail_tab_layout); (tabs?.tabCount ?: 0) > 1 }
        // the info page loads the task from the backend and stores it anew, and the details tab reads the quantity once:
        // as a user reads the info page first, the tab is turned to a few seconds after the load
        waitFor("the task loaded") { views(detail.requireView()).none { it is ProgressView && it.isShown } }
        val until = System.currentTimeMillis() + 3000
        waitFor("the info page read") { System.currentTimeMillis() > until }
        tap(tabs!!.getTabAt(1)!!.view)
        var lines = emptyList<String>()
        waitFor("the quantity box filled") {
            lines = detail.view?.let { boxes(it) }?.singleOrNull { it.isShown }?.let { box ->
                listOf(R.id.view_task_detail_weight_cargos, R.id.view_task_detail_quantity_items, R.id.view_task_detail_quantity_cargos)
                    .map { box.findViewById<TextView>(it)!! }.filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
            }.orEmpty()
            lines.isNotEmpty()
        }
        screenPng(main.window.decorView, png)
        return lines
    }

    /** A delivery of two postings (1.5 kg and 1 kg) with three items shows 2.5 kg and 3 pcs; the example's return of one item shows 1 pcs. */
    @Test
    fun aClientDeliveryShowsItsWeightAndItemsAndAClientReturnItsItems() {
        val postings = Courier(started).task(1).getAsJsonObject("detail").getAsJsonObject("client")
            .getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("postings")
        postings.add(postings[0].deepCopy().asJsonObject.apply {
            addProperty("id", 7002)
            addProperty("barcode", "P-7002")
            addProperty("name", "Posting 7002")
            getAsJsonObject("dimensions").addProperty("weight", 1000)
            getAsJsonArray("items").remove(1)
            getAsJsonArray("items")[0].asJsonObject.addProperty("item_id", 3)
        })
        val main = started.signIn()

        assertEquals(listOf("2.5 kg", "3 pcs"), quantity(main, 1, TaskType.CLIENT_DELIVERY, "quantity-client-delivery"))
        assertEquals(listOf("1 pcs"), quantity(main, 5, TaskType.CLIENT_RETURN, "quantity-client-return"))
    }
}
