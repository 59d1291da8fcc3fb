/*
 * Shows time slots as radio rows and tracks a single selected row by adapter position. Each bind
 * sets the row's radio from selectedPosition and installs a click action that moves the selection.
 * Items are held as Any and cast to TimeRangeUi on bind.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks
import app.rx2.getColor
import app.rx2.layoutInflater
import cyrevex.TimeRangeUi
import ru.renlero.flex.R
import ui.binding2.RadioItemBinding

class TimeRangeAdapter : BaseListAdapter<Any>() {

    /**
     * Starts at 0, so the first slot is checked before any tap; the fragment reads it on confirm.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TimeRangeViewHolder(RadioItemBinding.inflate(parent.layoutInflater, parent))

    inner class TimeRangeViewHolder(binding: RadioItemBinding) : BindingViewHolder<RadioItemBinding, Any>(binding) {

        override fun bind(model: Any) {
            model as TimeRangeUi
            with(binding) {
                baseItemWithRadioDescription.setTextColor(getColor(R.color.ozOrange, context))
                subtitleText.text = model.interval

                baseItemWithRadioDescription.isVisible = model.isLate
                baseItemWithRadioDescription.text = model.lateness

                // Compares against this holder's current position, so rebinding the old row after
                // a selection change unchecks it.
                radioButton.isChecked = selectedPosition == bindingAdapterPosition

                addDisposable(
                    layoutRoot.clicks(
                        TimeRangeItemClickAction(this@TimeRangeAdapter, this@TimeRangeViewHolder, this)
                    )
                )
            }
        }

    }

}
