/*
 * Data-class equality includes the random id, so two requests with identical settings differ
 * unless the same id is passed.
 */
package location

import java.util.UUID

/**
 * Defaults are 60*60*1000 = 3,600,000 ms (one hour) and 10*60*1000 = 600,000 ms (ten minutes).
 */
data class LocationUpdatesRequest(
    val interval: Long = 60 * 60 * 1000L,
    val fastestInterval: Long = 10 * 60 * 1000L,
    val priority: Priority = Priority.BALANCED_POWER_ACCURACY,
    val maxWaitTime: Long = 0L,
    val id: String = UUID.randomUUID().toString(),
) {
    enum class Priority {
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        NO_POWER
    }
}

/**
 * Lets callers write the priority without its outer class.
 */
typealias LocationPriority = LocationUpdatesRequest.Priority
