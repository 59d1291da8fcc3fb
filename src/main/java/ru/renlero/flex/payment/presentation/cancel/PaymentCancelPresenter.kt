package ru.renlero.flex.payment.presentation.cancel

import app.factory.ResourceStrings
import app.receipt.ReceiptReceiverCache
import app.rx2.ioMain
import app.scheduling.SchedulersComponent
import app.tasks2.TaskCompleteRepository
import io.reactivex.rxkotlin.subscribeBy
import orderid.parseIdPair
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.PaymentNavGraphApi
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.taskcomplete.data.model.request.Client

/**
 * Cancels the hand-over of an order paid at the door: its cancel-done goes out with the receipt's receiver that the
 * cancel confirmation stored under the task (a card refund is the terminal's, which has no part here), the task is
 * closed as in the prepaid case, and the screen closes.
 */
class PaymentCancelPresenter(
    private val repository: TaskCompleteRepository,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings,
    private val receipts: ReceiptReceiverCache
) : BasePresenter<PaymentCancelView>() {

    private lateinit var orderIdAndTaskId: String

    fun applyArguments(arguments: PaymentNavGraphApi.Payment.OrderIdAndTaskId) {
        orderIdAndTaskId = arguments.value
        view.showTitle(stringProvider.getFormattedString(R.string.fragment_delivery_title_with_id, parseIdPair(orderIdAndTaskId).first))
    }

    fun onCancelClick() {
        val receiver = receipts.getReceiver(parseIdPair(orderIdAndTaskId).second.toLong())
        val client = when (receiver.type) {
            ReceiptReceiver.Type.EMAIL -> Client(email = receiver.value)
            ReceiptReceiver.Type.PHONE -> Client(phone = receiver.value)
            ReceiptReceiver.Type.DEFAULT -> null
        }
        repository.sendOrderUndone(orderIdAndTaskId, client).andThen(repository.closeOrderTask(orderIdAndTaskId))
            .ioMain(schedulersFactory)
            .subscribeBy(onError = ::handleError, onComplete = { router.finish(NavHost.ACTIVITY) })
            .addDestroyDisposable()
    }
}
