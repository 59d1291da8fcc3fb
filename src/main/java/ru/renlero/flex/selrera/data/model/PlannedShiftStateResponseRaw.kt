/*
 * Response flag telling whether planned shifts are available.
 */
package ru.renlero.flex.selrera.data.model

data class PlannedShiftStateResponseRaw(
    val available: Boolean
)
