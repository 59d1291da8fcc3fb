/*
 * Shows payment rows built from PaymentItem models and passes a tapped row's orderId to
 * onOrderClick. onCreateViewHolder inflates item_payment and checks its child views in a fixed
 * order before wrapping them in a TextQuintBinding. bind then casts each model and fills in the
 * texts. Items are typed as Any, so every item given to this adapter must be a PaymentItem.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import ui.text.TextQuintBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.R
import summary.PaymentItem

class PaymentAdapter(
    private val onOrderClick: (Long) -> Unit
) : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_payment, parent, false)
        // Id of the required view checked last, reported if it is missing
        var missingId = R.id.image_order_disclosure
        // The disclosure image, and later the subtitle container, are only checked for presence
        // and are not passed to the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_order_disclosure) != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.text_order_address
            val textOrderAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_order_address)
            if (textOrderAddress != null) {
                missingId = R.id.text_order_payout
                val textOrderPayout = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_order_payout)
                if (textOrderPayout != null) {
                    missingId = R.id.text_order_subtitle
                    // text_order_subtitle is looked up as a ConstraintLayout, not as a text view.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.text_order_subtitle) != null) {
                        missingId = R.id.text_order_title
                        val textOrderTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_order_title)
                        if (textOrderTitle != null) {
                            missingId = R.id.text_order_type
                            val textOrderType = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_order_type)
                            if (textOrderType != null) {
                                return PaymentViewHolder(
                                    TextQuintBinding(layout, textOrderAddress, textOrderPayout, textOrderTitle, textOrderType)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and missingId then names the first absent view.
        // For example, it names text_order_payout if the address view was found but the payout
        // view was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class PaymentViewHolder(
        binding: TextQuintBinding
    ) : BindingViewHolder<TextQuintBinding, Any>(binding) {

        override fun bind(model: Any) = with(binding) {
            // Throws ClassCastException if the list holds anything other than a PaymentItem.
            val payment = model as PaymentItem

            third.text = payment.orderTitle
            fourth.text = payment.type

            first.apply {
                val addressStatus = payment.address
                // Null and empty addresses both hide the view, so a row without an address
                // collapses instead of leaving a blank line.
                val statusVisibility = !addressStatus.isNullOrEmpty()

                visibility = if (statusVisibility) View.VISIBLE else View.GONE
                text = addressStatus
            }

            second.text = payment.payout

            // The listener captures this payment's orderId, so a recycled row reports the order it
            // now shows.
            disposeOnDetach(root.clicks2 { onOrderClick(payment.orderId) })
        }
    }

}
