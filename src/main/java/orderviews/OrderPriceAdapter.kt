/*
 * Builds list rows for price items. It inflates item_order_price, finds the price, subtitle and
 * title text views in that order and wraps them in a TextQuadBinding. bind then writes the price
 * to first, the subtitle to second and the title to third, and hides second when there is no
 * subtitle.
 */
package orderviews

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.order.PriceItem
import app.rx2.layoutInflater
import ru.renlero.flex.R
import views.ViewFinder
import ui.text.TextQuadBinding

class OrderPriceAdapter() : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.layoutInflater.inflate(R.layout.item_order_price, parent, false)
        // Each lookup sets i to its id first, so a missing view makes the nested ifs fall through
        // to the single throw below with i naming that view. For example, if price and subtitle
        // are found but title is not, the message names text_order_title.
        var i = R.id.text_order_price
        val textOrderPrice = ViewFinder.findChildViewById(view, R.id.text_order_price) as AppCompatTextView?
        if (textOrderPrice != null) {
            i = R.id.text_order_subtitle
            val textOrderSubtitle = ViewFinder.findChildViewById(view, R.id.text_order_subtitle) as AppCompatTextView?
            if (textOrderSubtitle != null) {
                i = R.id.text_order_title
                val textOrderTitle = ViewFinder.findChildViewById(view, R.id.text_order_title) as AppCompatTextView?
                if (textOrderTitle != null) {
                    return OrderPriceHolder(
                        TextQuadBinding(
                            view as ConstraintLayout,
                            textOrderPrice,
                            textOrderSubtitle,
                            textOrderTitle
                        )
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i
            )
        )
        )
    }

    inner class OrderPriceHolder(binding: TextQuadBinding) : BaseListAdapter.BindingViewHolder<TextQuadBinding, Any>(binding) {

        @Override
        override fun bind(item: Any) {
            val orderItem: PriceItem = item as PriceItem
            val second: AppCompatTextView = binding.second
            // An empty or null subtitle hides the view: "" gives GONE, while any other text gives
            // VISIBLE. setText still runs below with the same value either way.
            val visibility: Int = if (orderItem.subtitle
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
            second.setVisibility(visibility)
            binding.third.setText(orderItem.title)
            binding.second.setText(orderItem.subtitle)
            binding.first.setText(orderItem.price)
        }
    }
}
