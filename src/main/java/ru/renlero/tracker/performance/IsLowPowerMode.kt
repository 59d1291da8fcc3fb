package ru.renlero.tracker.performance

/**
 * Режим энергосбережения
 */
public data class IsLowPowerMode(val isEnabled: Boolean): Attribute()
