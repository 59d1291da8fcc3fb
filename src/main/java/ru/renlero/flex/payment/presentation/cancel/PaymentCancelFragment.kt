/*
 * Turns the hand-over layout into a cancel screen: the title and the done button show the cancel
 * text, and the presenter supplies the title with the order id. A click on the button runs the
 * presenter's cancel.
 */
package ru.renlero.flex.payment.presentation.cancel

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.tasks.presentation.giveout.GiveoutLayoutFragment

/** The payment cancel screen (PaymentNavGraphApi.Payment.CancelScreen): the order's id and the cancel button, on the hand-over screen's layout. */
class PaymentCancelFragment : GiveoutLayoutFragment<PaymentCancelView, PaymentCancelPresenter>(::PaymentCancelPresenter), PaymentCancelView {

    override val titleResId: Int = R.string.fragment_details_cancel_giveout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyArguments shows the title at once through showTitle, which calls requireView(), so
        // this call must come after the view exists, as it does here.
        presenter.applyArguments(requirePayload())
        view.findViewById<Button>(R.id.button_task_giveout_done)!!.apply {
            setText(R.string.fragment_details_cancel_giveout)
            setOnClickListener { presenter.onCancelClick() }
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.text_task_giveout_title)!!.text = title
    }
}
