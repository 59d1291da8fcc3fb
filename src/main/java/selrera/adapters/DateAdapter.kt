/*
 * Shows one cell per DateItem, with day name, day number, a shift indicator and selected styling,
 * and passes a tapped cell's LocalDate to onDateClick. DateDiffCallback diffs the rows, and its
 * Bundle payloads let DateViewHolder recolour the selection or toggle the indicator without a full
 * rebind. Full binds and selection payloads both style the cell through updateSelection.
 */
package selrera.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import app.calendar2.DateItem
import app.rx2.clicks
import app.rx2.getColor
import app.rx2.layoutInflater
import databinding.ItemDayDateBinding
import ru.renlero.flex.R
import java.time.LocalDate

/**
 * onDateClick is subscribed only in a full bind, using the date from that bind's model. Payload
 * updates subscribe nothing.
 */
class DateAdapter(
    private val onDateClick: (LocalDate) -> Unit
) : BaseListAdapter<DateItem>() {

    override fun getDiffCallback(oldItems: ArrayList<DateItem>, newItems: List<DateItem>): DiffUtil.Callback {
        return DateDiffCallback(oldItems, newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the layout params from the item XML apply.
        val binding = ItemDayDateBinding.inflate(parent.layoutInflater, parent, false)
        return DateViewHolder(binding)
    }

    inner class DateViewHolder(
        binding: ItemDayDateBinding
    ) : BindingViewHolder<ItemDayDateBinding, DateItem>(binding) {

        override fun bind(model: DateItem) = with(binding) {
            textDayName.text = model.dayName
            textDayNumber.text = model.dayNumber
            // GONE rather than INVISIBLE, so a day without shifts frees the indicator's space.
            imageIndicator.visibility = if (model.hasShifts) View.VISIBLE else View.GONE
            addDisposable(root.clicks { onDateClick(model.date) })
            // Selection styling goes through the same method as the IS_SELECTED payload, so a full
            // bind and a partial update look the same.
            updateSelection(model.isSelected)
        }

        override fun bindWithPayloads(payloads: List<Any>, model: DateItem) {
            // Payloads are merged in order, so the latest value of each key wins. A Bundle with
            // neither key changes nothing, and with no payload at all the row is fully rebound.
            val lastPayload = mergedPayload(payloads)
            if (lastPayload != null) {
                if (lastPayload.containsKey("KEY_PAYLOAD_IS_SELECTED")) {
                    val isSelected = lastPayload.getBoolean("KEY_PAYLOAD_IS_SELECTED")
                    updateSelection(isSelected)
                }

                if (lastPayload.containsKey("KEY_PAYLOAD_HAS_SHIFTS")) {
                    val hasShifts = lastPayload.getBoolean("KEY_PAYLOAD_HAS_SHIFTS")
                    binding.imageIndicator.visibility = if (hasShifts) View.VISIBLE else View.GONE
                }
            } else {
                bind(model)
            }
        }

        /**
         * Selected: day name and number both use textColorPrimaryNegative over the sh_bg_date_item
         * drawable. Unselected: the name uses textColorSecondary, the number uses
         * textColorPrimary, and there is no background.
         */
        fun updateSelection(isSelected: Boolean) = with(binding) {
            val selectedTextColorId = if (isSelected) {
                R.color.textColorPrimaryNegative
            } else {
                R.color.textColorSecondary
            }

            val textColorId = if (isSelected) {
                R.color.textColorPrimaryNegative
            } else {
                R.color.textColorPrimary
            }

            val backgroundResId = if (isSelected) {
                R.drawable.sh_bg_date_item
            } else {
                // A resource id of 0 makes setBackgroundResource remove the background instead of
                // loading a drawable.
                0
            }

            textDayName.setTextColor(getColor(selectedTextColorId, context))
            textDayNumber.setTextColor(getColor(textColorId, context))
            root.setBackgroundResource(backgroundResId)
        }
    }
}
