/*
 * Groups CPU details with an optional total RAM figure.
 */
package ru.renlero.tracker.attributes

class HardwareInfo(
    val cpu: CpuInfo,
    val totalRam: Long?
)
