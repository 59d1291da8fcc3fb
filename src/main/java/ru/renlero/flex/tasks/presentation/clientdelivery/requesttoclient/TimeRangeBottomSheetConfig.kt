package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

/**
 * Конфигуратор шторки с выбором времени доставки и показом расхождения с планируемым
 */
class TimeRangeBottomSheetConfig : FragmentContentBottomSheet(TimeRangeFragment::class) {

    override val headerTitleRes: Int = R.string.bottom_sheet_time_range_title
    override val shouldShowCloseButton: Boolean = true
    override val usesConstraintLayout: Boolean = true
    /**
     * The user cannot cancel the sheet. It is closed only by the close button or by the flow.
     */
    override val cancelable: Boolean = false

}
