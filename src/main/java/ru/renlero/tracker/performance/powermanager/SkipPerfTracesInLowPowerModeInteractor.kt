package ru.renlero.tracker.performance.powermanager

/**
 * Traces are not recorded while the device saves power, unless the settings allow it.
 */
internal class SkipPerfTracesInLowPowerModeInteractor(private val powerManagerRepository: PowerManagerRepository) {
    fun shouldSkip(isEnabledInLowPowerMode: Boolean): Boolean =
        !isEnabledInLowPowerMode && powerManagerRepository.isPowerSaveMode()
}
