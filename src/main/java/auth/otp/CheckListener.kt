package auth.otp

import app.ui.settings.CheckboxAddonView
import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView

/** The change listener of a checkbox cell: [dispatchChange] hands the checkbox's current state to it again. */
class CheckListener(private val checkbox: CheckboxAddonView) {
    fun dispatchChange() = CheckboxAddonView.applyEnabled(checkbox, checkbox.isEnabled)
}

val CheckboxTitleSubtitleCellView.checkListener: CheckListener
    get() = CheckListener(addonView)

/** The code screen's "get a new code" button (the binding's second text button). */
val authui.CheckoutScreenBinding.getNewCodeButton: ru.renlero.android.controls.button.UncontainedButtonView
    get() = secondaryButton
