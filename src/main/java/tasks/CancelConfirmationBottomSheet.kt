/*
 * Shows a bottom sheet where the user picks where a receipt should go (default, email or phone)
 * before confirming a cancel, then returns that choice to the parent fragment. The receiver comes
 * in as navigation payload in onCreate, so it is set before onViewCreated reads it. Row clicks
 * change the shared receiptReceiver's type and move the checked mark. Typing in the selected row
 * updates its value and the confirm button's enabled state. Confirming finishes the sheet with the
 * edited receiver as its result.
 */
package tasks

import android.os.Bundle
import android.view.View
import app.dialog.LayoutResBottomSheet
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.databinding.BottomSheetCancelConfirmationBinding
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class CancelConfirmationBottomSheet : LayoutResBottomSheet() {

    override val headerTitleRes: Int = R.string.bottom_sheet_cancel_confirmation_title
    override val cancelable: Boolean = true
    override val isDraggable: Boolean = true

    override val layoutResId: Int
        get() = R.layout.bottom_sheet_cancel_confirmation

    override val isFullHeight: Boolean
        get() = false

    private val binding by viewBindingDelegate(BottomSheetCancelConfirmationBinding::bind)

    /**
     * The object is edited in place: selectReceiverType changes its type, onReceiverValueChanged
     * its value, and the confirm button sends this same object back.
     */
    lateinit var receiptReceiver: ReceiptReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requirePayload<TasksNavGraph.CancelConfirmationScreen.CancelConfirmationArgs>()
        receiptReceiver = args.receiver
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cancelConfirmationReceiverEmail.onTextChangedListener = { isValid, value ->
                if (receiptReceiver.type == ReceiptReceiver.Type.EMAIL) onReceiverValueChanged(isValid, value)
            }
            cancelConfirmationReceiverPhone.onTextChangedListener = { isValid, value ->
                if (receiptReceiver.type == ReceiptReceiver.Type.PHONE) onReceiverValueChanged(isValid, value)
            }
            cancelConfirmationReceiverDefault.onTextChangedListener = { isValid, value ->
                if (receiptReceiver.type == ReceiptReceiver.Type.DEFAULT) onReceiverValueChanged(isValid, value)
            }

            // Only the row of the incoming type gets the initial value and the checked mark; the
            // other rows are left as the layout builds them.
            getReceiverView(receiptReceiver.type).apply {
                setInitialValue(receiptReceiver.value)
                setChecked(true)
            }
        }
    }

    override fun setupInteractions() {
        super.setupInteractions()
        with(binding) {
            // Every click subscription is passed to addDisposable rather than kept in a field.
            arrayOf(
                cancelConfirmationReceiverDefault.clicks2 {
                    selectReceiverType(ReceiptReceiver.Type.DEFAULT)
                },
                cancelConfirmationReceiverEmail.clicks2 {
                    selectReceiverType(ReceiptReceiver.Type.EMAIL)
                },
                cancelConfirmationReceiverPhone.clicks2 {
                    selectReceiverType(ReceiptReceiver.Type.PHONE)
                },
                cancelConfirmationConfirmedButton.clicks2 {
                    // Sends the receiver, with whatever type and value were last chosen, to the
                    // parent fragment under the KEY_REQUEST_CANCEL_CONFIRMATION result key and
                    // closes the sheet.
                    executeNavigation(
                        RouteCommand.Finish(
                            NavHost.PARENT_FRAGMENT,
                            NavResult.Result(
                                "KEY_REQUEST_CANCEL_CONFIRMATION",
                                TasksNavGraph.CancelConfirmationScreen.CancelConfirmationArgs(receiptReceiver)
                            )
                        )
                    )
                }
            ).forEach { addDisposable(it) }
        }
    }

    private fun selectReceiverType(type: ReceiptReceiver.Type) {
        if (type != receiptReceiver.type) {
            // The old row must be unchecked before the type changes, because getReceiverView
            // resolves the row from the current type. For example, EMAIL to PHONE unchecks the
            // email row, then checks the phone row. Picking the type that is already selected does
            // nothing.
            getReceiverView(receiptReceiver.type).setChecked(false)
            receiptReceiver.type = type
            getReceiverView(receiptReceiver.type).setChecked(true)
        }
    }

    /**
     * Each field forwards here only while its type is selected, so the button follows the
     * selected field.
     */
    private fun onReceiverValueChanged(isValid: Boolean, value: String) {
        // An invalid value is not stored, so the receiver keeps its last valid value, but the
        // button stays disabled until the field is valid again.
        if (isValid) {
            receiptReceiver.value = value
        }
        binding.cancelConfirmationConfirmedButton.isEnabled = isValid
    }

    /**
     * The when covers every type, so adding a type requires adding its row here.
     */
    private fun getReceiverView(type: ReceiptReceiver.Type) = when (type) {
        ReceiptReceiver.Type.PHONE -> binding.cancelConfirmationReceiverPhone
        ReceiptReceiver.Type.EMAIL -> binding.cancelConfirmationReceiverEmail
        ReceiptReceiver.Type.DEFAULT -> binding.cancelConfirmationReceiverDefault
    }
}
