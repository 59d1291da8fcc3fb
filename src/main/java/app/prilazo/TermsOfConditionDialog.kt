/*
 * Bottom sheet that shows the terms-of-condition layout under its title string, with the close
 * button enabled.
 */
package app.prilazo

import app.dialog.LayoutResBottomSheet
import ru.renlero.flex.R

class TermsOfConditionDialog : LayoutResBottomSheet() {
    override val layoutResId = R.layout.bottom_sheet_terms_of_condition

    override val headerTitleRes: Int = R.string.terms_of_condition_dialog_title

    override val shouldShowCloseButton = true
}
