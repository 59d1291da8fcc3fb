/*
 * Shows delivery method items as radio rows. The views are bound by hand in the same way generated
 * view binding does it. Each row reports clicks through onCheckItemListener, with the row's
 * position, by way of RadioItemClickListener.
 */
package ru.renlero.flex.flextasklist.presentation

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.radiobutton.MaterialRadioButton

import app.adapters.BaseListAdapter
import ui.binding2.RadioRowBinding
import app.delivery2.DeliveryMethodItem
import app.rx2.layoutInflater
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

class RadioItemAdapter(val onCheckItemListener: (position: Int) -> Unit) : BaseListAdapter<DeliveryMethodItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RadioRowBinding, DeliveryMethodItem> {
        val view = parent.layoutInflater.inflate(R.layout.base_item_with_radio_without_camera, parent, false)
        // Looks up the row views one by one and reports the first one that is missing
        var missingId = R.id.base_item_with_radio_button
        val radioButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.base_item_with_radio_button)
        if (radioButton != null) {
            missingId = R.id.base_item_with_radio_text
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.base_item_with_radio_text)
            if (titleText != null) {
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    // The row's root must be a ConstraintLayout, or this cast fails. It is passed
                    // twice, once as the binding's root and once as its container.
                    val root = view as ConstraintLayout
                    val binding = RadioRowBinding(root, radioButton, titleText, divider, root)
                    return RadioItemViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null. The resource name makes the
        // missing id readable in the crash.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class RadioItemViewHolder(
            binding: RadioRowBinding
    ) : BindingViewHolder<RadioRowBinding, DeliveryMethodItem>(binding) {

        override fun bind(model: DeliveryMethodItem) {
            binding.run {
                // Both branches set a drawable, so a recycled row that once showed an error gets
                // the normal selector back.
                radioButton.background = if (model.isError)
                    ContextCompat.getDrawable(itemView.context, R.drawable.selector_radio_error)
                else
                    ContextCompat.getDrawable(itemView.context, R.drawable.selector_radio)
                titleText.text = model.type.label
                radioButton.isChecked = model.isChecked
                // Each bind replaces the previous listener. It is set on the whole container, so
                // tapping anywhere in the row counts, not just the button.
                container.setOnClickListener(RadioItemClickListener(this@RadioItemAdapter, this@RadioItemViewHolder, this))
            }
        }
    }
}
