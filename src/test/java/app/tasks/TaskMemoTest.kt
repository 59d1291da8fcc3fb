package app.tasks

import android.graphics.Rect
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.memo.presentation.InappropriateContentFragment
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.memo.presentation.MemoRulesBottomSheet
import start.StartedApp
import start.tap

/** A memo left on a task from its page in home's task list, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskMemoTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheShiftBack() = courier.reset()

    @Test
    fun courierLeavesAMemoOnTheCurrentTaskAndTheStandInHoldsIt() {
        courier.tasksWithoutOffer()
        courier.onFoot()
        val home = start.signIn()
        fun page() = start.taskPage(home)
        start.waitFor("the task's memo on its page") { page()?.findViewById<View>(R.id.view_memo)?.isShown == true }
        // Asking for the view's whole rectangle on screen scrolls it into view first, so the tap
        // lands on a visible view.
        tap(page()!!.findViewById<View>(R.id.view_memo)!!.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) })
        start.waitFor("the memo screen") { home.supportFragmentManager.findFragmentById(R.id.main_content) is MemoFragment }
        home.findViewById<EditText>(R.id.memo_edit_text)!!.setText("Ring twice, the bell is broken")
        // Save is polled rather than tapped at once, because the tap only counts once the button
        // is enabled.
        start.waitFor("saving allowed") { home.findViewById<View>(R.id.memo_save_btn)!!.isEnabled }
        tap(home.findViewById(R.id.memo_save_btn)!!)
        // The memo may be absent, JSON null or an object; only an object whose text matches
        // exactly ends the wait.
        start.waitFor("the memo at the stand-in") { courier.task(1)["memo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("text")?.asString == "Ring twice, the bell is broken" }
        start.waitFor("back on the task list") { home.supportFragmentManager.findFragmentById(R.id.main_content) !is MemoFragment }
    }

    /** The memo's rules open from the link in its title; a memo the server refuses shows the inappropriate-content sheet, and the task keeps no memo. */
    @Test
    fun aMemoTheServerRefusesShowsTheInappropriateContentSheet() {
        courier.tasksWithoutOffer()
        courier.onFoot()
        val home = start.signIn()
        fun page() = start.taskPage(home)
        start.waitFor("the task's memo on its page") { page()?.findViewById<View>(R.id.view_memo)?.isShown == true }
        tap(page()!!.findViewById<View>(R.id.view_memo)!!.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) })
        start.waitFor("the memo screen") { home.supportFragmentManager.findFragmentById(R.id.main_content) is MemoFragment }
        val memo = home.supportFragmentManager.findFragmentById(R.id.main_content)!!
        // Only resumed sheets count, so a sheet still attached while it is being dismissed already
        // reads as closed.
        fun sheet(type: Class<*>) = memo.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isResumed }

        // a tap on the title's link
        val title = home.findViewById<View>(R.id.view_info)!!.findViewById<TextView>(R.id.text_message)!!
        (title.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(title) }
        start.waitFor("the memo rules") { sheet(MemoRulesBottomSheet::class.java) != null }
        tap(sheet(MemoRulesBottomSheet::class.java)!!.requireView().findViewById(R.id.button_ok)!!)
        start.waitFor("the rules closed") { sheet(MemoRulesBottomSheet::class.java) == null }

        // The test expects the server to refuse this text.
        home.findViewById<EditText>(R.id.memo_edit_text)!!.setText("Damn bell, ring twice")
        start.waitFor("saving allowed") { home.findViewById<View>(R.id.memo_save_btn)!!.isEnabled }
        tap(home.findViewById(R.id.memo_save_btn)!!)
        start.waitFor("the inappropriate-content sheet") { sheet(InappropriateContentFragment::class.java) != null }
        // The memo key must be present as JSON null; an absent key would throw here instead of
        // failing the assert.
        assertTrue(courier.task(1)["memo"].isJsonNull)
        tap(sheet(InappropriateContentFragment::class.java)!!.requireView().findViewById(R.id.button_understand)!!)
        start.waitFor("the sheet closed over the memo") { sheet(InappropriateContentFragment::class.java) == null }
        // Dismissing the sheet leaves the memo screen in place rather than returning to the task
        // list.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_content) is MemoFragment)
    }
}
