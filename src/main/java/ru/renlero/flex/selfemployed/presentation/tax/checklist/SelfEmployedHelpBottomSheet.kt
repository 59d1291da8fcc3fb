/*
 * Bottom sheet that gives the base sheet only its layout, its header title and a visible close
 * button. It adds no interactions of its own.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import app.dialog.LayoutResBottomSheet
import ru.renlero.flex.R

class SelfEmployedHelpBottomSheet : LayoutResBottomSheet() {

    override val layoutResId = R.layout.bottom_sheet_self_employed_help

    override val headerTitleRes = R.string.self_employed_help_dialog_title

    override val shouldShowCloseButton = true
}
