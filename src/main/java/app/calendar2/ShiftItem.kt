/*
 * Models the rows of a day's shift list as a sealed hierarchy: a row with a count, a shift with
 * selected and active flags, or a planned shift with a flag for whether it can be cancelled.
 */
package app.calendar2

import ru.renlero.flex.common.domain.model.TimeRange

sealed interface ShiftItem {

    class ShiftCountItem(
        val count: Int,
    ) : ShiftItem

    data class SelectedShiftItem(
        val id: String,
        val startPoint: String,
        val timeRange: TimeRange,
        val isSelected: Boolean,
        val isActive: Boolean,
    ) : ShiftItem

    data class PlannedShiftItem(
        val id: String,
        val startPoint: String,
        val timeRange: TimeRange,
        val canCancelled: Boolean,
    ) : ShiftItem
}
