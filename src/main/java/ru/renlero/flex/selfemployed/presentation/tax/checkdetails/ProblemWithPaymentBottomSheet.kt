/*
 * Shows a bottom sheet with a header title and a close button, built from its layout resource.
 * Tapping the send-request view only closes the sheet through closeWithCancel, and no request is
 * sent from here.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import app.dialog.LayoutResBottomSheet
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.selfemployed.databinding.BottomSheetProblemWithPaymentBinding

class ProblemWithPaymentBottomSheet : LayoutResBottomSheet() {

    override val layoutResId: Int get() = R.layout.bottom_sheet_problem_with_payment

    private val binding by viewBindingDelegate(BottomSheetProblemWithPaymentBinding::bind)

    override val headerTitleRes: Int = R.string.problem_with_payment_dialog_title

    override val shouldShowCloseButton: Boolean = true

    override fun setupInteractions() {
        super.setupInteractions()
        // The click subscription goes to addDisposable so it is released together with the sheet's
        // other subscriptions.
        addDisposable(binding.bottomSheetProblemWithPaymentSendRequest.clicks { closeWithCancel() })
    }
}
