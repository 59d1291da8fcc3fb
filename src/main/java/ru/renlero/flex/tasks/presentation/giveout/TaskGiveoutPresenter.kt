/*
 * applyArguments must run first. It stores the navigation arguments that onDoneClick later reads,
 * and it sends the view a title carrying the task or order id together with the button text. Only
 * the order hand-over screen also loads a receipt: it asks the receipt cache for the order's
 * receipt and draws it as a QR bitmap. onDoneClick picks the repository upload by the arguments'
 * type. Both the upload's and the receipt's subscriptions are handed to addDestroyDisposable.
 */
package ru.renlero.flex.tasks.presentation.giveout

import android.os.Parcelable
import app.factory.ResourceStrings
import app.receipt.ReceiptReceiverCache
import app.scan.BarcodeSource
import app.scan.BarcodeType
import io.reactivex.Maybe
import app.rx2.ioMain
import app.scheduling.SchedulersComponent
import app.tasks2.TaskCompleteRepository
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi

/**
 * Hands a task (or an order) over: the done upload of its type is queued (TaskCompleteRepository) and the screen
 * closes. The age confirmation screen leads on to the order's hand-over.
 */
class TaskGiveoutPresenter(
    private val repository: TaskCompleteRepository,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val receipts: ReceiptReceiverCache
) : BasePresenter<TaskGiveoutView>() {

    /**
     * Set only in applyArguments; calling onDoneClick before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: Parcelable

    fun applyArguments(arguments: Parcelable) {
        // Stored before the type check, so arguments of an unknown type are kept even though
        // error() then throws IllegalStateException.
        this.arguments = arguments
        // an order's screens show the order's id (the first part of "orderId_taskId"), the others the task's
        val id = when (arguments) {
            is GiveoutNavGraphApi.AgeConfirmationScreen.Args -> arguments.orderNameAndTaskId.substringBefore('_')
            is GiveoutNavGraphApi.GiveoutScreen.Args -> arguments.orderNameAndTaskId.substringBefore('_')
            is GiveoutNavGraphApi.JalratroScreen.Args -> arguments.taskId.toString()
            is GiveoutNavGraphApi.JalratroReturnScreen.Args -> arguments.taskId.toString()
            is GiveoutNavGraphApi.ReturnScreen.Args -> arguments.taskId.toString()
            is GiveoutNavGraphApi.PrincipalScreen.Args -> arguments.taskId.toString()
            is GiveoutNavGraphApi.PvzOldPostingsScreen.Args -> arguments.taskId.toString()
            is GiveoutNavGraphApi.PvzOldTareBoxesScreen.Args -> arguments.taskId.toString()
            else -> error("No hand-over for $arguments")
        }
        // For "98765_4321" the id is "98765", and the receipt of order 98765 is requested. With no
        // '_' the whole string is the id, and an id part with non-digits throws
        // NumberFormatException at toLong.
        if (arguments is GiveoutNavGraphApi.GiveoutScreen.Args) showReceiptQr(id.toLong())
        // On the age check the button confirms the age instead of finishing the task.
        val isAgeCheck = arguments is GiveoutNavGraphApi.AgeConfirmationScreen.Args
        view.showTitle(stringProvider.getFormattedString(R.string.fragment_delivery_title_with_id, id),
            if (isAgeCheck) R.string.task_giveout_age_confirmed else R.string.task_giveout_done)
    }

    fun onDoneClick() {
        // The age check returns from onDoneClick at once and uploads nothing. It replaces itself
        // in the activity with the order's screen, carrying the same orderNameAndTaskId, whose own
        // click then sends the prepaid order. Both Jalratro screens send the same upload, as do
        // both PvzOld screens, which add their task type string.
        val done = when (val args = arguments) {
            is GiveoutNavGraphApi.AgeConfirmationScreen.Args -> return router.replace(NavAction.Global(
                GiveoutNavGraphApi.GiveoutScreen::class, GiveoutNavGraphApi.GiveoutScreen.Args(args.orderNameAndTaskId)), NavHost.ACTIVITY)
            is GiveoutNavGraphApi.GiveoutScreen.Args -> repository.sendPrepaidOrderDone(args.orderNameAndTaskId)
            is GiveoutNavGraphApi.JalratroScreen.Args -> repository.sendJalratroDone(args.taskId)
            is GiveoutNavGraphApi.JalratroReturnScreen.Args -> repository.sendJalratroDone(args.taskId)
            is GiveoutNavGraphApi.ReturnScreen.Args -> repository.sendReturnDone(args.taskId)
            is GiveoutNavGraphApi.PrincipalScreen.Args -> repository.sendPrincipalDone(args.taskId)
            is GiveoutNavGraphApi.PvzOldPostingsScreen.Args -> repository.sendPvzDeliveryDone(args.taskId, args.taskTypeString)
            is GiveoutNavGraphApi.PvzOldTareBoxesScreen.Args -> repository.sendPvzDeliveryDone(args.taskId, args.taskTypeString)
            else -> error("No hand-over for $args")
        }
        // Completion closes the activity-hosted screen. An error goes to handleError and the
        // screen stays open, so the done button can be pressed again.
        done.ioMain(schedulersFactory)
            .subscribeBy(onError = ::handleError, onComplete = { router.finish(NavHost.ACTIVITY) })
            .addDestroyDisposable()
    }

    /** The receipt of the order handed over, as a QR code drawn from the backend's text. */
    private fun showReceiptQr(orderId: Long) {
        // firstElement takes only the first receipt text the cache emits; a source that completes
        // empty shows no QR and reports no error.
        receipts.getReceiptQr(orderId).firstElement()
            .flatMap { Maybe.create(BarcodeSource(it, RECEIPT_QR_SIZE, RECEIPT_QR_SIZE, BarcodeType.QR_CODE)) }
            .ioMain(schedulersFactory)
            .subscribeBy(onError = ::handleError, onSuccess = view::showReceiptQr)
            .addDestroyDisposable()
    }

    private companion object {
        /**
         * Width and height given to BarcodeSource for the receipt QR.
         */
        const val RECEIPT_QR_SIZE = 400
    }
}
