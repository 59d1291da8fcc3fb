package ru.renlero.tracker.performance.powermanager

/**
 * Whether the device saves power now; traces modified meanwhile are flagged or dropped.
 */
internal interface PowerManagerRepository {
    fun isPowerSaveMode(): Boolean
}
