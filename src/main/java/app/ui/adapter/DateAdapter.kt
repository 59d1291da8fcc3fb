/*
 * Shows a list of DateItem rows, each with a day name and a day number, and passes the tapped
 * row's date to onDateClick. Diffing goes through DateDiffCallback, whose Bundle payloads carry
 * only a selection flag under KEY_PAYLOAD_IS_SELECTED. bindWithPayloads applies that flag alone
 * through applySelection, while bind sets the texts, the click handler and the selection together.
 * The key string must match in both files, or selection changes stop reaching the row.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import ui.text.DateItemBinding
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.layoutInflater
import java.time.LocalDate
import ru.renlero.flex.R
import ru.renlero.flex.statistics.domain.model.DateItem

class DateAdapter(
    private val onDateClick: (LocalDate) -> Unit
) : BaseListAdapter<DateItem>() {

    /**
     * Builds a new callback for each diff, comparing oldItems with newItems by date and by full
     * equality.
     */
    override fun getDiffCallback(
        oldItems: ArrayList<DateItem>,
        newItems: List<DateItem>
    ) = DateDiffCallback(oldItems, newItems)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // One layout serves every viewType, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = parent.layoutInflater.inflate(R.layout.item_statistic_date, parent, false)
        // Id of the required view checked last, reported if it is missing
        var missingId = R.id.text_day_name
        val dayName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_day_name)
        if (dayName != null) {
            missingId = R.id.text_day_number
            val dayNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_day_number)
            if (dayNumber != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                val layout = view as ConstraintLayout
                return DateViewHolder(DateItemBinding(layout, dayName, dayNumber))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class DateViewHolder(
        binding: DateItemBinding
    ) : BindingViewHolder<DateItemBinding, DateItem>(binding) {

        override fun bindWithPayloads(payloads: List<Any>, model: DateItem) = with(binding) {
            // Payloads are merged in order, so the latest value wins; an empty list yields null and a
            // full bind, and a non-Bundle payload throws ClassCastException.
            val payload = mergedPayload(payloads)

            // A payload carries only the selection change, so the item is not rebound in full
            payload?.let {
                // Checking the key first stops a Bundle without it from applying getBoolean's
                // false default, which would clear the selection.
                if (it.containsKey("KEY_PAYLOAD_IS_SELECTED")) {
                    applySelection(it.getBoolean("KEY_PAYLOAD_IS_SELECTED"))
                }
            } ?: bind(model)
        }

        override fun bind(model: DateItem) = with(binding) {
            dayName.text = model.dayName
            dayNumber.text = model.dayNumber

            // The listener captures the date from this bind, so a recycled row reports the item it
            // now shows.
            disposeOnDetach(root.clicks2 { onDateClick(model.date) })

            applySelection(model.isSelected)
        }

        private fun applySelection(isSelected: Boolean) = with(binding){

            // When selected, both texts take textColorPrimaryNegative and the background is
            // bg_date_item. When unselected, dayName takes textColorSecondary, dayNumber takes
            // textColorPrimary, and background id 0 removes the background.
            val (colorTextDate, colorTextDayName, styleBackground) = if (isSelected)
                Triple(R.color.textColorPrimaryNegative, R.color.textColorPrimaryNegative, R.drawable.bg_date_item)
            else
                Triple(R.color.textColorSecondary, R.color.textColorPrimary, 0)

            dayName.setTextColor(getColor(colorTextDate, context))
            dayNumber.setTextColor(getColor(colorTextDayName, context))
            root.setBackgroundResource(styleBackground)
        }

    }

}
