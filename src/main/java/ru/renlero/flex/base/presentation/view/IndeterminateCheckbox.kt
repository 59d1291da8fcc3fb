/*
 * Extends a checkbox with a third, indeterminate state by swapping its button drawable for a
 * vector icon picked for each state. The icon is themed by the current enabled and checked flags.
 * Each enum value pairs an icon with the checked flag passed to the base class, so INDETERMINATE
 * counts as unchecked. setChecked and setState update the base flag first and then the drawable.
 * setEnabled redraws whatever state is stored.
 */
package ru.renlero.flex.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.view.ContextThemeWrapper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.renlero.flex.R

class IndeterminateCheckbox : AppCompatCheckBox {

    enum class CheckboxState(@param:DrawableRes val iconResId: Int, val checked: Boolean) {
        CHECKED(R.drawable.ic_checkbox_checked, true),
        INDETERMINATE(R.drawable.ic_indeterminate, false),
        UNCHECKED(R.drawable.ic_checkbox_unchecked, false)
    }

    /**
     * Evaluated after the superclass constructor, so it reflects the checked value the view has at
     * that point.
     */
    private var state: CheckboxState = if (isChecked) CheckboxState.CHECKED else CheckboxState.UNCHECKED

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private fun setCheckboxState(state: CheckboxState) {
        this.state = state
        setButtonDrawable(getStateDrawable(state))
    }

    /**
     * The theme comes from the view's isEnabled and isChecked, not from the state argument; for
     * example, a disabled INDETERMINATE box has isChecked false and gets
     * CheckBox_Disable_Unchecked.
     */
    fun getStateDrawable(state: CheckboxState) =
        VectorDrawableCompat.create(
            resources,
            state.iconResId,
            ContextThemeWrapper(
                context,
                when {
                    isEnabled && isChecked -> R.style.CheckBox_Enabled
                    isEnabled && !isChecked -> R.style.CheckBox_Enabled_Unchecked
                    !isEnabled && isChecked -> R.style.CheckBox_Disable
                    else -> R.style.CheckBox_Disable_Unchecked
                }
            ).theme
        )

    /**
     * The base call comes first so that isChecked is already updated when getStateDrawable picks
     * the theme; any call through here, taps included, replaces INDETERMINATE with CHECKED or
     * UNCHECKED.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setCheckboxState(if (checked) CheckboxState.CHECKED else CheckboxState.UNCHECKED)
    }

    /**
     * Redraws from the stored state, so INDETERMINATE survives a change of enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setButtonDrawable(getStateDrawable(state))
    }

    /**
     * Calling the base method skips the override, which would first apply the CHECKED or UNCHECKED
     * drawable before this state's drawable.
     */
    fun setState(state: CheckboxState) {
        super.setChecked(state.checked)
        setCheckboxState(state)
    }
}
