package ru.renlero.flex.tasks

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.tasks.Courier
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo.CyreVexFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailFragment
import ru.renlero.flex.common.domain.model.TaskType
import start.StartedApp
import start.openTask
import start.tap
import start.fragments
import start.waitFor
import tasks.CancelConfirmationBottomSheet

/**
 * A task's details in the real app, signed in as a courier of the example data. No list of the first commit opens
 * them (see the README), so the details open through home's router with the task's id and type. On a phone's screen:
 * on Robolectric's small default one the cancel sheet's phone row lies below the collapsed sheet's visible part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskDetailsFromStartTest {

    @get:Rule
    val started = StartedApp()

    /** The stand-in's tasks go back to the example's. */
    @After
    fun resetTasks() = Courier(started).reset()

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T? = fragments(main).filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * A handed-over order's giveout cancelled from its content sheet on the details page: the phone typed as the
     * receipt's receiver shows in the mask, and the masked number is the receiver that the confirmation hands back.
     */
    @Test
    fun theReceiptPhoneTypedWhenCancellingAGiveoutShowsMaskedAndIsTheReceiverHandedBack() {
        val client = Courier(started).task(1).getAsJsonObject("detail").getAsJsonObject("client")
        client.addProperty("state", "TASK_ENDED")
        client.getAsJsonArray("orders")[0].asJsonObject.addProperty("state", "DONE")
        val main = started.signIn()
        openTask(main, 1, TaskType.CLIENT_DELIVERY)

        var tabs: TabLayout? = null
        waitFor("the details' tabs") { tabs = main.findViewById(R.id.fragment_task_detail_tab_layout); (tabs?.tabCount ?: 0) > 1 }
        tabs!!.getTabAt(1)!!.select()
        var orders: View? = null
        waitFor("the orders filter") { orders = shown<DeliveryDetailFragment>(main)?.view?.findViewById(R.id.item_filter_orders); orders?.isShown == true }
        orders!!.performClick()
        var header: TextView? = null
        waitFor("the order's group") {
            header = shown<DeliveryDetailFragment>(main)?.view?.findViewById<RecyclerView>(R.id.delivery_detail_content_list)
                ?.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById(R.id.text_header_title)
            header?.text?.endsWith("Order 5001") == true
        }
        header!!.performClick()
        var action: TextView? = null
        waitFor("the order's cancel button") {
            action = shown<CyreVexFragment>(main)?.view?.findViewById<View>(R.id.button_order_action)?.findViewById(R.id.button)
            action?.isShown == true && action!!.text == started.app.getString(R.string.fragment_details_cancel_giveout)
        }
        action!!.performClick()
        var sheet: CancelConfirmationBottomSheet? = null
        waitFor("the cancel confirmation") { sheet = shown(main); sheet?.view != null }
        val phone = sheet!!.requireView().findViewById<View>(R.id.cancel_confirmation_receiver_phone)!!
        tap(phone.findViewById<View>(R.id.text_title)!!)
        waitFor("the phone receiver picked") { phone.findViewById<RadioButton>(R.id.radio_button_select)!!.isChecked }
        val field = phone.findViewById<EditText>(R.id.edit_info)!!
        field.setText("9990001122")

        assertEquals("+7 (999) 000 11 22", field.text.toString())
        assertEquals(ReceiptReceiver(ReceiptReceiver.Type.PHONE, "+7 (999) 000 11 22"), sheet!!.receiptReceiver)
        assertTrue(sheet!!.requireView().findViewById<View>(R.id.cancel_confirmation_confirmed_button)!!.isEnabled)
    }
}
