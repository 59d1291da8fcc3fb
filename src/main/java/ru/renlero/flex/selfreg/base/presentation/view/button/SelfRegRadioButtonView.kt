/*
 * A radio-style toggle that adds a custom error drawable state on top of CompoundButton. The error
 * flag starts from the view's styleable attribute, is switched by showError and clearError, and is
 * cleared by any check change. Each real change calls refreshDrawableState, which makes
 * onCreateDrawableState merge ERROR_STATE_SET into the state array while the button is enabled and
 * unchecked. Callers observe checks through setOnStateChangeListener, because the view keeps the
 * platform checked-change listener for itself.
 */
package ru.renlero.flex.selfreg.base.presentation.view.button

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import logger.Logger as Logger2
import ru.renlero.flex.R

class SelfRegRadioButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : CompoundButton(context, attributeSet, 0) {

    private var stateChangeListener: ((SelfRegRadioButtonView, Boolean) -> Unit)? = null

    private var error = false

    init {
        setButtonDrawable(R.drawable.selector_selfreg_radio)
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SelfRegRadioButtonView
        )
        // Attribute index 0 holds the initial error flag.
        setError(typedArray.getBoolean(0, false))
        typedArray.recycle()

        // Calling setOnCheckedChangeListener from outside would replace this handler, so both the
        // error clearing and the state callback would stop.
        setOnCheckedChangeListener { _, isChecked ->
            setError(false)
            // The error flag is already cleared when the callback runs, so the callback sees the
            // button without its error state.
            stateChangeListener?.invoke(this@SelfRegRadioButtonView, isChecked)
        }
    }

    fun clearError() {
        setError(false)
    }

    fun showError() {
        setError(true)
    }

    fun setOnStateChangeListener(changeStateListener: ((SelfRegRadioButtonView, Boolean) -> Unit)?) {
        stateChangeListener = changeStateListener
    }

    private fun setError(value: Boolean) {
        if (this.error == value) {
            return
        }

        this.error = value

        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves three extra slots, the size of ERROR_STATE_SET, so mergeDrawableStates has room
        // to append them after the inherited states.
        val drawableState = super.onCreateDrawableState(extraSpace + ERROR_STATE_COUNT)

        // Disabled or checked buttons keep their normal look even when the error flag is set.
        if (isEnabled && !isChecked && error) {
            View.mergeDrawableStates(drawableState, ERROR_STATE_SET)
        }

        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A saved state of an unexpected type is logged instead of crashing the restore.
        try {
            super.onRestoreInstanceState(state)
        } catch (e: ClassCastException) {
            val viewId = if (id == View.NO_ID) "View.NO_ID" else {
                context.resources.getResourceName(id)
            }

            Logger2.d("View.id = $viewId", e)
        }
    }

    companion object {

        private val ERROR_STATE_SET = intArrayOf(
            R.attr.state_error, android.R.attr.state_enabled, -android.R.attr.state_checked
        )

        private val ERROR_STATE_COUNT = ERROR_STATE_SET.size
    }
}
