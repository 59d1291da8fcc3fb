/*
 * Sets up the bottom sheet that hosts TaskTroubleFragment: a titled header, a close button, user
 * dismissal, and no constraint layout.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class TaskTroubleBottomSheetConfig : FragmentContentBottomSheet(TaskTroubleFragment::class) {

    override val headerTitleRes = R.string.task_trouble_bottom_sheet_title

    override val cancelable = true

    override val shouldShowCloseButton = true

    override val usesConstraintLayout: Boolean
        get() = false
}
