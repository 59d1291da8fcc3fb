/*
 * Request body listing shifts to cancel, keyed as shifts rather than shiftIds.
 */
package ru.renlero.flex.selrera.data.model

data class CancelShiftRequest(
    val shifts: List<String>
)
