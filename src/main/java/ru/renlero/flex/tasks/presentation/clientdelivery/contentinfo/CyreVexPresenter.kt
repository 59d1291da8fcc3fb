/*
 * Loads either one delivery order or a list of postings found by task id or tare box id, and shows
 * them on the view as an info header, a sorted list of posting rows and an action button state.
 * showArguments must run before onStart, because loadDelivery picks its data source from the type
 * and idAndTaskId it stores. Only the ORDER path assigns the lateinit order, and the cancel,
 * giveout and copy handlers all read it, so they depend on at least one order having been emitted.
 * View callbacks lead to navigation: a giveout or age confirmation screen, a payment cancel
 * screen, or completion of a prepaid order that ends in a cancel-finished dialog.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import ui.button3.ButtonStyle
import cyrevex.CyreVexInfoUi
import cyrevex.CyreVexType
import cyrevex.PictureUi
import ids.parseIdPair
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import deliverymappers.DeliveryInfoMapper as DeliveryContentInfoMapper
import app.presentation.delivery.ItemNameComparator
import deliverymappers.CyreVexMapper as PostingInfoMapper
import app.receipt.ReceiptReceiverCache
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.common.domain.model.delivery.DeliveryPostingOrderName
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.PaymentNavGraphApi
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import app.rx2.applySchedulers as applyIoMain
import app.scheduling.SchedulersComponent
import app.di.factory2.SpanFormatter as TareBoxStringFactory
import app.delivery3.TaskStateInteractor
import app.task2.TaskDisplayState

class CyreVexPresenter(
    private val tasksDetailInteractor: TaskStateInteractor,
    private val receiptInteractor: ReceiptReceiverCache,
    private val postingInfoMapper: PostingInfoMapper,
    private val cyreVexInfoMapper: DeliveryContentInfoMapper,
    private val stringProvider: ResourceStrings,
    private val schedulersFactory: SchedulersComponent
) :
    BasePresenter<CyreVexMvpView>(), CyreVexView {

    /**
     * Assigned only in the onNext of loadByIdAndTaskId; reading it before that first emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var order: DeliveryOrder

    private var type: CyreVexType = CyreVexType.ORDER
    /**
     * For TASK and LOOSE types this whole string goes through toLong, so anything that is not a
     * plain number throws NumberFormatException there.
     */
    private var idAndTaskId: String = ""
    private var isActionsEnabled = false

    /**
     * Stays PARTNER until observeRegType replaces it with the stored registration type.
     */
    private var regType: User.RegType = User.RegType.PARTNER

    override fun showArguments(arguments: TasksNavGraph.CyreVexScreen.CyreVexArgs) {
        type = arguments.type
        idAndTaskId = arguments.id
        isActionsEnabled = arguments.useOrderActions
    }

    override fun hideContent() {
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    private fun showCancelAlert() {

        // Full rejection is checked before full prepayment, so an order with both flags gets the
        // annulation message; the registration type matters only when neither flag is set.
        if (order.isFullyRejected) {
            view.showMessageRes(R.string.order_info_alert_message_annulation)
        } else if (order.isFullPrepaid) {
            view.showMessageRes(R.string.order_info_alert_message_giveout)
        } else {
            when (regType) {

                User.RegType.PARTNER,
                User.RegType.SELF_EMPLOYED -> {
                    // Reads the receiver that showReceiver cached under the same order taskId and
                    // passes it to the confirmation screen.
                    val receiver = receiptInteractor.getReceiver(order.taskId)
                    router.start(
                        action = NavAction.Local(
                            screen = TasksNavGraph.CancelConfirmationScreen,
                            payload = TasksNavGraph.CancelConfirmationScreen.CancelConfirmationArgs(receiver)
                        ),
                        host = NavHost.FRAGMENT
                    )
                }

                User.RegType.UNDEFINED -> {
                    view.showMessageRes(R.string.order_info_alert_message_giveout)
                }
            }
        }
    }

    override fun showReceiver(receiver: ReceiptReceiver) {
        // Caches the receiver under the order's taskId so that a later showCancelAlert can hand it
        // to the confirmation screen.
        receiptInteractor.putReceiver(order.taskId, receiver)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Loading starts again on every onStart.
        loadDelivery()
    }

    override fun onTitleCopyClick(feedbackContent: CharSequence) {

        // The copied content is passed through unchanged; only the feedback text is built, by
        // putting the posting label into the masculine "copied" pattern.
        val feedback = stringProvider.getFormattedString(
            R.string.message_copied_pattern_masculine,
            stringProvider.getString(R.string.copy_info_posting)
        )

        view.showFeedback(
            content = feedbackContent,
            feedback = feedback
        )
    }

    override fun hideCopyButton() {
        // Routes to the cancel flow.
        onCancelRequested()
    }

    override fun showLoading() {
        openGiveoutScreen()
    }

    override fun showEmptyState() {
        // Done orders first read the registration type, which then leads to showCancelAlert;
        // orders that are not done go straight to the giveout screen.
        if (order.isDone) {
            observeRegType()
        } else {
            openGiveoutScreen()
        }
    }

    override fun hideLoading() {
        val contentToCopy: CharSequence
        // contentToCopy is assigned in each returning branch; the else branch throws, so TASK and
        // LOOSE types reach IllegalStateException. TARE_BOX copies the raw argument string, and
        // ORDER copies the order name.
        val feedback = when (type) {
            CyreVexType.TARE_BOX -> {
                contentToCopy = idAndTaskId
                stringProvider.getFormattedString(
                    R.string.message_copied_pattern_masculine,
                    stringProvider.getString(R.string.copy_info_tare_box)
                )
            }
            CyreVexType.ORDER -> {
                contentToCopy = order.name
                stringProvider.getFormattedString(
                    R.string.message_copied_pattern_masculine,
                    stringProvider.getString(R.string.copy_info_order)
                )
            }
            else -> throw IllegalStateException("Don't support type $type to copy")
        }
        view.showFeedback(
            content = contentToCopy,
            feedback = feedback
        )
    }

    @Traced
    private fun loadDelivery() {
        // TARE_BOX uses both parts of the parsed pair as box id and task id; ORDER passes the full
        // string as the order id and only the second part as the task id.
        when (type) {
            CyreVexType.TARE_BOX -> {
                val splitIdsResult = parseIdPair(idAndTaskId)
                loadByTareBoxId(splitIdsResult.first, splitIdsResult.second)
            }
            CyreVexType.ORDER -> loadByIdAndTaskId(
                idAndTaskId,
                parseIdPair(idAndTaskId).second
            )
            CyreVexType.TASK, CyreVexType.LOOSE -> loadByTaskId(idAndTaskId.toLong())
        }
    }

    private fun observeRegType() {
        // Single.just captures the preference value when the chain is built, on the calling
        // thread, so applyIoMain only affects where the result is delivered. On success regType is
        // stored before showCancelAlert so that its when branch sees the new value.
        addDestroyDisposable(
            Single.just(tasksDetailInteractor.userPreferencesRepository.registrationType.value)
                .applyIoMain(schedulersFactory)
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = {
                        regType = it
                        showCancelAlert()
                    }
                )
        )
    }

    private fun openGiveoutScreen() {
        // Orders with adult content go to age confirmation instead of straight to giveout; both
        // screens get the order's own idAndTaskId.
        val action = if (order.hasAdultContent) {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.AgeConfirmationScreen::class,
                payload = GiveoutNavGraphApi.AgeConfirmationScreen.Args(order.idAndTaskId)
            )
        } else {
            NavAction.Global(
                screenClass = GiveoutNavGraphApi.GiveoutScreen::class,
                payload = GiveoutNavGraphApi.GiveoutScreen.Args(order.idAndTaskId)
            )
        }
        // The parent fragment is finished before the activity-hosted screen is started.
        router.finish(NavHost.PARENT_FRAGMENT)
        router.start(
            action = action,
            host = NavHost.ACTIVITY
        )
    }

    private fun onCancelRequested() {
        // Fully rejected or fully prepaid orders are completed through the interactor; all others
        // open the payment cancel screen with the presenter's argument string rather than
        // order.idAndTaskId.
        if (order.isFullyRejected || order.isFullPrepaid) {
            loadCancelInfo()
        } else {
            val action = NavAction.Global(
                screenClass = PaymentNavGraphApi.Payment.CancelScreen::class,
                payload = PaymentNavGraphApi.Payment.OrderIdAndTaskId(idAndTaskId)
            )
            router.finish(NavHost.PARENT_FRAGMENT)
            router.start(
                action = action,
                host = NavHost.ACTIVITY
            )
        }
    }

    private fun loadCancelInfo() {
        // Errors go to handleError; only a successful completion opens the cancel-finished dialog.
        addDestroyDisposable(
            tasksDetailInteractor.taskCompleteInteractor.completePrepaidOrder(idAndTaskId).processCompletableLoadingDefault()
                .applyIoMain(schedulersFactory)
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = ::prepareGiveoutCancelFinish
                )
        )
    }

    private fun prepareGiveoutCancelFinish() {
        // A fully rejected order with 3 postings reports 3 of 3. Otherwise the count is the active
        // postings with at least one locally selected item: for 3 postings where 2 are active with
        // a selected item, the result is 2 of 3.
        val scannedPostingCount = if (order.isFullyRejected) {
            order.postings.size
        } else {
            order.postings.count { posting -> posting.isActive && posting.items.any { it.localIsSelected } }
        }

        val successfulText = stringProvider.getFormattedString(
            R.string.common_items_selected_out_of_full,
            scannedPostingCount,
            order.postings.size
        )

        val titleId: Int
        val descriptionId: Int

        // The title and description follow the same isFullyRejected test as the count above.
        if (order.isFullyRejected) {
            titleId = R.string.dialog_cancel_annulation_finished_title
            descriptionId = R.string.dialog_cancel_annulation_finished_description
        } else {
            titleId = R.string.dialog_cancel_giveout_finished_title
            descriptionId = R.string.dialog_cancel_giveout_finished_description
        }

        router.start(
            action = NavAction.Local(
                screen = TasksNavGraph.CancelFinishedScreen,
                payload = TasksNavGraph.CancelFinishedScreen.CancelFinishedArgs(
                    amountText = successfulText,
                    amountTitleId = titleId,
                    descriptionId = descriptionId
                )
            ),
            host = NavHost.FRAGMENT
        )
    }

    private fun loadByTaskId(id: Long) {
        // Each emitted posting list goes straight to resolvePostings with the default verification
        // flag true, so row status depends only on posting.isActive; this path never sets order.
        containsStopDisposable(
            tasksDetailInteractor.repository.observePostingsByTaskId(id)
                .applyIoMain(schedulersFactory)
                .frameReadyObservable()
                .subscribeBy(onNext = ::resolvePostings)
        )
    }

    private fun loadByTareBoxId(id: Long, taskId: Long) {
        // Same as the task path, but keyed by tare box id together with task id; order is not set
        // here either.
        containsStopDisposable(
            tasksDetailInteractor.repository.observePostingsByTareBoxId(id, taskId)
                .applyIoMain(schedulersFactory)
                .frameReadyObservable()
                .subscribeBy(onNext = ::resolvePostings)
        )
    }

    private fun loadByIdAndTaskId(id: String, taskId: Long) {
        containsStopDisposable(
            Observables.combineLatest(
                tasksDetailInteractor.repository.observeOrder(id),
                tasksDetailInteractor.repository.observeTaskState(taskId)
            ).applyIoMain(schedulersFactory)
                .frameReadyObservable()
                .subscribeBy(onNext = {
                    order = it.first
                    applyContentState(it.second)
                    applyOrder(order)
                })
        )
    }

    private fun applyOrder(order: DeliveryOrder) {
        showOrderInfo(order)
    }

    private fun applyContentState(state: TaskDisplayState) {
        updateButtons(state)
    }

    private fun updateButtons(state: TaskDisplayState) {
        // With order actions disabled, every state ends in showRetry2.
        if (!isActionsEnabled) {
            view.showRetry2()
            return
        }
        when (state) {
            TaskDisplayState.NOT_STARTED,
            TaskDisplayState.CANCELED,
            TaskDisplayState.ON_WAY,
            TaskDisplayState.HAVE_TROUBLES -> {
                view.showRetry2()
            }
            TaskDisplayState.ARRIVED -> {
                // The giveout button appears only for a verified order that is not yet done.
                if (order.isVerificationSucceed && !order.isDone) {
                    view.showColoredMessage(
                        buttonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT,
                        messageRes = R.string.fragment_details_giveout
                    )
                } else {
                    view.showRetry2()
                }
            }
            TaskDisplayState.ENDED -> {
                val style = ButtonStyle.LIGHT_WITH_RED_TEXT

                // Branch order matters: a fully rejected order gets the annulation cancel button
                // even if done, and a done order with alcohol content gets no cancel button.
                when {
                    order.isFullyRejected -> view.showColoredMessage(
                        buttonStyle = style,
                        messageRes = R.string.fragment_details_cancel_cancellation
                    )
                    order.isDone && order.hasAlcoholContent -> view.showRetry2()
                    order.isDone -> view.showColoredMessage(
                        buttonStyle = style,
                        messageRes = R.string.fragment_details_cancel_giveout
                    )
                    else -> {
                        view.showRetry2()
                    }
                }
            }
        }
    }

    private fun showOrderInfo(order: DeliveryOrder) {

        // A failed verification replaces the order state's text and color with the prohibited
        // status in ozIndigo.
        val statusIdPair =
            if (order.isVerificationSucceed) Pair(order.state.orderTextId, order.state.colorId) else
                Pair(R.string.order_status_give_out_prohibited, R.color.ozIndigo)

        view.showInfo(
            deliveryOrder = CyreVexInfoUi(
                order.taskId.toString(),
                statusIdPair.first,
                statusIdPair.second,
                order.isVerificationSucceed
            )
        )

        // The postings are wrapped with a null nameOrder, so in resolvePostings each of these rows
        // gets hasContent true and secondary text taken from tareBoxId.
        val orderWithStateList = order.postings.map {
            DeliveryPostingOrderName(null, it)
        }
        resolvePostings(orderWithStateList, order.isVerificationSucceed)
    }

    private fun resolvePostings(
        postings: List<DeliveryPostingOrderName>,
        isVerificationSucceed: Boolean = true
    ) {
        val list = ArrayList<PictureUi>(postings.size)
        for (item in postings) {

            val posting = item.posting

            // A row keeps its own state text and color only when verification passed and the
            // posting is active.
            val statusIdPair =
                if (isVerificationSucceed && posting.isActive) {
                    Pair(posting.state.postingTextId, posting.state.colorId)
                } else {
                    Pair(R.string.order_status_give_out_prohibited, R.color.ozIndigo)
                }

            // True exactly when no order name came with the posting.
            val hasContent = item.nameOrder == null

            // The order name is used first; without it, a formatted tareBoxId; if both are null
            // the secondary text is null.
            val secondaryText = item.nameOrder?.let { SpannedString(it) } ?: posting.tareBoxId
                ?.run { TareBoxStringFactory.format(this.toString()) }

            // A posting with a scan id becomes a remote picture row using the thumbnail; one
            // without becomes a local row titled with posting.name.
            val pictureUi = posting.scanIt
                ?.let { id: String? ->
                    // The last four characters of the scan id are shown in bold
                    val bsb = SpannableStringBuilder()
                    // For "12345678" the builder holds "1234 5678", and the bold span runs from
                    // index 4 to 9, so it also covers the separating space. An id shorter than
                    // four characters gives an empty prefix and a fully bold " id".
                    bsb.append(id!!.dropLast(4))
                    val span = StyleSpan(BOLD)
                    val index = bsb.length
                    bsb.append(" " + id.takeLast(4))
                    bsb.setSpan(span, index, bsb.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    // Wrapping in SpannedString copies the builder into immutable text before it
                    // is handed to the row.
                    val title = SpannedString(bsb)
                    PictureUi.RemotePictureUi(
                        id = title,
                        imageUrl = posting.picture.thumbnail,
                        state = statusIdPair.first,
                        color = statusIdPair.second,
                        dimensions = posting.dimensions,
                        hasContent = hasContent,
                        secondaryText = secondaryText
                    )
                } ?: PictureUi.LocalPictureUi(
                name = posting.name,
                state = statusIdPair.first,
                color = statusIdPair.second,
                dimensions = posting.dimensions,
                hasContent = hasContent,
                secondaryText = secondaryText
            )

            list.add(pictureUi)
        }

        // Rows are reordered by ItemNameComparator, so the input order is not kept on screen.
        val sortedList = list.sortedWith(ItemNameComparator<PictureUi>())
        view.showInfoList(sortedList)
    }
}
