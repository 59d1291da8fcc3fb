/*
 * Holds a list of TraceEntity values under the single property events.
 */
package ru.renlero.tracker.model

import ru.renlero.tracker.performance.model.TraceEntity

data class SendPerfEventsTraceEntity(
    val events: List<TraceEntity>
)
