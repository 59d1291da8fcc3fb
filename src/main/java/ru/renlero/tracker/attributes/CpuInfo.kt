/*
 * Holds the CPU core count, an optional maximum frequency and a list of frequencies.
 */
package ru.renlero.tracker.attributes

class CpuInfo(
    val cores: Int,
    val maxFrequency: Long?,
    val frequencies: List<Long>
)
