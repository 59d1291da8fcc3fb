package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

/**
 * Конфигуратор шторки с выбором времени доставки и показом расхождения с планируемым
 */
class TimeRangeBottomSheetConfig : FragmentContentBottomSheet(TimeRangeFragment::class) {

    override fun getHeaderTitleRes(): Int = R.string.bottom_sheet_time_range_title
    override fun shouldShowCloseButton(): Boolean = true
    override fun usesConstraintLayout(): Boolean = true
    /**
     * The user cannot cancel the sheet. It is closed only by the close button or by the flow.
     */
    override fun isCancelableByUser(): Boolean = false

}
