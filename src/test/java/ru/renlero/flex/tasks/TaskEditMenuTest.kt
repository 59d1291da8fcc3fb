package ru.renlero.flex.tasks

import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.tasks.Courier
import backend.LocalBackend
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonNull
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.tasks.data.worker.TaskEventWorker
import ru.renlero.flex.tasks.data.worker.TimeReassignedWorker
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskFragment
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import start.StartedApp
import start.fragments
import start.openTask
import start.runWork
import start.tap
import start.waitFor

/** A task's edit menu on its details page, from the app's start, with the revert feature that the example data's tracking ping turns on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskEditMenuTest {

    @get:Rule
    val start = StartedApp(tracking = true)

    /** The clock of the edit button's throttle (one tap per 500 ms), which the test moves on after each tap. */
    private val clock = TestScheduler()

    @After
    fun putTheDataBack() {
        Courier(start).reset()
        LocalBackend.db.getAsJsonObject("agreements").add("acceptedPolicyId", JsonNull.INSTANCE)
    }

    /** The delivery's page, once resumed. */
    private fun page(home: MainActivity) = fragments(home).firstOrNull { it is DeliveryTaskFragment && it.isResumed }?.view

    /** Taps the edit button of the delivery's page once its task shows, then the menu's row [row] once the menu lists [rows], then the confirmation's yes. */
    private fun pick(home: MainActivity, rows: List<String>, row: Int) {
        fun button(id: Int) = page(home)?.findViewById<View>(id)?.findViewById<TextView>(R.id.button)
        start.waitFor("the delivery's page with its task") { button(R.id.fragment_delivery_state_button)?.text?.isNotBlank() == true && button(R.id.button_edit)?.isShown == true }
        tap(button(R.id.button_edit)!!)
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        var list: RecyclerView? = null
        start.waitFor("the edit menu listing its rows") {
            list = fragments(home).filterIsInstance<BottomSheetDialogFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.recycler_items)
            list?.let { l -> l.height > 0 && (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.text_picker_title)?.text?.toString() } == rows } == true
        }
        tap(list!!.getChildAt(row))
        var dialog: AlertDialog? = null
        start.waitFor("the confirmation") { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }; dialog != null }
        tap(dialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Waits for the delivery's page to show the state titled [title]. */
    private fun waitForState(home: MainActivity, title: Int) =
        start.waitFor("the page in state ${start.app.getString(title)}") { page(home)?.findViewById<TextView>(R.id.view_task_state_status)?.text == start.app.getString(title) }

    /**
     * An arrived delivery's menu lists revert, reassign and trouble; reassigning the time reaches the stand-in, and each
     * revert takes the task one state back on its page and at the stand-in (arrived to on the way, then to not started).
     */
    @Test
    fun theEditMenuListsItsRowsAndReassignAndEachRevertGoesOneStateBack() {
        // the policy accepted: the ping opens no policy screen over the details
        LocalBackend.db.getAsJsonObject("agreements").addProperty("acceptedPolicyId", "3")
        val task = Courier(start).task(1).apply { addProperty("state", "ARRIVED") }
        val client = task.getAsJsonObject("detail").getAsJsonObject("client").apply { addProperty("state", "TASK_ARRIVED") }
        // its time slot ending tomorrow: not started, it shows as such (not as timed out)
        client.getAsJsonObject("delivery_time_range").addProperty("timestamp_to", OffsetDateTime.now().plusDays(1).withNano(0).toString())
        val home = start.signIn()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.757; longitude = 37.615; accuracy = 10f; time = System.currentTimeMillis() }
        start.waitFor("the revert feature from the ping") {
            shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            "REVERT_TASK_STATE" in UserPreferences(home).activeFeaturesKeys.value.orEmpty()
        }
        // the details page's clicks throttled on the test's clock (the ping's timers keep theirs)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        openTask(home, 1, TaskType.CLIENT_DELIVERY)
        val app = start.app
        val rows = listOf(
            app.getString(R.string.fragment_delivery_info_revert_state_title, app.getString(R.string.task_revert_state_arrived)),
            app.getString(R.string.fragment_delivery_info_time_reassigned),
            app.getString(R.string.fragment_delivery_info_trouble),
        )

        pick(home, rows, 1)
        start.waitFor("the time reassigned at the stand-in, and its worker queued") {
            client["is_time_reassigned"]?.asBoolean == true && WorkManager.getInstance(home).getWorkInfosByTag(TimeReassignedWorker::class.java.name).get().isNotEmpty()
        }
        client.addProperty("is_time_reassigned", false)
        assertEquals(ListenableWorker.Result.success(), runWork(home, TimeReassignedWorker::class.java))
        assertEquals(true, client["is_time_reassigned"].asBoolean)

        // reverted from arrived: on the way, with its revert row, at the stand-in too and in the details opened again
        fun events() = WorkManager.getInstance(home).getWorkInfosByTag(LocationFacadeWorker::class.java.name).get().size
        pick(home, rows, 0)
        waitForState(home, R.string.task_state_on_way_title)
        start.waitFor("the revert's event queued") { events() > 0 }
        assertEquals(ListenableWorker.Result.success(), runWork(home, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(home, TaskEventWorker::class.java))
        assertEquals("IN_PROGRESS", task["state"].asString)
        openTask(home, 1, TaskType.CLIENT_DELIVERY)
        waitForState(home, R.string.task_state_on_way_title)

        // reverted from on the way: not started, here and at the stand-in
        val sent = events()
        pick(home, listOf(app.getString(R.string.fragment_delivery_info_revert_state_title, app.getString(R.string.task_revert_state_on_way))) + rows.drop(1), 0)
        waitForState(home, R.string.task_state_not_started_title)
        start.waitFor("the second revert's event queued") { events() > sent }
        assertEquals(ListenableWorker.Result.success(), runWork(home, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(home, TaskEventWorker::class.java))
        assertEquals("NEW", task["state"].asString)
    }
}
