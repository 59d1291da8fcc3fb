package ru.renlero.flex.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.appcompat.widget.Toolbar
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodeFragment
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.PrincipalDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.ReturnDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.JalratroDoneWorker
import ru.renlero.flex.taskcomplete.data.worker.PvzDeliveryDoneWorker
import com.google.gson.JsonObject
import ru.renlero.flex.tasks.presentation.giveout.TaskGiveoutFragment
import androidx.recyclerview.widget.RecyclerView
import app.tasks.Courier
import ru.renlero.flex.cysavex.presentation.tasktrouble.TaskTroubleFragment
import ru.renlero.flex.cysavex.data.worker.TaskTroubleWorker
import cancelreasons.CancellationReasonsFragment
import ru.renlero.flex.flextasklist.presentation.task.TaskFragment
import ru.renlero.flex.cysavex.data.worker.LoadRejectReasonsWorker
import ru.renlero.flex.tasks.data.worker.CleanPreviousTasksWorker
import ru.renlero.flex.tasks.data.worker.GetTasksWorker
import ru.renlero.flex.tasks.data.worker.TaskEventWorker
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import ru.renlero.flex.tracking.location.data.model.LocationFacadeWorkerInput
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.tasks.presentation.bank.BankDeliveryFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoFragment
import ru.renlero.flex.tasks.presentation.clientreturn.task.ClientReturnTaskFragment
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskFragment
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailFragment
import ru.renlero.flex.tasks.presentation.jalratro.task.JalratroFragment
import ru.renlero.flex.tasks.presentation.principalpickup.PrincipalFragment
import ru.renlero.flex.tasks.presentation.pvz.task.PvzTaskFragment
import ru.renlero.flex.tasks.presentation.seller.task.SellerPickupTaskFragment
import start.fragments
import start.openTask
import start.runWork
import start.waitFor
import start.StartedApp
import start.tap
import com.google.android.material.tabs.TabLayout
import ru.renlero.flex.commonfeature.presentation.photopreview.PhotoPreviewFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.tasks.presentation.clientreturn.detail.ReturnDetailFragment

