/*
 * A bordered ConstraintLayout card with a radio button, an optional icon and a title, inflated
 * through a binding and filled from styled attributes. setChecked updates the public checked flag
 * and the radio button together. The checked state is saved and restored in a Bundle that wraps
 * the parent's state. As with FillRequiredItemView, setting a click listener toggles clickability,
 * and the ripple foreground shows only when the card is clickable and has a listener.
 */
package ru.renlero.flex.base.presentation.view.button

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.rx2.getSelectableItemBackground
import app.rx2.layoutInflater
import geo.styles.GeometryBounds
import ru.renlero.flex.R
import ui.binding2.RadioCardBinding

class RadioItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {

    private val binding = RadioCardBinding.inflate(layoutInflater, this)

    /**
     * Only setChecked changes this. Saving reads the radio button's own isChecked, not this field.
     */
    var checked = false
        private set

    init {
        setBackgroundResource(R.drawable.bg_border_rectangle)

        with(binding) {
            // A fresh id gives each instance's radio button its own identity, even when several
            // cards are inflated from the same layout.
            radioButton.setId(generateViewId())

            with(ctx.obtainStyledAttributes(attrs, GeometryBounds.radioItemAttrs)) {
                getDrawable(0)?.let { drawable ->
                    imageIcon.setImageDrawable(drawable)
                    // Returning Unit makes the let result non-null, so the GONE branch runs only
                    // when no drawable was given.
                    Unit
                } ?: run {
                    imageIcon.visibility = View.GONE
                }

                textTitle.text = getString(1)

                recycle()
            }
        }

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var pState = state
        // Only a Bundle made by onSaveInstanceState is unpacked. Any other state goes to super
        // unchanged.
        if (pState is Bundle) {
            setChecked(pState.getBoolean(KEY_SELECTED_STATE))
            // The parent's state is taken back out of the Bundle before it is handed to super.
            pState = pState.getParcelable(KEY_SUPER_STATE)
        }
        super.onRestoreInstanceState(pState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_SUPER_STATE to super.onSaveInstanceState(),
            KEY_SELECTED_STATE to binding.radioButton.isChecked
        )
    }

    fun setChecked(value: Boolean) {
        this.checked = value
        binding.radioButton.isChecked = value
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // A ripple is shown only when the card is clickable and a listener is present.
        foreground = if (clickable && hasOnClickListeners()) {
            context.getSelectableItemBackground()
        } else {
            null
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // Calling setClickable again once the listener is stored adds the ripple. Passing null
        // clears both clickability and the foreground.
        isClickable = l != null
    }

    private companion object {
        /**
         * These keys name the entries in the Bundle used by onSaveInstanceState and
         * onRestoreInstanceState.
         */
        const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        const val KEY_SELECTED_STATE = "KEY_SELECTED_STATE"
    }
}
