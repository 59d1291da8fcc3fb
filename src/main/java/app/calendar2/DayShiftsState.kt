/*
 * A closed set of states for a day's shift list: a paging position and whether more items remain,
 * or a list of shift items tagged as pending, update or content.
 */
package app.calendar2

sealed interface DayShiftsState {

    class PagingState(
        val offset: Int,
        val limit: Int,
        val hasMore: Boolean,
    ) : DayShiftsState

    class ShiftsPending(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState

    class ShiftsUpdate(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState

    class ShiftsContent(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState
}
