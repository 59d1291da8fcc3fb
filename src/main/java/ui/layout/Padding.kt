package ui.layout

sealed class Padding(val start: Int, val end: Int) {
    fun toRect(axis: Orientation) = when (axis) {
        // Horizontal axis places start and end into top and bottom; vertical into start and end.
        Orientation.HORIZONTAL -> RectPadding.Individual(0, start, 0, end)
        Orientation.VERTICAL -> RectPadding.Individual(start, 0, end, 0)
    }

    /** @param startEnd Symmetric padding, same for both ends. */
    data class startEnd(val startEnd: Int) : Padding(startEnd, startEnd)

    /**
     * @param startPadding Padding at the start of the axis.
     * @param endPadding Padding at the end of the axis.
     */
    data class startWithEnd(
            val startPadding: Int = 2,
            val endPadding: Int
    ) : Padding(startPadding, endPadding)

    /**
     * Zero on both ends.
     */
    class NoPadding : Padding(0, 0)
}
