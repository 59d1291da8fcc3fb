/*
 * Builds list rows for order info items. It inflates item_order_info, finds the subtitle and title
 * text views, wraps them in a TextTripleBinding and binds each item's title and subtitle into
 * them.
 */
package orderviews

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.order.OrderInfoItem
import app.rx2.layoutInflater
import ru.renlero.flex.R
import views.ViewFinder
import ui.text.TextTripleBinding

class OrderInfoAdapter(): BaseListAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.layoutInflater.inflate(R.layout.item_order_info, parent, false)
        // i is set to the id of each view just before it is looked up, so the exception message
        // names whichever required view is missing.
        var i = R.id.text_order_info_subtitle
        val textOrderInfoSubtitle = ViewFinder.findChildViewById(view, R.id.text_order_info_subtitle) as AppCompatTextView?
        return if (textOrderInfoSubtitle != null) {
            i = R.id.text_order_info_title
            val textOrderInfoTitle = ViewFinder.findChildViewById(view, R.id.text_order_info_title) as AppCompatTextView?
            if (textOrderInfoTitle != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one or a
                // ClassCastException is thrown here.
                OrderInfoHolder(TextTripleBinding(view as ConstraintLayout, textOrderInfoSubtitle, textOrderInfoTitle))
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
                )
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
            )
        }
    }

    inner class OrderInfoHolder(binding: TextTripleBinding) : BaseListAdapter.BindingViewHolder<TextTripleBinding, Any>(binding) {

        @Override
        override fun bind(item: Any) {
            // Every item must be an OrderInfoItem. The list is typed Any, so any other element
            // fails this cast with a ClassCastException.
            val data: OrderInfoItem = item as OrderInfoItem
            binding.title.setText(data.title)
            binding.subtitle.setText(data.subtitle)
        }
    }
}
