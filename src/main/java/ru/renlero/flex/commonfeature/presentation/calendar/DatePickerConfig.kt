package ru.renlero.flex.commonfeature.presentation.calendar

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

/**
 * DatePicker BottomSheet.
 */
class DatePickerConfig :
    FragmentContentBottomSheet(DatePickerFragment::class) {

    /**
     * Always false; closing is left to the close button, shown while dismissible is true.
     */
    override val cancelable: Boolean get() = false

    /**
     * Follows titleVisible, which is always true here.
     */
    override val usesConstraintLayout: Boolean get() = titleVisible

    override val headerTitleRes: Int get() = titleRes

    override val shouldShowCloseButton: Boolean get() = dismissible

    /**
     * Title для DatePicker.
     *
     */
    private val titleRes: Int = R.string.date_picker_title_chose_period

    /**
     * Отображение title, при значении false title не отображается.
     *
     */
    private val titleVisible: Boolean = true

    /**
     * Возможность закрыть BottomSheet.
     *
     */
    private val dismissible: Boolean = true
}
