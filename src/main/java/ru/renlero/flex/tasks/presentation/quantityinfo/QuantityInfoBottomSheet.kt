/*
 * Bottom sheet that hosts QuantityInfoFragment as its content, with the quantity info title in its
 * header and a close button.
 */
package ru.renlero.flex.tasks.presentation.quantityinfo

import androidx.annotation.StringRes
import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class QuantityInfoBottomSheet : FragmentContentBottomSheet(
    fragmentClass = QuantityInfoFragment::class,
) {
    @StringRes
    override val headerTitleRes: Int = R.string.bottom_sheet_quantity_info_title

    override val shouldShowCloseButton: Boolean = true
}
