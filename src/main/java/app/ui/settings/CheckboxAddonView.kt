package app.ui.settings

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO

/** The checkbox of a cell; its state changes go to the state change listener. */
class CheckboxAddonView(context: Context) : AppCompatCheckBox(context) {

    private var stateChangeListener: ((CheckboxAddonView, CheckBoxDTO.CheckboxState, Boolean) -> Unit)? = null

    val state: CheckBoxDTO.CheckboxState
        get() = if (isChecked) CheckBoxDTO.CheckboxState.CHECKED else CheckBoxDTO.CheckboxState.UNCHECKED

    fun setCheckboxState(state: CheckBoxDTO.CheckboxState) {
        isChecked = state == CheckBoxDTO.CheckboxState.CHECKED
    }

    fun setOnStateChangeListener(listener: ((CheckboxAddonView, CheckBoxDTO.CheckboxState, Boolean) -> Unit)?) {
        stateChangeListener = listener
    }

    companion object {
        /** Hands the checkbox's current state to its state change listener, with [enabled] as the listener's flag. */
        @JvmStatic
        fun applyEnabled(owner: CheckboxAddonView, enabled: Boolean) {
            owner.stateChangeListener?.invoke(owner, owner.state, enabled)
        }
    }
}
