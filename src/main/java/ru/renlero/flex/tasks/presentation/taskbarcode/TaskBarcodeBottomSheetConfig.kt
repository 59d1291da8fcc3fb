/*
 * Sets up a bottom sheet that hosts TaskBarcodeFragment, with the task-barcode title as its header
 * and a visible close button.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode

import androidx.annotation.StringRes
import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class TaskBarcodeBottomSheetConfig : FragmentContentBottomSheet(fragmentClass = TaskBarcodeFragment::class) {

    @get:StringRes
    override val headerTitleRes: Int = R.string.bottom_sheet_task_barcode_title

    override val shouldShowCloseButton: Boolean = true
}
