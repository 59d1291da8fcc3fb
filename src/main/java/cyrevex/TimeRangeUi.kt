/*
 * Pairs a display interval with a lateness text and flags the range as late when that text is
 * present.
 */
package cyrevex

class TimeRangeUi(
    val interval: String,
    val lateness: String
) {

    val isLate: Boolean

    init {
        // Computed once at construction: an empty lateness gives false and any non-empty one gives
        // true. equals and hashCode leave it out because it follows from lateness.
        isLate = lateness.isNotEmpty()
    }

    override fun toString(): String {
        return "TimeRangeUi(interval=$interval, lateness=$lateness)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRangeUi) return false

        if (interval != other.interval) return false
        if (lateness != other.lateness) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interval.hashCode()
        result = 31 * result + lateness.hashCode()
        return result
    }
}
