package ru.renlero.flex.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.tasks.Courier
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo.CyreVexFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailFragment
import ru.renlero.flex.tasks.presentation.view.TaskDetailQuantityView
import ru.renlero.flex.common.domain.model.TaskType
import start.StartedApp
import start.openTask
import start.screenPng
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskDetailsFromStartTest {

    @get:Rule
    val started = StartedApp()

    /** The stand-in's tasks go back to the example's. */
    @After
    fun resetTasks() = Courier(started).reset()

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T? = fragments(main).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Task 1's details from home: its detail tab, the orders filter and the order's header tapped; the order's content sheet. */
    private fun openOrderContent(main: FragmentActivity): CyreVexFragment {
        openTask(main, 1, TaskType.CLIENT_DELIVERY)
        var tabs: TabLayout? = null
        waitFor("the details' tabs") { tabs = main.findViewById(R.id.fragment_task_detail_tab_layout); (tabs?.tabCount ?: 0) > 1 }
        tap(tabs!!.getTabAt(1)!!.view)
        var orders: View? = null
        waitFor("the orders filter") { orders = shown<DeliveryDetailFragment>(main)?.view?.findViewById(R.id.item_filter_orders); orders?.isShown == true }
        screenPng(main.window.decorView, "task-detail-tabs")
        tap(orders!!)
        var header: TextView? = null
        waitFor("the order's group") {
            header = shown<DeliveryDetailFragment>(main)?.view?.findViewById<RecyclerView>(R.id.delivery_detail_content_list)
                ?.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById(R.id.text_header_title)
            header?.text?.endsWith("Order 5001") == true
        }
        tap(header!!)
        var sheet: CyreVexFragment? = null
        waitFor("the order's content sheet") { sheet = shown(main); sheet?.view != null }
        return sheet!!
    }

    /** An order of three postings: its content sheet's controller pages them by tap, 1 → 2 → 3 → 2 of 3. */
    @Test
    fun theContentSheetPagesAnOrdersThreePostingsByTap() {
        val postings = Courier(started).task(1).getAsJsonObject("detail").getAsJsonObject("client").getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("postings")
        for (n in 2..3) postings.add(postings[0].deepCopy().asJsonObject.apply { addProperty("id", 7000 + n); addProperty("name", "Posting 700$n"); addProperty("barcode", "P-700$n") })
        val main = started.signIn()
        // the buttons take one tap per half second, on the test's clock: a finger's taps come a second apart
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val controller = openOrderContent(main).requireView().findViewById<View>(R.id.view_recycler_controller)!!
        val title = controller.findViewById<TextView>(R.id.view_adapter_controller_title)!!
        waitFor("1 of 3") { title.isShown && title.text == "1 of 3" }
        screenPng(controller.rootView, "content-sheet")
        for ((button, page) in listOf(R.id.view_adapter_controller_next_btn to "2 of 3", R.id.view_adapter_controller_next_btn to "3 of 3", R.id.view_adapter_controller_previous_btn to "2 of 3")) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            tap(controller.findViewById(button)!!)
            waitFor(page) { title.text == page }
        }
    }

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
        openOrderContent(main)
        var action: TextView? = null
        waitFor("the order's cancel button") {
            action = shown<CyreVexFragment>(main)?.view?.findViewById<View>(R.id.button_order_action)?.findViewById(R.id.button)
            action?.isShown == true && action!!.text == started.app.getString(R.string.fragment_details_cancel_giveout)
        }
        tap(action!!)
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

    /** A number typed into the phone field that is not picked leaves the picked receiver and its confirm button as they were. */
    @Test
    fun aNumberTypedIntoTheUnpickedPhoneFieldKeepsThePickedReceiverConfirmable() {
        val client = Courier(started).task(1).getAsJsonObject("detail").getAsJsonObject("client")
        client.addProperty("state", "TASK_ENDED")
        client.getAsJsonArray("orders")[0].asJsonObject.addProperty("state", "DONE")
        val main = started.signIn()
        openOrderContent(main)
        var action: TextView? = null
        waitFor("the order's cancel button") {
            action = shown<CyreVexFragment>(main)?.view?.findViewById<View>(R.id.button_order_action)?.findViewById(R.id.button)
            action?.isShown == true && action!!.text == started.app.getString(R.string.fragment_details_cancel_giveout)
        }
        tap(action!!)
        var sheet: CancelConfirmationBottomSheet? = null
        waitFor("the cancel confirmation") { sheet = shown(main); sheet?.view != null }
        val picked = sheet!!.receiptReceiver.copy()
        val phone = sheet!!.requireView().findViewById<View>(R.id.cancel_confirmation_receiver_phone)!!
        assertFalse(phone.findViewById<RadioButton>(R.id.radio_button_select)!!.isChecked)
        phone.findViewById<EditText>(R.id.edit_info)!!.setText("9990001122")

        assertEquals(picked, sheet!!.receiptReceiver)
        assertTrue(sheet!!.requireView().findViewById<View>(R.id.cancel_confirmation_confirmed_button)!!.isEnabled)
    }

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
