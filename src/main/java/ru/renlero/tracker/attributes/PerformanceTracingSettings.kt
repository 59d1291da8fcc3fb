package ru.renlero.tracker.attributes

/**
 * Whether performance traces are recorded and sent.
 */
data class PerformanceTracingSettings(
    val isEnabled: Boolean = false,
)
