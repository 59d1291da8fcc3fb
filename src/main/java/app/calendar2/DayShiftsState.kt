package app.calendar2

/**
 * Every variant is a plain class, so two states compare by identity only.
 */
sealed interface DayShiftsState2 {

    class PagingState(
        val offset: Int,
        val limit: Int,
        val hasMore: Boolean,
    ) : DayShiftsState2

    class ShiftsPending(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState2

    class ShiftsUpdate(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState2

    class ShiftsContent(
        val shiftItems: List<ShiftItem>,
    ) : DayShiftsState2
}
