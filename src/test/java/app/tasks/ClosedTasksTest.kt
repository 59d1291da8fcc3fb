package app.tasks

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskFragment
import start.StartedApp
import start.screenPng
import start.tap

/** The shift's closed tasks, opened from home's map, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClosedTasksTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A task handed over earlier in the shift: the courier leaves the line (the shift closes) and finds the task among the closed ones. */
    @Test
    fun aTaskHandedOverEarlierInTheShiftShowsAmongTheClosedTasks() {
        LocalBackend.db.add("tasks", JsonArray().apply { listOf(1L, 2L).forEach { add(courier.task(it)) } })
        courier.task(2).addProperty("state", "DONE")
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "OPENED")
        courier.onFoot()
        val home = start.signIn()
        val leave = home.findViewById<View>(R.id.button_leave_line)!!
        start.waitFor("the leave-the-line button") { leave.isShown }
        tap(courier.reach(home, leave).also { screenPng(home.window.decorView, "home-tasks") })
        start.waitFor("the leave confirmation") { ShadowDialog.getShownDialogs().singleOrNull()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).let(::tap)
        start.waitFor("the shift closed at the stand-in") { courier.shiftState() == "CLOSED" }

        val closedTasks = home.findViewById<View>(R.id.button_closed_tasks)!!
        start.waitFor("the closed tasks button") { closedTasks.isShown }
        tap(closedTasks)
        start.waitFor("the closed tasks screen") { home.supportFragmentManager.findFragmentById(R.id.main_content) is ClosedTaskFragment }
        val list = home.findViewById<RecyclerView>(R.id.recycler_closed_task)!!
        start.waitFor("the closed tasks") { list.isShown && list.childCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // the screen's title in the activity's bar (home's toolbar screens clear the bar's own title on their stop, which the activity's title did not replace)
        val bar = home.findViewById<Toolbar>(R.id.toolbar)!!
        assertTrue(bar.isShown)
        assertEquals(home.getString(R.string.fragment_closed_task_title), bar.title?.toString())
        assertTrue(texts(list).toString(), texts(list).any { courier.task(2)["address"].asJsonObject["text"].asString in it })
        // "Task state completed" reads on its row (a contrast of 4.5 at least, as for normal text)
        screenPng(home.window.decorView, "closed-tasks")
        val row = list.getChildAt(0)
        assertTrue(ColorUtils.calculateContrast(row.findViewById<TextView>(R.id.text_task_state)!!.currentTextColor, (row.background as ColorDrawable).color) >= 4.5)
    }
}