/**
 * The task screens in the real app, signed in as a courier of the example data. The first commit has no list that
 * opens a task's details (the task list's cards are the shift's own tasks; nothing starts the details screen but
 * the order selection that returns to it), so each test opens the details screen through home's router, the way the
 * missing entry would, with the task's id and type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
// the details of each type open first, the tasks' hand-overs last (the principal's the very last)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TaskScreensFromStartTest {

    @get:Rule
    val started = StartedApp()

    /**
     * The app's WorkManager is one per process: the next test's app makes its own (WorkManager hands out its delegated
     * instance while one is set, so both go; else a task's chain holding work that a test ran by hand keeps the task's
     * load from being saved, and its page shows nothing); the stand-in's tasks go back to the example's.
     */
    @After
    fun dropWorkManager() {
        Courier(started).reset()
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each type opens its pair of screens (task, detail), the task's page showing the address the backend gives. */
    @Test
    fun eachTaskTypeOpensItsScreensWithTheTasksAddress() {
        val main = started.signIn()
        val tasks = listOf(
            Triple(1L, TaskType.CLIENT_DELIVERY, DeliveryTaskFragment::class.java) to "Moscow, Tverskaya st. 1, apt 5",
            Triple(2L, TaskType.PVZ_DELIVERY, PvzTaskFragment::class.java) to "Moscow, Arbat st. 10",
            Triple(4L, TaskType.JALRATRO_DELIVERY, JalratroFragment::class.java) to "Moscow, Lenina st. 3",
            Triple(5L, TaskType.CLIENT_RETURN, ClientReturnTaskFragment::class.java) to "Moscow, Mira ave. 20",
            Triple(6L, TaskType.PRINCIPAL_PICKUP, PrincipalFragment::class.java) to "Moscow, Sadovaya st. 8",
            Triple(7L, TaskType.SELLER_PICKUP, SellerPickupTaskFragment::class.java) to "Moscow, Novaya st. 4",
            Triple(8L, TaskType.BANK_CARD_DELIVERY, BankDeliveryFragment::class.java) to "Moscow, Pushkina st. 2",
            Triple(10L, TaskType.CLIENT_TO_DOOR_DELIVERY, DeliveryToDoorTaskFragment::class.java) to "Moscow, Tverskaya st. 1, apt 5",
        )
        val failed = mutableListOf<String>()
        for ((task, address) in tasks) {
            val (id, type, screen) = task
            val detail = openTask(main, id, type)
            var page: Fragment? = null
            try {
                waitFor("$type's page showing $address") {
                    page = detail.childFragmentManager.fragments.firstOrNull { screen.isInstance(it) }
                    page?.view?.let { address in texts(it) } == true
                }
            } catch (e: IllegalStateException) {
                failed += "$type: " + detail.childFragmentManager.fragments.map { it.javaClass.simpleName + " " + it.view?.let(::texts) }
            }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** A client return's items page: a tap on an item's picture opens its original in the preview, on one without a picture nothing. */
    @Test
    fun aReturnItemsPictureOpensItsOriginal() {
        val items = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.single { it["id"].asLong == 5L }
            .getAsJsonObject("detail").getAsJsonObject("client_return").getAsJsonArray("items")
        items.add(items[0].asJsonObject.deepCopy().apply {
            addProperty("item_id", 7)
            addProperty("rezon_id", 1007)
            addProperty("name", "Scarf")
            add("picture", JsonObject().apply { addProperty("original", "https://example.invalid/scarf.jpg"); addProperty("thumbnail", "https://example.invalid/scarf-small.jpg") })
        })
        val main = started.signIn()
        val detail = openTask(main, 5, TaskType.CLIENT_RETURN)
        // the items page reads the task that its page has loaded
        waitFor("the return's page with its task") { detail.childFragmentManager.fragments.any { it is ClientReturnTaskFragment && it.view?.let(::texts)?.contains("Moscow, Mira ave. 20") == true } }
        val tabs = detail.requireView().findViewById<TabLayout>(R.id.fragment_task_detail_tab_layout)!!
        tap(tabs.getTabAt(1)!!.view)
        fun image(name: String): View? = detail.childFragmentManager.fragments.firstOrNull { it is ReturnDetailFragment && it.isResumed }?.view
            ?.findViewById<RecyclerView>(R.id.fragment_return_detail_list)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { it.findViewById<TextView>(R.id.item_return_detail_item_name)?.text == name }?.findViewById(R.id.item_return_detail_item_image)
        waitFor("the items' pictures") { image("Jacket")?.isShown == true && image("Scarf")?.isShown == true }
        fun previews() = fragments(main).filterIsInstance<PhotoPreviewFragment>().map { it.requirePayload<CommonNavGraphApi.PhotoPreviewScreen.Args>().photoUri }
        tap(image("Jacket")!!)
        // past the list's guard against double taps (half a second, on the computation scheduler's clock)
        Thread.sleep(600)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), previews())
        tap(image("Scarf")!!)
        waitFor("the preview") { previews().isNotEmpty() }
        assertEquals(listOf("https://example.invalid/scarf.jpg"), previews())
    }

    /** The stand-in's task [id], its details' state set to arrived before the app loads it. */
    private fun arrivedTask(id: Long, type: String) = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.single { it["id"].asLong == id }
        .also { it.getAsJsonObject("detail").getAsJsonObject(type).addProperty("state", "TASK_ARRIVED") }

    /** Taps the state button (by its id) of the shown task page [page] once its task shows. */
    private fun tapStateButton(detail: TaskDetailFragment, page: Class<*>, stateButton: Int) {
        var button: TextView? = null
        waitFor("the state button of ${page.simpleName} with its state") {
            button = detail.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById<View>(stateButton)?.findViewById(R.id.button)
            button?.isShown == true && button!!.text.isNotBlank()
        }
        tap(button!!)
    }

    /** Taps the state button of the shown task page [page] ([tapStateButton]); gives the hand-over screen that opens. */
    private fun handOver(main: FragmentActivity, detail: TaskDetailFragment, page: Class<*>, stateButton: Int): TaskGiveoutFragment {
        tapStateButton(detail, page, stateButton)
        var giveout: TaskGiveoutFragment? = null
        waitFor("the hand-over screen") { giveout = fragments(main).filterIsInstance<TaskGiveoutFragment>().singleOrNull { it.isResumed }; giveout != null }
        return giveout!!
    }

    /**
     * The stand-in's arrived [task] (of [type]) opened, handed over from its page's state button on the hand-over screen,
     * and its done upload run behind the courier's location, as WorkManager would: the upload's result.
     */
    private fun handOverAndUpload(task: JsonObject, type: TaskType, page: Class<*>, stateButton: Int, doneWorker: Class<*>): ListenableWorker.Result {
        val main = started.signIn()
        val giveout = handOver(main, openTask(main, task["id"].asLong, type), page, stateButton)
        tap(giveout.requireView().findViewById(R.id.button_task_giveout_done)!!)
        waitFor("the hand-over screen closed") { fragments(main).none { it is TaskGiveoutFragment } }
        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        return runWork(main, doneWorker)
    }

    /** An arrived principal pickup handed over on its hand-over screen: the done upload goes through the location facade to the stand-in. */
    @Test
    fun whenAPrincipalPickupHasArrivedItIsHandedOverAndTheStandInRecordsItsDone() {
        val task = arrivedTask(6, "principal_pickup")
        assertEquals(ListenableWorker.Result.success(), handOverAndUpload(task, TaskType.PRINCIPAL_PICKUP, PrincipalFragment::class.java, R.id.button_state, PrincipalDoneWorker::class.java))
        assertEquals("DONE", task["state"].asString)
    }

    /** An arrived client return taken on its hand-over screen (the return's global screen): its done upload reaches the stand-in. */
    @Test
    fun whenAClientReturnHasArrivedItIsTakenAndTheStandInRecordsItsDone() {
        val task = arrivedTask(5, "client_return")
        assertEquals(ListenableWorker.Result.success(), handOverAndUpload(task, TaskType.CLIENT_RETURN, ClientReturnTaskFragment::class.java, R.id.fragment_return_state_button, ReturnDoneWorker::class.java))
        assertEquals("DONE", task["state"].asString)
    }

    /** An arrived parcel locker delivery placed on its hand-over screen: its done upload reaches the stand-in. */
    @Test
    fun whenAParcelLockerDeliveryHasArrivedItIsPlacedAndTheStandInRecordsItsDone() {
        val task = arrivedTask(4, "jalratro")
        assertEquals(ListenableWorker.Result.success(), handOverAndUpload(task, TaskType.JALRATRO_DELIVERY, JalratroFragment::class.java, R.id.fragment_jalratro_state_button, JalratroDoneWorker::class.java))
        assertEquals("DONE", task["state"].asString)
    }

    /** An arrived pickup point delivery of postings (no tare boxes: no choice screen first) handed over: its done upload reaches the stand-in. */
    @Test
    fun whenAPickupPointDeliveryHasArrivedItIsHandedOverAndTheStandInRecordsItsDone() {
        val task = arrivedTask(2, "transfer_pvz").also { it.getAsJsonObject("detail").getAsJsonObject("transfer_pvz").remove("box_tares") }
        assertEquals(ListenableWorker.Result.success(), handOverAndUpload(task, TaskType.PVZ_DELIVERY, PvzTaskFragment::class.java, R.id.fragment_pvz_state_button, PvzDeliveryDoneWorker::class.java))
        assertEquals("DONE", task["state"].asString)
    }

    /** An arrived client delivery's order handed over: its receipt QR code from the stand-in shows, and its done upload marks the order done there. */
    @Test
    fun handingOverAnArrivedDeliverysOrderShowsItsReceiptQr() {
        val task = arrivedTask(1, "client")
        val main = started.signIn()
        val giveout = handOver(main, openTask(main, 1, TaskType.CLIENT_DELIVERY), DeliveryTaskFragment::class.java, R.id.fragment_delivery_state_button)
        var qr: BitmapDrawable? = null
        waitFor("the receipt QR code") { qr = giveout.view?.findViewById<ImageView>(R.id.image_task_giveout_receipt_qr)?.takeIf { it.isShown }?.drawable as? BitmapDrawable; qr != null }
        assertEquals("https://example.invalid/receipt/5001", read(qr!!))
        tap(giveout.requireView().findViewById(R.id.button_task_giveout_done)!!)
        waitFor("the hand-over screen closed") { fragments(main).none { it is TaskGiveoutFragment } }

        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(main, PrepaidOrderDoneWorker::class.java))
        assertEquals("DONE", task.getAsJsonObject("detail").getAsJsonObject("client").getAsJsonArray("orders")[0].asJsonObject["state"].asString)
    }

    /**
     * The background work from the start: the reason sets, the stored tasks' refresh and the clean-up are queued; a task
     * started from its page sends its event through the location facade and queues the reminder for a task left on the way.
     */
    @Test
    fun startingATaskSendsItsEventAndQueuesItsReminder() {
        val main = started.signIn()
        val workManager = WorkManager.getInstance(main)
        for (worker in listOf(LoadRejectReasonsWorker::class.java, GetTasksWorker::class.java, CleanPreviousTasksWorker::class.java)) {
            assertTrue(worker.simpleName, workManager.getWorkInfosByTag(worker.name).get().isNotEmpty())
        }
        val detail = openTask(main, 8, TaskType.BANK_CARD_DELIVERY)
        tapStateButton(detail, BankDeliveryFragment::class.java, R.id.button_state)
        waitFor("the on-the-way reminder queued") { workManager.getWorkInfosForUniqueWork("TASK_NOTIFY_EVENT_TAG_8").get().isNotEmpty() }

        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(main, TaskEventWorker::class.java))
        assertEquals("IN_PROGRESS", LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.single { it["id"].asLong == 8L }["state"].asString)
    }

    /** The current task cancelled from its page in home's task list with a reason picked in the reasons sheet: the stand-in cancels it. */
    @Test
    fun theCurrentTaskIsCancelledWithAReason() {
        val courier = Courier(started)
        // the shift's tasks without the offer; the first in the route is the current one
        courier.tasksWithoutOffer()
        courier.task(1).addProperty("is_active", true)
        courier.task(1).addProperty("state", "ARRIVED")
        courier.onFoot()
        val main = started.signIn()
        var problem: View? = null
        waitFor("the current task's problem button") {
            courier.at(55.75, 37.61)
            problem = fragments(main).filterIsInstance<TaskFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.button_problem)
            problem?.isShown == true
        }
        tap(problem!!)
        var reasons: RecyclerView? = null
        waitFor("the cancellation reasons") {
            reasons = fragments(main).filterIsInstance<CancellationReasonsFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_cancellation_reasons)
            (reasons?.childCount ?: 0) > 0
        }
        tap(reasons!!.getChildAt(0))
        tap(reasons!!.rootView.findViewById(R.id.button_save)!!)
        waitFor("the task cancelled at the stand-in") { courier.at(55.75, 37.61); courier.task(1)["state"].asString == "CANCEL" }
    }

    /** A problem reported on a client return's page (a reason picked in the trouble sheet) reaches the stand-in through its worker. */
    @Test
    fun reportingATaskProblemWithAReasonReachesTheStandIn() {
        val main = started.signIn()
        // the reason sets, loaded once the network is there (a constraint that Robolectric's device does not report met)
        waitFor("the reason sets' work") { WorkManager.getInstance(main).getWorkInfosByTag(LoadRejectReasonsWorker::class.java.name).get().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), runWork(main, LoadRejectReasonsWorker::class.java))
        val detail = openTask(main, 5, TaskType.CLIENT_RETURN)
        var edit: View? = null
        // once the page shows its task
        waitFor("the client return's problem button") {
            val page = detail.childFragmentManager.fragments.firstOrNull { it is ClientReturnTaskFragment && it.isResumed }?.view
            edit = page?.findViewById<View>(R.id.button_edit)?.findViewById(R.id.button)
            edit?.isShown == true && page?.findViewById<View>(R.id.fragment_return_state_button)?.findViewById<TextView>(R.id.button)?.text?.isNotBlank() == true
        }
        tap(edit!!)
        var troubles: RecyclerView? = null
        waitFor("the task's troubles") {
            troubles = fragments(main).filterIsInstance<TaskTroubleFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_troubles)
            (troubles?.childCount ?: 0) > 0
        }
        tap(troubles!!.getChildAt(0))
        tap(troubles!!.rootView.findViewById(R.id.button_save)!!)
        waitFor("the problem's upload queued") { WorkManager.getInstance(main).getWorkInfosForUniqueWork(LocationFacadeWorkerInput.getUniqueNameForChain("5")).get().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(main, TaskTroubleWorker::class.java))
        assertTrue(LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.single { it["id"].asLong == 5L }.has("reasons"))
    }

    /** An arrived delivery of a legal entity: its state button opens the legal-entity info, each rule a numbered row. */
    @Test
    fun theStateButtonOfALegalEntitysArrivedDeliveryOpensItsInfo() {
        arrivedTask(1, "client").getAsJsonObject("detail").getAsJsonObject("client").addProperty("is_legal", true)
        val main = started.signIn()
        val detail = openTask(main, 1, TaskType.CLIENT_DELIVERY)
        tapStateButton(detail, DeliveryTaskFragment::class.java, R.id.fragment_delivery_state_button)
        val rules = started.app.resources.getStringArray(R.array.fragment_legal_entity_info_text).mapIndexed { i, rule -> listOf(rule, "${i + 1}") }.flatten()
        waitFor("the legal-entity info's numbered rows") {
            fragments(main).filterIsInstance<LegalEntityInfoFragment>().firstOrNull { it.isResumed }?.view?.findViewById<View>(R.id.fragment_legal_entity_list_container)?.let(::texts) == rules
        }
    }

    /** The text of the QR code that [code] draws. */
    private fun read(code: BitmapDrawable): String {
        val bitmap = code.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** The task's QR code from the details' toolbar menu: the sheet for that task opens. */
    @Test
    fun theTaskQrCodeOpensFromTheDetailsMenu() {
        val main = started.signIn()
        openTask(main, 1, TaskType.CLIENT_DELIVERY)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)!!
        waitFor("the QR code item") { toolbar.isShown && toolbar.menu.findItem(R.id.actionQrCode)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.actionQrCode, 0)
        // the sheet with the task's QR code (its content is checked in TaskBarcodeTest: the image loader draws nothing here)
        waitFor("the task's QR code sheet") {
            fragments(main).filterIsInstance<TaskBarcodeFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.text_task_id_title)
                ?.text == started.app.getString(R.string.fragment_task_barcode_title_id, "1")
        }
    }

    /** An arrived pickup point return (its postings taken, no tare boxes) handed over: the stand-in records a pvz-pickup done. */
    @Test
    fun whenAPickupPointReturnHasArrivedItIsTakenAndTheStandInRecordsAPickupDone() {
        val task = arrivedTask(3, "pickup_pvz")
        assertEquals(ListenableWorker.Result.success(), handOverAndUpload(task, TaskType.PVZ_RETURN, PvzTaskFragment::class.java, R.id.fragment_pvz_state_button, PvzDeliveryDoneWorker::class.java))
        assertEquals("v2/courier/pvz-pickup/3/done", task["donePath"].asString)
    }

    /** An arrived bank card delivery handed over from its page's state button: it ends at once, and its done upload reaches the stand-in. */
    @Test
    fun whenABankCardDeliveryHasArrivedItIsHandedOverAndTheStandInRecordsItsDone() {
        val task = arrivedTask(8, "bank_card_delivery")
        val main = started.signIn()
        val detail = openTask(main, 8, TaskType.BANK_CARD_DELIVERY)
        var button: View? = null
        waitFor("the bank task's state button") {
            button = detail.childFragmentManager.fragments.firstOrNull { it is BankDeliveryFragment }?.view?.findViewById<View>(R.id.button_state)
            button?.findViewById<TextView>(R.id.button)?.let { it.isShown && it.text.isNotBlank() } == true
        }
        tap(button!!.findViewById(R.id.button)!!)
        waitFor("the bank task ended on its page") { button!!.visibility == View.GONE }
        assertEquals(ListenableWorker.Result.success(), runWork(main, LocationFacadeWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWork(main, ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker::class.java))
        assertEquals("v1/courier/bank/8/done", task["donePath"].asString)
    }
}
