/*
 * A checkbox whose button drawable is rebuilt from a vector resource whenever its checked or
 * enabled state changes. It is themed by one of four styles chosen from both flags. setChecked,
 * setState and setEnabled all draw through getStateDrawable, and checkState remembers the last
 * state so setEnabled can redraw the same icon.
 */
package ru.renlero.flex.selfreg.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.renlero.flex.R

/**
 * Чекбокс, иконка которого подбирается по состоянию отметки и доступности
 */
class IndeterminateCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs, 0) {

    /**
     * Kotlin runs this initializer after the superclass constructor, so it reflects the checked
     * value already applied from XML attributes.
     */
    private var checkState: CheckState = if (isChecked) CheckState.CHECKED else CheckState.UNCHECKED

    enum class CheckState(
        @DrawableRes val drawableRes: Int,
        val checked: Boolean
    ) {
        CHECKED(R.drawable.ic_checkbox_checked, true),
        UNCHECKED(R.drawable.ic_checkbox_unchecked, false)
    }

    private fun setCheckboxState(state: CheckState) {
        checkState = state
        buttonDrawable = getStateDrawable(state)
    }

    fun getStateDrawable(state: CheckState): VectorDrawableCompat? {
        // The theme comes from the view's current isChecked and isEnabled, not from state, so
        // callers set the checked flag first. For example, disabled and checked gives
        // CheckBox_Disable.
        val checkBoxThemeId = when {
            isEnabled && isChecked -> R.style.CheckBox_Enabled
            isEnabled && !isChecked -> R.style.CheckBox_Enabled_Unchecked
            !isEnabled && isChecked -> R.style.CheckBox_Disable
            else -> R.style.CheckBox_Disable_Unchecked
        }

        val contextThemeWrapper: Context = ContextThemeWrapper(context, checkBoxThemeId)

        return VectorDrawableCompat.create(
            resources,
            state.drawableRes,
            contextThemeWrapper.theme
        )
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setCheckboxState(if (checked) CheckState.CHECKED else CheckState.UNCHECKED)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The theme depends on the enabled flag, so the stored state is redrawn after the flag
        // changes.
        buttonDrawable = getStateDrawable(checkState)
    }

    fun setState(state: CheckState) {
        // This calls the superclass directly and then applies the given state as-is, rather than
        // deriving it again in the overridden setChecked.
        super.setChecked(state.checked)
        setCheckboxState(state)
    }
}
