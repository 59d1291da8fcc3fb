/*
 * Shows StatisticItem rows as a title and a value, with no click handling. onCreateViewHolder
 * checks both text views of item_payments_statistic before building the binding, and bind casts
 * each model and copies its two texts.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import ui.text.StatisticItemBinding
import app.rx2.layoutInflater
import ru.renlero.flex.R
import summary.StatisticItem

class StatisticAdapter : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_payments_statistic, parent, false)
        // Id of the required view checked last, reported if it is missing
        var missingId = R.id.text_statistic_title
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_statistic_title)
        if (title != null) {
            missingId = R.id.text_statistic_value
            val value = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_statistic_value)
            if (value != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                val layout = view as ConstraintLayout
                return StatisticViewHolder(StatisticItemBinding(layout, title, value))
            }
        }
        // Reached when the title or the value view was not found, and missingId names the first
        // one that is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class StatisticViewHolder(
        binding: StatisticItemBinding
    ) : BindingViewHolder<StatisticItemBinding, Any>(binding) {

        override fun bind(model: Any) = with(binding) {
            // Any model that is not a StatisticItem makes this cast throw ClassCastException.
            val statisticsItem = model as StatisticItem

            title.text = statisticsItem.title
            value.text = statisticsItem.value
        }
    }
}
