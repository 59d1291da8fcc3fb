/*
 * Maps the inflated tax-check details layout onto a FragmentTaxCheckDetailsBinding: every expected
 * child is looked up under the given root, and a missing one stops the bind with an exception. The
 * object is itself a function from View to binding, so it can be passed anywhere that takes a
 * view-to-binding factory.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button
import ru.renlero.flex.selfemployed.databinding.FragmentTaxCheckDetailsBinding
import ui.binding3.ViewHolderBinding

internal object TaxCheckDetailsBinder : (View) -> FragmentTaxCheckDetailsBinding {

    /**
     * Builds the binding in one pass, so a half-filled binding is never returned; the lookup order
     * only decides which missing view is reported first.
     */
    override fun invoke(root: View): FragmentTaxCheckDetailsBinding {
        // Every view of the layout must be present; the first missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Views whose result is discarded are still looked up, so a layout lacking them fails here
        // even though the binding has no field for them.
        findRequired<AppCompatTextView>(R.id.amount)
        findRequired<AppCompatTextView>(R.id.amount_label)
        val cancellationReason = findRequired<AppCompatTextView>(R.id.cancellation_reason)
        // Divider views are wrapped in ViewHolderBinding, so callers reach the underlying view
        // through its root.
        val cancellationReasonDivider = ViewHolderBinding(findRequired<View>(R.id.cancellation_reason_divider))
        val cancellationReasonLayout = findRequired<LinearLayout>(R.id.cancellation_reason_layout)
        val cancellationTime = findRequired<AppCompatTextView>(R.id.cancellation_time)
        val cancellationTimeDivider = ViewHolderBinding(findRequired<View>(R.id.cancellation_time_divider))
        val cancellationTimeLayout = findRequired<LinearLayout>(R.id.cancellation_time_layout)
        val checkCancelRequestContainer = findRequired<LinearLayout>(R.id.check_cancel_request_container)
        val checkCancelRequestInformation = findRequired<AppCompatTextView>(R.id.check_cancel_request_information)
        val checkDate = findRequired<AppCompatTextView>(R.id.check_date)
        findRequired<AppCompatTextView>(R.id.check_label)
        val imageLabel = findRequired<AppCompatImageView>(R.id.image_label)
        findRequired<LinearLayout>(R.id.layout_payment)
        findRequired<LinearLayout>(R.id.layout_recipient)
        findRequired<LinearLayout>(R.id.layout_show_receipt)
        findRequired<LinearLayout>(R.id.layout_titles)
        val paymentTime = findRequired<AppCompatTextView>(R.id.payment_time)
        val problemWithPaymentButton = findRequired<Button>(R.id.problem_with_payment_button)
        val recipientName = findRequired<AppCompatTextView>(R.id.recipient_name)
        val serviceName = findRequired<AppCompatTextView>(R.id.service_name)
        val showCheck = findRequired<AppCompatTextView>(R.id.show_check)
        val status = findRequired<AppCompatTextView>(R.id.status)
        val statusLayout = findRequired<LinearLayout>(R.id.status_layout)
        findRequired<AppCompatTextView>(R.id.sum)
        val viewStatusDivider = ViewHolderBinding(findRequired<View>(R.id.view_status_divider))

        // The root must be a LinearLayout, and any other root type fails the cast with
        // ClassCastException; the arguments are positional and must follow the binding
        // constructor's parameter order.
        return FragmentTaxCheckDetailsBinding(
                root as LinearLayout,
                cancellationReason,
                cancellationReasonDivider,
                cancellationReasonLayout,
                cancellationTime,
                cancellationTimeDivider,
                cancellationTimeLayout,
                checkCancelRequestContainer,
                checkCancelRequestInformation,
                checkDate,
                imageLabel,
                paymentTime,
                problemWithPaymentButton,
                recipientName,
                serviceName,
                showCheck,
                status,
                statusLayout,
                viewStatusDivider
        )
    }
}
