/*
 * Hosts TaskPriceFragment in a bottom sheet whose header uses the same title string as the
 * fragment.
 */
package ru.renlero.flex.flextasklist.presentation.price

import androidx.annotation.StringRes
import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class TaskPriceBottomSheet : FragmentContentBottomSheet(TaskPriceFragment::class) {
    @StringRes
    override val headerTitleRes: Int = R.string.task_price_bottom_sheet_header_title
}
