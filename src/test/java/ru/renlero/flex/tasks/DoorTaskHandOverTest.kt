package ru.renlero.flex.tasks

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.tasks.Courier
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor.DeliveryToDoorGiveoutFragment
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskFragment
import start.StartedApp
import start.openTask
import start.tap

/** An arrived door delivery handed over from its page in the task's details (GiveoutNavGraphApi.DeliveryToDoorScreen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DoorTaskHandOverTest {

    @get:Rule
    val start = StartedApp()

    private val courier = Courier(start)

    @After
    fun putTheTasksBack() = courier.reset()

    @Test
    fun theArrivedDoorTasksPageOpensTheDoorsHandOverForItsTask() {
        courier.task(10).getAsJsonObject("detail").getAsJsonObject("client").addProperty("state", "TASK_ARRIVED")
        // two boxes, where the other tasks have one
        courier.task(10).getAsJsonArray("boxes").add(JsonObject().apply { addProperty("id", "B-10"); addProperty("external_id", "E-10"); addProperty("weight", 500) })
        val main = start.signIn()
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // the task's details, opened from home as the task list would (nothing in the first commit opens them)
        openTask(main, 10, TaskType.CLIENT_TO_DOOR_DELIVERY)
        var button: TextView? = null
        start.waitFor("the arrived door task's state button") {
            button = all(main.supportFragmentManager.fragments).firstOrNull { it is DeliveryToDoorTaskFragment }?.view
                ?.findViewById<View>(R.id.button_state)?.findViewById(R.id.button)
            button?.isShown == true && button!!.text.isNotBlank()
        }
        tap(button!!)
        // the door's hand-over of task 10: its two boxes counted, the photo placeholder, finishing off until a photo is taken
        start.waitFor("the door's hand-over of task 10") {
            val door = all(main.supportFragmentManager.fragments).firstOrNull { it is DeliveryToDoorGiveoutFragment && it.isResumed }?.view ?: return@waitFor false
            door.findViewById<TextView>(R.id.text_quantity_value)?.let { it.isShown && it.text.toString() == " 2/2" } == true &&
                door.findViewById<View>(R.id.image_placeholder_photo)?.isShown == true && door.findViewById<View>(R.id.button_complete)?.isEnabled == false
        }
    }
}
