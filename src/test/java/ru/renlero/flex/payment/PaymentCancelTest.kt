package ru.renlero.flex.payment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import app.tasks.Courier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.payment.presentation.cancel.PaymentCancelFragment
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderUndoneWorker
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailFragment
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailFragment
import com.google.android.material.tabs.TabLayout
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import start.StartedApp
import start.openTask
import start.fragments
import start.runWork
import start.tap
import start.waitFor

/**
 * A self-employed courier cancels the hand-over of an order paid in cash at the door (the example courier, task 1's
 * order 5001 given out and the task ended): from the order's content sheet on the task's details, through the
 * receipt's receiver and the payment cancel screen, the order's cancel-done reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentCancelTest {

    @get:Rule
    val started = StartedApp()

    @After
    fun dropWorkManager() {
        Courier(started).reset()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The shown view with id [id] in a resumed fragment of [type], once there is one. */
    private fun shown(main: FragmentActivity, type: Class<*>, id: Int): View {
        var view: View? = null
        waitFor("${type.simpleName}'s view ${main.resources.getResourceEntryName(id)}") {
            view = fragments(main).filter { type.isInstance(it) && it.isResumed }.firstNotNullOfOrNull { it.view?.findViewById<View>(id) }
            view?.isShown == true && view!!.isEnabled
        }
        return view!!
    }

    @Test
    fun cancellingAPaidOrdersHandOverSendsItsCancelDone() {
        val courier = Courier(started)
        val order = courier.task(1).getAsJsonObject("detail").getAsJsonObject("client").getAsJsonArray("orders")[0].asJsonObject
        courier.task(1).addProperty("state", "DONE")
        courier.task(1).getAsJsonObject("detail").getAsJsonObject("client").addProperty("state", "TASK_ENDED")
        order.addProperty("state", "DONE")
        val main = started.signIn()
        // the task's details, opened from home as the task list would (nothing in the first commit opens them)
        openTask(main, 1, TaskType.CLIENT_DELIVERY)

        // its second page (the details' tab), the orders listed
        val tabs = shown(main, TaskDetailFragment::class.java, R.id.fragment_task_detail_tab_layout) as TabLayout
        waitFor("the details' tab") { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        tap(shown(main, DeliveryDetailFragment::class.java, R.id.item_filter_orders))
        var title: TextView? = null
        waitFor("the order in the details") {
            val list = fragments(main).filterIsInstance<DeliveryDetailFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.delivery_detail_content_list)
            title = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.text_header_title) } }
                ?.firstOrNull { it?.text?.contains("Order 5001") == true }
            title != null
        }
        tap(title!!)
        // the order's action (its hand-over cancelled), a tap on the progress button's own button
        tap(shown(main, Fragment::class.java, R.id.button_order_action).findViewById(R.id.button)!!)
        tap(shown(main, Fragment::class.java, R.id.cancel_confirmation_confirmed_button))
        tap(shown(main, PaymentCancelFragment::class.java, R.id.button_task_giveout_done))
        waitFor("the payment cancel screen closed") { fragments(main).none { it is PaymentCancelFragment } }

        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(main, PrepaidOrderUndoneWorker::class.java))
        assertEquals("UNDONE", order["state"].asString)
    }
}
