package checkboxaddon

import app.ui.settings.CheckboxAddonView
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO

/** Shows a cell checkbox's state; a checkbox without one is unchecked. */
class CheckboxAddonBinder(private val view: CheckboxAddonView) : (CheckBoxDTO) -> Unit {
    override fun invoke(checkbox: CheckBoxDTO) {
        view.setCheckboxState(checkbox.state ?: CheckBoxDTO.CheckboxState.UNCHECKED)
    }
}
